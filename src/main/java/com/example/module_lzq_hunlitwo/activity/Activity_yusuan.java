package com.example.module_lzq_hunlitwo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.module_lzq_hunlitwo.R;
import com.example.module_lzq_hunlitwo.databinding.ActivityYusuanLayoutBinding;
import com.example.module_lzq_hunlitwo.utils.SP;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;

public class Activity_yusuan extends BaseMvvmActivity<ActivityYusuanLayoutBinding, BaseViewModel> {
    /**
     * Null whenever the field is empty or not a whole number in int range; the confirm button saves
     * only while this is non-null.
     */
    private String qian;
    private SP sp;
    /**
     * Last value parsed from the field; it keeps that value when the field is cleared.
     */
    private int yusuan;

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_yusuan_layout;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBarLucency(this);
        sp = new SP();
        onClick();
    }

    private void onClick() {
        binding.tvYusuanQuxiao.setOnClickListener(view -> finish());
        binding.tvYusuanQueding.setOnClickListener(view -> {
            if (qian != null) {
                showToast("修改成功");
                // Stored under the key "yusuan"; for example, typing "5000" saves 5000.
                SP.putInt(this, "yusuan", yusuan);
                finish();
                return;
            }
            showToast("请输入完整");
        });
        binding.etYusuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                qian = binding.etYusuan.getText().toString();
                // An empty field counts as no input
                if (qian.length() == 0) {
                    qian = null;
                    return;
                }
                // The text must be a whole number within int range, such as "5000"; anything else
                // counts as no input, so confirm asks for a complete value.
                try {
                    yusuan = Integer.parseInt(qian);
                } catch (NumberFormatException e) {
                    qian = null;
                }
            }
        });
    }
}
