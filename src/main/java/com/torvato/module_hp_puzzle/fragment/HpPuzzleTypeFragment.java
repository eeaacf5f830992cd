/*
 * Shows a horizontal row of eight template tabs above a two-column grid of preview images.
 * Choosing a tab swaps the grid to that template's image list from Util, and choosing an image
 * opens HpPuzzleEditActivity with that entry's type and type position. The tab adapter's position
 * field holds the selected tab and is compared against each click. initView builds both lists and
 * then loads the tabs, which fills the grid for tab 0.
 */
package com.torvato.module_hp_puzzle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleTypeBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class HpPuzzleTypeFragment extends BaseMvvmFragment<FragmentHpPuzzleTypeBinding, BaseViewModel> {

    /**
     * Starts empty and is replaced by a Util list reference in initImgData. Image clicks index
     * into it with the grid position, so it must stay the list last handed to the grid adapter.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;
    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_puzzle_type;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();
        binding.typeTabList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.typeTabList.setAdapter(hpPuzzleMainTabAdapter);

        hpPuzzleMainTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping the tab already selected does nothing, so the grid is neither reloaded nor
            // scrolled back to the top.
            if (hpPuzzleMainTabAdapter.position == position) {
                return;
            }

            hpPuzzleMainTabAdapter.position = position;
            // A full refresh rebinds every tab against the new position.
            hpPuzzleMainTabAdapter.notifyDataSetChanged();

            initImgData(position);
        });

        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();
        binding.typeList.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.typeList.setAdapter(hpPuzzleMainImgAdapter);
        hpPuzzleMainImgAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // Both values come from the entry at the tapped grid position; for example, tapping
            // the third image reads mDataList.get(2).
            bundle.putInt("puzzleType", mDataList.get(position).getType());
            bundle.putInt("puzzleTypePosition", mDataList.get(position).getTypePosition());
            // Navigation happens only inside the callback handed to AdUtils, so the editor opens
            // when that callback runs. The callback must return a value, hence null.
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                navigateToWithBundle(HpPuzzleEditActivity.class, bundle);
                return null;
            });
        });

        initTabData();
    }

    private void initTabData() {
        // The eight labels match positions 0 to 7 in initImgData.
        List<String> tabList = Arrays.asList("模板一", "模板二", "模板三", "模板四", "模板五", "模板六", "模板七", "模板八");
        hpPuzzleMainTabAdapter.setNewData(tabList);
        initImgData(0);
    }

    private void initImgData(int position) {
        switch (position) {
            // A position outside 0 to 7 matches no case, so mDataList keeps its previous list and
            // the grid is refilled with it.
            case 0:
                mDataList = Util.mImgDataList1;
                break;
            case 1:
                mDataList = Util.mImgDataList2;
                break;
            case 2:
                mDataList = Util.mImgDataList3;
                break;
            case 3:
                mDataList = Util.mImgDataList4;
                break;
            case 4:
                mDataList = Util.mImgDataList5;
                break;
            case 5:
                mDataList = Util.mImgDataList6;
                break;
            case 6:
                mDataList = Util.mImgDataList7;
                break;
            case 7:
                mDataList = Util.mImgDataList8;
                break;
        }

        hpPuzzleMainImgAdapter.setNewData(mDataList);
        // Scrolling to the first item keeps the new list from opening at the old list's scroll
        // offset.
        binding.typeList.scrollToPosition(0);
    }


    @Override
    protected int initBR() {
        return 0;
    }
}
