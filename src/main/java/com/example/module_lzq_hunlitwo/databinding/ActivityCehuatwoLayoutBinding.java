/*
 * Gives typed fields for the four views of activity_cehuatwo_layout that have ids. They are set
 * once by the constructor from ActivityCehuatwoLayoutBindingImpl's slots 1 to 4.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_cehuatwo_layout: the title and icon of the page above the planning list. */
public abstract class ActivityCehuatwoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCehautwoicon;

  /**
   * This is a TextView whatever its iv prefix suggests; the layout's view with this id must be
   * one, or the cast in the binding fails.
   */
  @NonNull
  public final TextView ivHunlitwoCehuaback;

  @NonNull
  public final RecyclerView rlcvHunlitwocehua;

  @NonNull
  public final TextView tvCehuaname;

  protected ActivityCehuatwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCehautwoicon, TextView ivHunlitwoCehuaback, RecyclerView rlcvHunlitwocehua, TextView tvCehuaname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCehautwoicon = ivCehautwoicon;
    this.ivHunlitwoCehuaback = ivHunlitwoCehuaback;
    this.rlcvHunlitwocehua = rlcvHunlitwocehua;
    this.tvCehuaname = tvCehuaname;
  }
}
