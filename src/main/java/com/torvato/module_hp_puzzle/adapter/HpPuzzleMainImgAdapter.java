/*
 * Shows each HpPuzzleMainImgEntity in a row's image view, using the drawable resource id that
 * getImg returns.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;

/** The template thumbnails. */
public class HpPuzzleMainImgAdapter extends BaseQuickAdapter<HpPuzzleMainImgEntity, BaseViewHolder> {
    public HpPuzzleMainImgAdapter() {
        super(R.layout.item_hp_puzzle_main_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HpPuzzleMainImgEntity item) {
        // The value is used as a drawable resource id; an id naming no resource throws
        // Resources.NotFoundException.
        holder.setImageResource(R.id.puzzle_tab_img, item.getImg());
    }
}
