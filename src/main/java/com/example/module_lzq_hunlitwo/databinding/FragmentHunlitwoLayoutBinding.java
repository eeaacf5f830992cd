/*
 * Holds the five views with ids in a fragment layout: three image entries, a TabLayout and a
 * ViewPager2. FragmentHunlitwoLayoutBindingImpl finds them and passes them in, and no layout
 * variables exist.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_hunlitwo_layout: the three entries above the tabs and their pages. */
public abstract class FragmentHunlitwoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHunlitwoBaike;

  @NonNull
  public final ImageView ivHunlitwoCehua;

  @NonNull
  public final ImageView ivHunlitwoPintu;

  @NonNull
  public final TabLayout tbBiaoqingbaomore;

  @NonNull
  public final ViewPager2 vpBiaoqingbaoxq;

  /**
   * The arguments arrive in the order of the subclass's id table: three ImageViews, then the
   * TabLayout, then the ViewPager2.
   */
  protected FragmentHunlitwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHunlitwoBaike, ImageView ivHunlitwoCehua, ImageView ivHunlitwoPintu, TabLayout tbBiaoqingbaomore, ViewPager2 vpBiaoqingbaoxq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHunlitwoBaike = ivHunlitwoBaike;
    this.ivHunlitwoCehua = ivHunlitwoCehua;
    this.ivHunlitwoPintu = ivHunlitwoPintu;
    this.tbBiaoqingbaomore = tbBiaoqingbaomore;
    this.vpBiaoqingbaoxq = vpBiaoqingbaoxq;
  }
}
