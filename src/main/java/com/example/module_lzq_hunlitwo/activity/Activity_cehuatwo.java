/*
 * Shows a list of articles read from the bundled asset hunlicehua.json, which Gson parses into
 * Cehua_bean items. Tapping an item plays a rewarded video ad, and when the ad finishes, the
 * item's URL opens in QszxWebViewActivity. initView builds the Intent and adapter first, then adds
 * the click handlers, then loads the list, and finally sets the header text and icon from the
 * "title" extra. The list field is filled by setData and read by the click callback, so taps look
 * up the same items the adapter shows.
 */
package com.example.module_lzq_hunlitwo.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.adapter.Adapter_cehua;
import com.example.module_lzq_hunlitwo.bean.Cehua_bean;
import com.example.module_lzq_hunlitwo.databinding.ActivityCehuatwoLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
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

public class Activity_cehuatwo extends BaseMvvmActivity<ActivityCehuatwoLayoutBinding, BaseViewModel> {
    private Adapter_cehua adapterCehua;
    private Intent intent;
    private List<Cehua_bean> list;

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cehuatwo_layout;
    }

    @Override
    protected void initView() {
        // Created once and reused; each tap overwrites the "webViewUrl" extra before starting the
        // page.
        intent = new Intent(mContext, QszxWebViewActivity.class);
        // The adapter must exist before onclick registers its item listener and before setData
        // hands it items.
        initAdapter();
        onclick();
        setData();
        getData();
    }

    private void getData() {
        String title = getIntent().getStringExtra("title");
        binding.tvCehuaname.setText(title);
        // Only these two titles pick an icon; any other title keeps the layout's own image.
        if (title.equals("婚礼策划")) {
            binding.ivCehautwoicon.setImageResource(R.mipmap.hunli4);
        } else if (title.equals("婚礼百科")) {
            binding.ivCehautwoicon.setImageResource(R.mipmap.baike);
        }
    }

    private void initAdapter() {
        binding.rlcvHunlitwocehua.setLayoutManager(new LinearLayoutManager(mContext));
        adapterCehua = new Adapter_cehua();
        binding.rlcvHunlitwocehua.setAdapter(adapterCehua);
    }

    private void onclick() {
        binding.ivHunlitwoCehuaback.setOnClickListener(view -> finish());
        // position indexes list, the same list given to setNewData, so the URL matches the tapped
        // row.
        adapterCehua.setOnItemClickListener((adapter, view, position) -> {
            // The article page opens once the rewarded video ad is done
            AdUtils.INSTANCE.loadCountRewardVideoAd(this, () -> {
                intent.putExtra("webViewUrl", list.get(position).getUrl());
                startActivity(intent);
                return null;
            });
        });
    }

    private void setData() {
        // Lines are joined without separators; JSON allows no raw newlines inside strings, so the
        // parsed result is unchanged.
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = getResources().getAssets().open("hunlicehua.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The TypeToken keeps the generic element type, so Gson builds Cehua_bean objects instead
        // of generic maps.
        list = new Gson().fromJson(sb.toString(), new TypeToken<ArrayList<Cehua_bean>>() {
        }.getType());
        adapterCehua.setNewData(list);
    }
}
