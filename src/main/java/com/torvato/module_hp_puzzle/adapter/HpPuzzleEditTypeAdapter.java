/*
 * Binds each PuzzleLayout to a PuzzleView preview in a list row. The row whose adapter position
 * equals the public position field is marked as selected.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

/** A small preview of each layout; the one at position is selected. */
public class HpPuzzleEditTypeAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {
    /**
     * Setting position redraws nothing by itself. Rows pick up the new value the next time convert
     * binds them, as after a notify call.
     */
    public int position = 0;

    public HpPuzzleEditTypeAdapter() {
        super(R.layout.item_hp_puzzle_edit_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PuzzleLayout item) {
        PuzzleView preview = holder.getView(R.id.puzzle);
        preview.setPuzzleLayout(item);
        preview.setPiecePadding(2);
        holder.getView(R.id.item_puzzle_fl).setSelected(getItemPosition(item) == position);
    }
}
