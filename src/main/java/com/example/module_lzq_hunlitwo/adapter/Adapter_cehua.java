/*
 * Fills each row of item_cehua_layout from a Cehua_bean, looking up its icon by resource name at
 * bind time.
 */
package com.example.module_lzq_hunlitwo.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.bean.Cehua_bean;

/** The planning entries: icon, title and how many read it. */
public class Adapter_cehua extends BaseQuickAdapter<Cehua_bean, BaseViewHolder> {
    public Adapter_cehua() {
        super(R.layout.item_cehua_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Cehua_bean item) {
        // The bean carries a mipmap name, not an id, so it is resolved here per row; getIdentifier
        // returns 0 when no mipmap has that name.
        int icon = getContext().getResources().getIdentifier(item.getIcon(), "mipmap", getContext().getPackageName());
        holder.setImageResource(R.id.iv_itemcehua_icon, icon)
                .setText(R.id.tv_itemcehua_title, item.getTitle())
                .setText(R.id.tv_itemcehua_number, item.getNumber());
    }
}
