/*
 * Feeds a ViewPager2 with ListFragment pages, one per position from 0 to count - 1.
 */
package com.example.module_lzq_hunlitwo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.module_lzq_hunlitwo.fragment.ListFragment;

/** count tab pages, page i being ListFragment.newInstance(i). */
public class PagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed when the adapter is built; a different count needs a new adapter.
     */
    private final int count;

    public PagerAdapter(@NonNull FragmentActivity activity, int count) {
        super(activity);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is made on each call; the position is the only thing that tells the pages
        // apart.
        return ListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
