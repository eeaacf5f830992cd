/*
 * Full-screen page that shows a banner ad and a back button, and embeds HpPuzzleTypeFragment in
 * the fl_pintu container. The banner loaded in initView is released in onDestroy.
 */
package com.example.module_lzq_hunlitwo.activity;

import androidx.fragment.app.FragmentTransaction;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.databinding.ActivityPintuLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_hp_puzzle.fragment.HpPuzzleTypeFragment;

public class Activity_pintu extends BaseMvvmActivity<ActivityPintuLayoutBinding, BaseViewModel> {
    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pintu_layout;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBarLucency(this);
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.ivPintuback.setOnClickListener(view -> finish());
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        beginTransaction.replace(R.id.fl_pintu, new HpPuzzleTypeFragment());
        beginTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with loadBannerAd in initView so the banner does not outlive this page.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
