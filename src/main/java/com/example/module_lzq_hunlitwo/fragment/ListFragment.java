/*
 * A pager page that shows one of four header images, chosen by the position stored in its
 * arguments. The image is set at most once per view. Whichever of initView or setUserVisibleHint
 * first runs while a view exists calls loadData, which sets isDataLoaded, and onDestroyView clears
 * the flag. setData can parse a named JSON asset into a list of Cehua_bean.
 */
package com.example.module_lzq_hunlitwo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.activity.QszxWebViewActivity;
import com.example.module_lzq_hunlitwo.bean.Cehua_bean;
import com.example.module_lzq_hunlitwo.databinding.ListfragmentLayoutBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseMvvmFragment<ListfragmentLayoutBinding, BaseViewModel> {


    private static final String ARG_POSITION = "position";
    private List<Cehua_bean> list;
    private Intent intent;
    /**
     * True once the header image is set for the current view; cleared again in onDestroyView.
     */
    private boolean isDataLoaded = false;


    @Override
    protected int initLayout() {
        return R.layout.listfragment_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        intent = new Intent(mContext, QszxWebViewActivity.class);

        initAdapter();
        onclick();

        // -1 is used when there are no arguments; it matches no branch in getData, so no image is
        // set.
        int position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : -1;
        // Data loads once per view, either here or in setUserVisibleHint, whichever comes first.
        if (!isDataLoaded) {
            loadData(position);
        }

    }

    /**
     * The position goes into the arguments Bundle rather than a field, so the system keeps it when
     * it recreates the fragment.
     */
    public static ListFragment newInstance(int position) {
        ListFragment fragment = new ListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The flag is set only after getData returns, so an exception there leaves it false and a
     * later call tries again.
     */
    private void loadData(int position) {
        getData(position);
        isDataLoaded = true;
    }

    private void getData(int position) {

        // Positions 0 to 3 map to hunli1 to hunli4, so position 2 shows hunli3; any other value
        // leaves the image untouched.
        if (position == 0){
            binding.ivListhunliicon.setImageResource(R.mipmap.hunli1);
        }
        else if (position == 1){
            binding.ivListhunliicon.setImageResource(R.mipmap.hunli2);
        }
        else if (position == 2){
            binding.ivListhunliicon.setImageResource(R.mipmap.hunli3);
        }
        else if (position == 3){
            binding.ivListhunliicon.setImageResource(R.mipmap.hunli4);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to load into; initView loads it then.
        if (isVisibleToUser && !isDataLoaded && getView() != null) {
            // Read the same way as in initView, with -1 when there are no arguments.
            int position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : -1;
            loadData(position);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view needs its header image again.
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Reads the named asset into one string without line breaks and parses it into list as
     * Cehua_bean items. After an IOException the trace is printed and whatever text was read is
     * still parsed.
     */
    private void setData(String fileName) {
        //读取文件

        //String编码，字节流，缓冲流 全套
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getResources().getAssets().open(fileName);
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

    }


    private void onclick() {

    }

    private void initAdapter() {

    }


    @Override
    protected int initBR() {
        return 0;
    }
}
