/*
 * Exposes the template list screen's banner slot and two lists as public final fields; the layout
 * declares no variables, so this binding has no setter.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_hp_puzzle_type_list: the template tabs above the template grid. */
public abstract class ActivityHpPuzzleTypeListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView puzzleImgRv;

  @NonNull
  public final RecyclerView puzzleTabRv;

  /**
   * The views arrive from slots 1 to 3 of the array that the subclass's mapBindings fills, and are
   * stored unchanged.
   */
  protected ActivityHpPuzzleTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, RecyclerView puzzleImgRv, RecyclerView puzzleTabRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.puzzleImgRv = puzzleImgRv;
    this.puzzleTabRv = puzzleTabRv;
  }
}
