/*
 * Builds the edit screen binding from an inflated tree and keeps the six tool buttons' click
 * listeners in step with the view model. mapBindings gathers the views into an array by tag or id,
 * and the constructor pulls the named views and the buttons out of it. setData and invalidateAll
 * set dirty bits under the object's lock, and executeBindings reads, clears and acts on them.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar;
import com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel;
import com.xiaopo.flying.puzzle.PuzzleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvato.module_hp_puzzle.BR;

/** Binds activity_hp_puzzle_edit: the root is tagged layout/activity_hp_puzzle_edit_0, the bound views binding_N. */
public class ActivityHpPuzzleEditBindingImpl extends ActivityHpPuzzleEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 6 hold the tagged tool buttons and slots 7 to 13 these views, so with the root at
    // slot 0 the array needs 14 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.bannerContainer, 7);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.degree_seek_bar, 8);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.puzzle_type_rv, 9);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.puzzle_view, 10);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.return_tb, 11);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.save_bt, 12);
    sViewsWithIds.put(com.torvato.module_hp_puzzle.R.id.select_file_bt, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /** The views bound to expressions, tagged binding_1 to binding_6. */
  @NonNull
  private final View[] mboundViews = new View[6];

  /**
   * All bits start set, so the binding counts as pending before its first bind; setData ORs in 0x1
   * and invalidateAll sets 0x3.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHpPuzzleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityHpPuzzleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast assumes the layout's view type at that slot; a different type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (FrameLayout) bindings[7], (DegreeSeekBar) bindings[8], (RecyclerView) bindings[9], (PuzzleView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    for (int i = 0; i < 6; i++) {
      // Button i + 1 of the layout lands at index i, and executeBindings turns that index back
      // into tool number i + 1.
      this.mboundViews[i] = (View) bindings[i + 1];
      this.mboundViews[i].setTag(null);
    }
    setRootTag(root);
    // mData is still null here, so the first bind only clears listeners unless setData runs before
    // it executes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x3L;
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
    // Any other variable id returns false, telling the caller this layout has no such variable.
    if (BR.data == variableId) {
      setData((HpPuzzleEditViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable HpPuzzleEditViewModel data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observed fields, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing in one locked step means bits a setter sets during this bind start
      // another bind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mData is read once, so all six buttons get listeners for the same model.
    final HpPuzzleEditViewModel data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      // android:onClick="@{() -> data.onToolClick(N)}" on tool button N
      for (int i = 0; i < mboundViews.length; i++) {
        final int tool = i + 1;
        // Each pass has its own final tool, so the lambda on mboundViews[2] calls onToolClick(3).
        mboundViews[i].setOnClickListener(data == null ? null : v -> data.onToolClick(tool));
      }
    }
  }
}
