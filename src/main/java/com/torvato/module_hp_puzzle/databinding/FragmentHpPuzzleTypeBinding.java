/*
 * Exposes the template type screen's two lists as public final fields; the layout declares no
 * variables, so this binding adds no setter.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_hp_puzzle_type: the template tabs above the template grid. */
public abstract class FragmentHpPuzzleTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RecyclerView typeTabList;

  /**
   * Both lists are read from the subclass's bindings array, slots 1 and 2.
   */
  protected FragmentHpPuzzleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView typeList, RecyclerView typeTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeList = typeList;
    this.typeTabList = typeTabList;
  }
}
