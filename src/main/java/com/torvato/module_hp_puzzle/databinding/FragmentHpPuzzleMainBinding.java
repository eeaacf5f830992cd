/*
 * Gives callers the home page's banner slot, template grid and three entry buttons as public final
 * fields, set once from the inflated tree. The layout has no variables or expressions, so any
 * clicks on these buttons are wired through the fields.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_hp_puzzle_main: the entry buttons above the template grid. */
public abstract class FragmentHpPuzzleMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView puzzleImgRv;

  @NonNull
  public final TextView toGifBt;

  @NonNull
  public final TextView toMvBt;

  @NonNull
  public final TextView toPuzzleList;

  /**
   * The views come from slots 1 to 5 of the array that the subclass fills, and keep the order of
   * the parameters.
   */
  protected FragmentHpPuzzleMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, RecyclerView puzzleImgRv, TextView toGifBt, TextView toMvBt, TextView toPuzzleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.puzzleImgRv = puzzleImgRv;
    this.toGifBt = toGifBt;
    this.toMvBt = toMvBt;
    this.toPuzzleList = toPuzzleList;
  }
}
