/*
 * Fills each row of item_yuuan_layout from a Yusuan_bean, showing the amount followed by 元 and
 * drawing it on a progress bar scaled to the total.
 */
package com.example.module_lzq_hunlitwo.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.bean.Yusuan_bean;

/** The budget's shares: name, amount, and a bar of the share of the whole. */
public class Adapter_yusuan extends BaseQuickAdapter<Yusuan_bean, BaseViewHolder> {
    public Adapter_yusuan() {
        super(R.layout.item_yuuan_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Yusuan_bean item) {
        holder.setText(R.id.tv_itemyusuan_name, item.getName())
                .setText(R.id.tv_itemyusuan_qian, item.getAmount() + "元");
        ProgressBar share = holder.getView(R.id.cp_itemjindut);
        // Max is set first because a ProgressBar clamps progress to its current max. For example,
        // an amount of 12000 out of a total of 50000 would otherwise be cut to the default 100.
        share.setMax(item.getTotal());
        share.setProgress(item.getAmount());
    }
}
