/*
 * Main puzzle screen. It shows a banner, and a two-column grid of preset puzzle images taken from
 * Util. Tapping an image, or the list button, opens a counted rewarded-video ad, and only the ad's
 * callback opens the next activity. The image tap passes the puzzle type and its position in a
 * Bundle. The banner loaded in initView is torn down in onDestroy.
 */
package com.torvato.module_hp_puzzle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.member.MemberUtils;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity;
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleMainBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;

import java.util.ArrayList;
import java.util.List;


public class HpPuzzleMainFragment extends BaseMvvmFragment<FragmentHpPuzzleMainBinding, BaseViewModel> {

    /**
     * After initImgData this refers to the same list object as Util.mImgDataList0, so a change
     * made through either name shows in both.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;
    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_puzzle_main;
    }

    @Override
    protected int initBR() {
        // 0 equals BR._all in this module's BR.
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        AdUtils.INSTANCE.loadBannerAd(mContext, binding.bannerContainer);

        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();
        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();

        binding.puzzleImgRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.puzzleImgRv.setAdapter(hpPuzzleMainImgAdapter);
        // position is looked up in mDataList, the same list given to the adapter, so each grid
        // cell reads its own entity.
        hpPuzzleMainImgAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The Bundle is filled now, outside the ad callback, so the callback needs no
            // position.
            final Bundle bundle = new Bundle();
            bundle.putInt("puzzleType", mDataList.get(position).getType());
            bundle.putInt("puzzleTypePosition", mDataList.get(position).getTypePosition());

            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                navigateToWithBundle(HpPuzzleEditActivity.class, bundle);
                // The callback's type needs a return value, so it returns null.
                return null;
            });

        });

        // This must run after the adapter is created above, since initImgData calls a method on
        // hpPuzzleMainImgAdapter.
        initTabData();

        binding.toMvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.toGifBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MemberUtils.checkFuncEnableV2(mContext, "funcName", new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {

                    }
                });
            }
        });

        binding.toPuzzleList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                    navigateTo(HpPuzzleTypeListActivity.class);
                    return null;
                });

            }
        });

    }

    private void initTabData() {

        initImgData();

    }

    private void initImgData() {

        mDataList = Util.mImgDataList0;

        hpPuzzleMainImgAdapter.setNewData(mDataList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with loadBannerAd in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
