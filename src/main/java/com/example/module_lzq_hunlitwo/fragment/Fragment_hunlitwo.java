/*
 * Builds a page with a four-tab pager and three image buttons. initTab gives a PagerAdapter one
 * page per entry of tabNames and links the pager to the TabLayout through a mediator. The mediator
 * puts a custom icon-and-text view on each tab, and a listener toggles that icon as the selection
 * changes. Each button first plays a reward video ad through AdUtils and then opens
 * Activity_cehuatwo with a title extra or Activity_pintu. initView sets up the tabs before it
 * wires the buttons.
 */
package com.example.module_lzq_hunlitwo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.activity.Activity_cehuatwo;
import com.example.module_lzq_hunlitwo.activity.Activity_pintu;
import com.example.module_lzq_hunlitwo.activity.QszxWebViewActivity;
import com.example.module_lzq_hunlitwo.adapter.PagerAdapter;
import com.example.module_lzq_hunlitwo.databinding.FragmentHunlitwoLayoutBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class Fragment_hunlitwo extends BaseMvvmFragment<FragmentHunlitwoLayoutBinding, BaseViewModel> {

    /**
     * tabNames, tabIcons and tabIconsUnselected are all indexed by tab position, so the icon
     * arrays need at least as many entries as tabNames, whose length sets the page count.
     */
    String[] tabNames = {"场地设计", "婚礼妆造", "婚纱摄影", "婚房布置"};
    int[] tabIcons = {R.mipmap.a_jtx_12, R.mipmap.a_jtx_12, R.mipmap.a_jtx_12, R.mipmap.a_jtx_12};
    int[] tabIconsUnselected = {R.mipmap.a_jtx_12, R.mipmap.a_jtx_12, R.mipmap.a_jtx_12, R.mipmap.a_jtx_12};
    private Intent intent;


    @Override
    protected int initLayout() {
        return R.layout.fragment_hunlitwo_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        intent = new Intent(mContext, QszxWebViewActivity.class);

        initTab();
        onClick();
    }

    private void onClick() {

        // This button and the baike button both open Activity_cehuatwo; only the title extra tells
        // the two cases apart.
        binding.ivHunlitwoCehua.setOnClickListener(v -> {


            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                startActivity(new Intent(mContext, Activity_cehuatwo.class)
                        .putExtra("title", "婚礼策划"));
                return null;
            });
        });


        // Activity_pintu is opened only after the ad callback runs, the same gate the other two
        // buttons use.
        binding.ivHunlitwoPintu.setOnClickListener(v -> {
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {

                navigateTo(Activity_pintu.class);

                return null;
            });


        });

        binding.ivHunlitwoBaike.setOnClickListener(v -> {
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                startActivity(new Intent(mContext, Activity_cehuatwo.class)
                        .putExtra("title", "婚礼百科"));
                return null;
            });
        });


    }

    private void initTab() {

        // Passing tabNames.length ties the page count to the names array, 4 here.
        PagerAdapter pagerAdapter = new PagerAdapter(getActivity(), tabNames.length);
        binding.vpBiaoqingbaoxq.setAdapter(pagerAdapter);

        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter. On attach it creates one tab
        // per page and calls this lambda for each one.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tbBiaoqingbaomore, binding.vpBiaoqingbaoxq,
                (tab, position) -> {
                    tab.setCustomView(createTabView(position));
                });
        mediator.attach();


        // 添加 Tab 选中监听器
        binding.tbBiaoqingbaomore.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Posted so it runs after the tabs are laid out. Selecting an already selected tab reports
        // a reselect, not a select, so updateTabView is called directly to style the first tab in
        // either case.
        binding.tbBiaoqingbaomore.post(() -> {
            TabLayout.Tab firstTab = binding.tbBiaoqingbaomore.getTabAt(0);
            if (firstTab != null) {
                firstTab.select(); // 选中第一个 Tab
                updateTabView(firstTab, true); // 更新第一个 Tab 样式
            }
        });

    }

    private View createTabView(int position) {
        // Inflated with a null parent, so the root layout params declared in tab_item are not
        // applied to this view.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
        TextView tabText = tabView.findViewById(R.id.tab_text);

        // 设置图标
        tabIcon.setImageResource(tabIconsUnselected[position]);
        // 设置文本
        tabText.setText(tabNames[position]);
        tabText.setTextColor(getResources().getColor(R.color.black));

        return tabView;
    }


    // 更新 Tab 视图的方法
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped, so the findViewById calls below never run on
        // null.
        if (customView == null) return;

        ImageView tabIcon = customView.findViewById(R.id.tab_icon);
        TextView tabText = customView.findViewById(R.id.tab_text);

        // The position indexes tabIcons; for example, selecting the third tab shows tabIcons[2].
        int position = tab.getPosition();

        // INVISIBLE rather than GONE keeps the icon's space, so the tab text does not shift when
        // the selection moves.
        if (isSelected) {
            // 选中状态
            tabIcon.setVisibility(View.VISIBLE);
            tabIcon.setImageResource(tabIcons[position]);
            tabText.setTextColor(getResources().getColor(R.color.black));
        } else {
            // 未选中状态
            tabIcon.setVisibility(View.INVISIBLE);
            tabText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected int initBR() {
        return 0;
    }
}
