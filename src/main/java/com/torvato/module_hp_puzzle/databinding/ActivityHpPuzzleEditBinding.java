/*
 * Holds the edit screen's views as public final fields that callers reach by name, plus the view
 * model that the layout's expressions read. A subclass supplies the views from the inflated tree
 * and implements setData to store the model and schedule a rebind.
 */
package com.torvato.module_hp_puzzle.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_hp_puzzle_edit: the puzzle, its seek bar, the layouts list and the tool buttons bound to data. */
public abstract class ActivityHpPuzzleEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final RecyclerView puzzleTypeRv;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final TextView returnTb;

  @NonNull
  public final TextView saveBt;

  @NonNull
  public final TextView selectFileBt;

  /**
   * The bind reads this field; while it is null the tool buttons carry no click listeners.
   */
  @Bindable
  protected HpPuzzleEditViewModel mData;

  /**
   * _localFieldCount is the number of observed fields the binding watches; each view is stored
   * once and stays fixed for the binding's life.
   */
  protected ActivityHpPuzzleEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, DegreeSeekBar degreeSeekBar, RecyclerView puzzleTypeRv, PuzzleView puzzleView, TextView returnTb, TextView saveBt, TextView selectFileBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.degreeSeekBar = degreeSeekBar;
    this.puzzleTypeRv = puzzleTypeRv;
    this.puzzleView = puzzleView;
    this.returnTb = returnTb;
    this.saveBt = saveBt;
    this.selectFileBt = selectFileBt;
  }

  /**
   * Passing null removes the tool buttons' click listeners at the next bind.
   */
  public abstract void setData(@Nullable HpPuzzleEditViewModel data);
}
