/*
 * Lists puzzle templates in eight tabs, each showing one of Util's fixed template lists in a
 * two-column grid. Tapping a template runs the reward video helper, then the gallery permission
 * check, and only then opens HpPuzzleEditActivity. It passes the template's photo count as
 * puzzleType and its layout index as puzzleTypePosition, with isSelectFile set to true, so the
 * editor opens the picker straight away.
 */
package com.torvato.module_hp_puzzle.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_hp_puzzle.BR;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleTypeListBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * 描述 相框模板列表页
 */
public class HpPuzzleTypeListActivity extends BaseMvvmActivity<ActivityHpPuzzleTypeListBinding, BaseViewModel> {
    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;
    /**
     * Templates of the current tab; initImgData swaps it, and the click handler reads it by
     * position.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();

    private int mPosition = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_puzzle_type_list;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);

        //初始化tab列表
        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();
        binding.puzzleTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.puzzleTabRv.setAdapter(hpPuzzleMainTabAdapter);

        // Tapping the tab that is already selected does nothing; any other tab moves the highlight
        // and reloads the grid.
        hpPuzzleMainTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(hpPuzzleMainTabAdapter.position == position){
                return;
            }
            hpPuzzleMainTabAdapter.position = position;
            hpPuzzleMainTabAdapter.notifyDataSetChanged();

            initImgData(position);
        });

        //初始化模板列表
        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();
        // Templates are shown two per row.
        binding.puzzleImgRv.setLayoutManager(new GridLayoutManager(this,2));
        binding.puzzleImgRv.setAdapter(hpPuzzleMainImgAdapter);
        // The tapped template's photo count and layout go to the editor.
        hpPuzzleMainImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            //看完激励视频后跳转到编辑页
            AdUtils.INSTANCE.loadCountRewardVideoAd(this, () -> {
                //选择本地图片

                AllowPermissionUseCase.useGallery((FragmentActivity) mContext,"媒体库","请开启必要权限",()->{
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("isSelectFile",true);
                    bundle.putInt("puzzleType",mDataList.get(position).getType());
                    bundle.putInt("puzzleTypePosition",mDataList.get(position).getTypePosition());
                    navigateToWithBundle(HpPuzzleEditActivity.class,bundle);
                    return null;
                });

                return null;
            });
        });

        initTabData();
    }

    private void initTabData(){
        // The eight titles match initImgData's cases 0 to 7; a position outside those would leave
        // mDataList unchanged.
        List<String> tabList = Arrays.asList("模板一","模板二","模板三","模板四","模板五","模板六","模板七","模板八");

        hpPuzzleMainTabAdapter.setNewData(tabList);
        // Fills the grid with the first tab's templates.
        initImgData(0);
    }

    /**
     * Points mDataList at the shared list for the tab and hands it to the grid adapter.
     */
    private void initImgData(int position){
        switch (position){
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
        //数据新刷新后滚动到第一个位置
        binding.puzzleImgRv.scrollToPosition(0);
    }

    /**
     * Releases the banner loaded in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();//销毁界面需要销毁banner调用
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
