/*
 * onCreate sets the data-bound layout, gets the view model whose class Mvvm reads from the
 * subclass's type arguments, binds it and makes the activity the binding's lifecycle owner. Only
 * then does the subclass's initView run. The navigation and toast helpers use mContext, which is
 * set at the start of onCreate.
 */
package com.torvato.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torvato.lib_base.Mvvm;
import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * An activity whose layout (initLayout) is data bound: the view model, made from the class's
 * second type argument, is set as the binding variable initBR, then initView runs.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflates the layout, sets it as the content view and returns its binding, so binding is
        // non-null from here on.
        binding = DataBindingUtil.setContentView(this, initLayout());
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // comes back after a configuration change.
        viewModel = new ViewModelProvider(this).get(Mvvm.<VM>viewModelClass(getClass(), BaseMvvmActivity.class));
        binding.setVariable(initBR(), viewModel);
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the activity is active.
        binding.setLifecycleOwner(this);
        // Runs last, when binding and viewModel are both set.
        initView();
    }

    public void navigateTo(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public void navigateToWithBundle(Class<?> activity, Bundle bundle) {
        startActivity(new Intent(mContext, activity).putExtras(bundle));
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
