/*
 * Builds the home page binding: mapBindings collects the root and five id views into a six-slot
 * array, and the private constructor casts each slot to the field's type. Because the layout binds
 * nothing, the dirty flag only tracks whether a first bind has run, and executeBindings just
 * clears it.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_hp_puzzle_main: the root is tagged layout/fragment_hp_puzzle_main_0. */
public class FragmentHpPuzzleMainBindingImpl extends FragmentHpPuzzleMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here fix where each view sits in the array; the constructor casts slot 1 to a
    // FrameLayout, 2 to a RecyclerView and 3 to 5 to TextViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.bannerContainer, 1);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.puzzle_img_rv, 2);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.to_gif_bt, 3);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.to_mv_bt, 4);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.to_puzzle_list, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set so the binding counts as pending before construction ends; invalidateAll
   * then narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHpPuzzleMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHpPuzzleMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout marker is cleared, and setRootTag then attaches this binding to the root.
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
    // This layout declares no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate; the flag is cleared so no rebind stays pending.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
