package com.example.module_lzq_hunlitwo.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // The intent is built before any click can happen and is reused for every item; each click
        // overwrites its webViewUrl extra.
        this.intent = new Intent(this.mContext, QszxWebViewActivity.class);
        // The adapter must exist before onclick attaches its listener and before setData hands it
        // the list.
        initAdapter();
        onclick();
        setData();
        getData();
    }

    private void getData() {
        String stringExtra = getIntent().getStringExtra("title");
        ((ActivityCehuatwoLayoutBinding) this.binding).tvCehuaname.setText(stringExtra);
        // Expects a title extra; only these two exact titles change the icon, and any other title
        // leaves it as it is.
        if (stringExtra.equals("婚礼策划")) {
            ((ActivityCehuatwoLayoutBinding) this.binding).ivCehautwoicon.setImageResource(R.mipmap.hunli4);
        } else if (stringExtra.equals("婚礼百科")) {
            ((ActivityCehuatwoLayoutBinding) this.binding).ivCehautwoicon.setImageResource(R.mipmap.baike);
        }
    }

    private void initAdapter() {
        ((ActivityCehuatwoLayoutBinding) this.binding).rlcvHunlitwocehua.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.adapterCehua = new Adapter_cehua();
        ((ActivityCehuatwoLayoutBinding) this.binding).rlcvHunlitwocehua.setAdapter(this.adapterCehua);
    }

    private void onclick() {
        ((ActivityCehuatwoLayoutBinding) this.binding).ivHunlitwoCehuaback.setOnClickListener(view -> finish());
        this.adapterCehua.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The article page opens once the rewarded video ad is done
                AdUtils.INSTANCE.loadCountRewardVideoAd(Activity_cehuatwo.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The URL is looked up when the ad callback runs, using the position
                        // captured at click time, in the list loaded by setData.
                        Activity_cehuatwo.this.intent.putExtra("webViewUrl", Activity_cehuatwo.this.list.get(position).getUrl());
                        Activity_cehuatwo.this.startActivity(Activity_cehuatwo.this.intent);
                        return null;
                    }
                });
            }
        });
    }

    private void setData() {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream open = getResources().getAssets().open("hunlicehua.json");
            // No charset is given, so Android's default charset, UTF-8, decodes the asset.
            InputStreamReader inputStreamReader = new InputStreamReader(open);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Lines are joined without separators, which JSON tolerates because its strings cannot
            // hold raw line breaks.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String sb2 = sb.toString();
        this.list = new Gson().fromJson(sb2, new TypeToken<ArrayList<Cehua_bean>>() {
        }.getType());
        this.adapterCehua.setNewData(this.list);
    }
}
