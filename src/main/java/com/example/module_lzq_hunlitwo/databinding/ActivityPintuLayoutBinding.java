/*
 * Gives typed fields for the two views of activity_pintu_layout that have ids, the banner
 * container and the back view. They are set once from ActivityPintuLayoutBindingImpl's slots 1 and
 * 2.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_pintu_layout: the puzzle templates page (fl_pintu holds the fragment). */
public abstract class ActivityPintuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * This is a TextView despite its iv prefix; the cast in the binding requires that view type.
   */
  @NonNull
  public final TextView ivPintuback;

  protected ActivityPintuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, TextView ivPintuback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivPintuback = ivPintuback;
  }
}
