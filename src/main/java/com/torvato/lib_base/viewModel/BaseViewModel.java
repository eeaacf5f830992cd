package com.torvato.lib_base.viewModel;

import androidx.lifecycle.ViewModel;

/** The view model every BaseMvvmActivity and BaseMvvmFragment screen binds. */
public class BaseViewModel extends ViewModel {
}
