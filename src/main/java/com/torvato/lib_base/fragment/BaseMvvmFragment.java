/*
 * Spreads setup across fragment callbacks. onAttach keeps the context. onCreateView inflates the
 * data-bound layout without attaching it and binds the view model that Mvvm finds. onViewCreated
 * makes the view's lifecycle the binding's owner before handing over to initView. The navigation
 * and toast helpers depend on mContext from onAttach.
 */
package com.torvato.lib_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torvato.lib_base.Mvvm;
import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * A fragment whose layout (initLayout) is data bound: the view model, made from the class's
 * second type argument, is set as the binding variable initBR, then initView runs.
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;
    /** The hosting activity. */
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(@NonNull View view, @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null until the first attach, so the helpers below need an attached fragment.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, not its activity, so two
        // such fragments get separate instances.
        viewModel = new ViewModelProvider(this).get(Mvvm.<VM>viewModelClass(getClass(), BaseMvvmFragment.class));
        binding.setVariable(initBR(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle ends at onDestroyView, so bindings stop observing with the view
        // even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // initView gets the same view and state this callback received, with binding and viewModel
        // already set.
        initView(view, savedInstanceState);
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
