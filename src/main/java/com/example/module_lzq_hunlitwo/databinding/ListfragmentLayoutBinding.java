/*
 * Holds the single ImageView of the tab page layout, which ListfragmentLayoutBindingImpl finds and
 * passes in. The layout has no variables.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for listfragment_layout: one tab page's picture. */
public abstract class ListfragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivListhunliicon;

  /**
   * The ImageView is the view at slot 1 of the subclass's id table.
   */
  protected ListfragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivListhunliicon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivListhunliicon = ivListhunliicon;
  }
}
