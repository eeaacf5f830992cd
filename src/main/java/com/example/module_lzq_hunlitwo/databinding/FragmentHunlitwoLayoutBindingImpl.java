/*
 * Finds the fragment's three ImageViews, its TabLayout and its ViewPager2 through a static id
 * table and hands them, cast, to FragmentHunlitwoLayoutBinding. The root LinearLayout is kept
 * privately. Since the layout declares no variables and no observed fields, binding does nothing
 * beyond clearing a dirty flag.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_hunlitwo_layout: the root is tagged layout/fragment_hunlitwo_layout_0. */
public class FragmentHunlitwoLayoutBindingImpl extends FragmentHunlitwoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 must line up with the casts in the private constructor, or the cast there
    // throws a ClassCastException. Slot 0 is the root, so mapBindings is told 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.iv_hunlitwo_baike, 1);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.iv_hunlitwo_cehua, 2);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.iv_hunlitwo_pintu, 3);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.tb_biaoqingbaomore, 4);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.vp_biaoqingbaoxq, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHunlitwoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHunlitwoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TabLayout) bindings[4], (ViewPager2) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so the binding can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
