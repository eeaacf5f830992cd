/*
 * Binds each tab title to a row through the generated view binding. The text's selected state and
 * the mark's visibility both follow whether the row's position equals the public position field.
 */
package com.torvato.module_hp_puzzle.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.databinding.ItemHpPuzzleMainTabBinding;

/** The template tabs; the one at position is selected and shows its mark. */
public class HpPuzzleMainTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int position = 0;

    public HpPuzzleMainTabAdapter() {
        super(R.layout.item_hp_puzzle_main_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // bind looks the row's views up by id on every call, since no binding is stored in the
        // holder.
        ItemHpPuzzleMainTabBinding tab = ItemHpPuzzleMainTabBinding.bind(holder.itemView);
        boolean selected = getItemPosition(item) == position;
        tab.puzzleTabTv.setText(item);
        tab.puzzleTabTv.setSelected(selected);
        // INVISIBLE rather than GONE keeps the mark's space, so a tab's width stays the same when
        // the selection moves.
        tab.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
