/*
 * Wraps the inflated item_hp_puzzle_main_tab layout, a LinearLayout root holding an ImageView and
 * a TextView, and exposes the two children as fields. Both inflate overloads lead into bind, which
 * looks up each child by id. If a child cannot be found, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.module_hp_puzzle.R;

public final class ItemHpPuzzleMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView puzzleTabTv;

  private ItemHpPuzzleMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView puzzleTabTv) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.puzzleTabTv = puzzleTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent still supplies its layout params. It
    // is then added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hp_puzzle_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that is missing
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error.
    // Each lookup is checked in order, so the first missing child decides the message.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.puzzle_tab_tv;
      TextView puzzleTabTv = ViewBindings.findChildViewById(rootView, id);
      if (puzzleTabTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHpPuzzleMainTabBinding((LinearLayout) rootView, ivSelected, puzzleTabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
