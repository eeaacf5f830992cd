/*
 * Holds the one view of fragment_hunlihome_layout that code reaches by id, the ComposeView,
 * assigned once through the constructor from the slots FragmentHunlihomeLayoutBindingImpl
 * collects.
 */
package com.example.module_lzq_hunlihome.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_hunlihome_layout: the ComposeView that shows the invitation home page. */
public abstract class FragmentHunlihomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentHunlihomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
