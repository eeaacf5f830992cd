/*
 * Lays out a RecyclerView as a vertical list that reports it cannot scroll vertically, so the list
 * never scrolls on its own and vertical gestures are left to whatever contains it.
 */
package com.example.module_lzq_hunlitwo.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that does not scroll by itself, for a list inside a scrolling page. */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
