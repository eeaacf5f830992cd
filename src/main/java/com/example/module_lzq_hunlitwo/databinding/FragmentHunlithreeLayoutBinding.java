/*
 * Holds the four views with ids in the budget fragment layout: two RecyclerViews and two
 * TextViews. FragmentHunlithreeLayoutBindingImpl finds them and passes them in. There are no
 * layout variables.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_hunlithree_layout: the budget, its six shares, and the planning list. */
public abstract class FragmentHunlithreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlHunlithreeCehua;

  @NonNull
  public final RecyclerView rlcvHunlithreeYusuan;

  @NonNull
  public final TextView tvHunlithreeXiugai;

  @NonNull
  public final TextView tvHunlithreeZong;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already cast, in the order of the subclass's id table.
   */
  protected FragmentHunlithreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlHunlithreeCehua, RecyclerView rlcvHunlithreeYusuan, TextView tvHunlithreeXiugai, TextView tvHunlithreeZong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHunlithreeCehua = rlHunlithreeCehua;
    this.rlcvHunlithreeYusuan = rlcvHunlithreeYusuan;
    this.tvHunlithreeXiugai = tvHunlithreeXiugai;
    this.tvHunlithreeZong = tvHunlithreeZong;
  }
}
