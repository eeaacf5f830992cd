/*
 * Builds the template type binding from an inflated tree: mapBindings fills a three-slot array,
 * with the root at slot 0, and the constructor casts slots 1 and 2 to the two lists. No data flows
 * through it; the dirty flag only marks whether the first bind has happened.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_hp_puzzle_type: the root is tagged layout/fragment_hp_puzzle_type_0. */
public class FragmentHpPuzzleTypeBindingImpl extends FragmentHpPuzzleTypeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // typeList goes to slot 1 and typeTabList to slot 2, the order in which the constructor passes
    // them on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.typeList, 1);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.typeTabList, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding is pending until its first bind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHpPuzzleTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHpPuzzleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type at either slot throws ClassCastException during construction.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // No variables exist in this layout, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; the views keep whatever state the caller gave them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
