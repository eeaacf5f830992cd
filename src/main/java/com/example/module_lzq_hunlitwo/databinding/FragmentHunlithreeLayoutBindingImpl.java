/*
 * Finds the budget fragment's views through a static id table and hands them, cast, to
 * FragmentHunlithreeLayoutBinding. The root is a NestedScrollView. With no variables or observed
 * fields, the only binding state is one dirty flag, which the constructor sets and executeBindings
 * clears.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_hunlithree_layout: the root is tagged layout/fragment_hunlithree_layout_0. */
public class FragmentHunlithreeLayoutBindingImpl extends FragmentHunlithreeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 must match the casts in the private constructor: two RecyclerViews, then two
    // TextViews. Slot 0 is the root, hence the count of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.rl_hunlithree_cehua, 1);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.rlcv_hunlithree_yusuan, 2);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.tv_hunlithree_xiugai, 3);
    sViewsWithIds.put(com.example.module_lzq_hunlitwo.R.id.tv_hunlithree_zong, 4);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * All bits stay set until invalidateAll narrows the value to 1. Any nonzero value means a rebind
   * is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHunlithreeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentHunlithreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings runs once and clears the
    // flag.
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
    // The layout has no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
