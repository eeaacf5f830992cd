/*
 * Shows a wedding budget screen. A total read from SP is split by IntRatioCalculator into six
 * labelled category rows in one list, and a second list is filled from the hunlicehua.json asset.
 * initView runs four steps in order: it creates the Intent, the Handler and the default total,
 * then the two adapters, then the click listeners that need adapterCehua, and finally the asset
 * list. Every onResume rereads the stored total and rebuilds the budget rows, so a total changed
 * while the fragment was paused shows on return. Both click paths play a reward video ad through
 * AdUtils before navigating.
 */
package com.example.module_lzq_hunlitwo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.activity.Activity_yusuan;
import com.example.module_lzq_hunlitwo.activity.QszxWebViewActivity;
import com.example.module_lzq_hunlitwo.adapter.Adapter_cehua;
import com.example.module_lzq_hunlitwo.adapter.Adapter_yusuan;
import com.example.module_lzq_hunlitwo.bean.Cehua_bean;
import com.example.module_lzq_hunlitwo.bean.Yusuan_bean;
import com.example.module_lzq_hunlitwo.databinding.FragmentHunlithreeLayoutBinding;
import com.example.module_lzq_hunlitwo.utils.IntRatioCalculator;
import com.example.module_lzq_hunlitwo.utils.NoScrollLinearLayoutManager;
import com.example.module_lzq_hunlitwo.utils.SP;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Fragment_hunlithree extends BaseMvvmFragment<FragmentHunlithreeLayoutBinding, BaseViewModel> {

    private Adapter_yusuan adapterYusuan;
    private Adapter_cehua adapterCehua;
    private Intent intent;
    private SP sp;
    /**
     * Cehua_bean items parsed in setData and given to adapterCehua; a click at row n reads element
     * n of this same list.
     */
    private List<Cehua_bean> list;
    /**
     * Replaced with a new list on every getData call rather than cleared, so a list already handed
     * to the adapter is not changed in place.
     */
    private ArrayList<Yusuan_bean> yusuanBeans;
    private Handler handler;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hunlithree_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initNew();
        initAdapter();
        onclick();
        setData();


    }

    private void initNew() {
        intent = new Intent(mContext, QszxWebViewActivity.class);
        handler = new Handler(Looper.getMainLooper());


        yusuanBeans = new ArrayList<>();

        sp = new SP();

        // A stored 0 and a missing key both read as 0 here, so in either case the total becomes
        // 10000 before the first getData.
        if (SP.getInt(mContext, "yusuan", 0) == 0) {

            SP.putInt(mContext, "yusuan", 10000);

        }

    }

    private void onclick() {
        adapterCehua.setOnItemClickListener((adapter, view, position) -> {

            // Navigation runs only when AdUtils invokes this callback; it returns null because the
            // callback type needs a return value.
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                // The one shared intent is reused, so each click overwrites the same webViewUrl
                // extra before starting the web view.
                intent.putExtra("webViewUrl", list.get(position).getUrl());
                startActivity(intent);
                return null;
            });

        });


        binding.tvHunlithreeXiugai.setOnClickListener(view -> {
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                navigateTo(Activity_yusuan.class);
                return null;
            });

        });
    }


    private void initAdapter() {

        binding.rlcvHunlithreeYusuan.setLayoutManager(new LinearLayoutManager(mContext));
        adapterYusuan = new Adapter_yusuan();
        binding.rlcvHunlithreeYusuan.setAdapter(adapterYusuan);


        binding.rlHunlithreeCehua.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        adapterCehua = new Adapter_cehua();
        binding.rlHunlithreeCehua.setAdapter(adapterCehua);


    }


    @Override
    public void onResume() {
        super.onResume();

        getData();

    }

    /**
     * Uses handler and adapterYusuan from initView, so it relies on initView having run first.
     * Example: on a first run the stored total is 10000, so the header reads 10000元 | and 10000
     * goes to calculate.
     */
    private void getData() {

        yusuanBeans = new ArrayList<>();

        int yusuan = SP.getInt(mContext, "yusuan", 0);

        binding.tvHunlithreeZong.setText(yusuan + "元 | ");

        // The six get calls below take indices 0 to 5 in label order, so the returned list needs
        // at least six values or get throws IndexOutOfBoundsException.
        List<Integer> ratios = IntRatioCalculator.calculate(yusuan);


        // Each row gets its category amount and the whole total; the percentages in the labels are
        // fixed text that this code never reads.
        yusuanBeans.add(new Yusuan_bean("婚纱拍照 (10%)", ratios.get(0), yusuan));
        yusuanBeans.add(new Yusuan_bean("婚宴酒店 (45%)", ratios.get(1), yusuan));
        yusuanBeans.add(new Yusuan_bean("婚礼策划 (18%)", ratios.get(2), yusuan));
        yusuanBeans.add(new Yusuan_bean("婚纱礼服 (14%)", ratios.get(3), yusuan));
        yusuanBeans.add(new Yusuan_bean("朋友红包 (5%)", ratios.get(4), yusuan));
        yusuanBeans.add(new Yusuan_bean("婚车租赁 (8%)", ratios.get(5), yusuan));


        // The rows reach the adapter 200 ms later on the main looper; each onResume posts another
        // such delayed update.
        handler.postDelayed(() -> adapterYusuan.setNewData(yusuanBeans), 200);


    }

    /**
     * Reads the asset line by line into one string, dropping line breaks, then parses it as a list
     * of Cehua_bean and shows it in the cehua list.
     */
    private void setData() {
        //读取文件

        //String编码，字节流，缓冲流 全套
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getResources().getAssets().open("hunlicehua.json");
            InputStreamReader reader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            reader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        list = new Gson().fromJson(stringBuilder.toString(), new TypeToken<ArrayList<Cehua_bean>>() {
        }.getType());
        adapterCehua.setNewData(list);

    }


    @Override
    protected int initBR() {
        return 0;
    }
}
