/*
 * Gives typed fields for activity_yusuan_layout: the budget EditText and the two TextViews that
 * confirm and cancel, all set once by the constructor.
 */
package com.example.module_lzq_hunlitwo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_yusuan_layout: the budget field with confirm and cancel. */
public abstract class ActivityYusuanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etYusuan;

  @NonNull
  public final TextView tvYusuanQueding;

  @NonNull
  public final TextView tvYusuanQuxiao;

  /**
   * Each view is passed in once and kept in a final field, so the binding never swaps views after
   * construction.
   */
  protected ActivityYusuanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etYusuan, TextView tvYusuanQueding, TextView tvYusuanQuxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etYusuan = etYusuan;
    this.tvYusuanQueding = tvYusuanQueding;
    this.tvYusuanQuxiao = tvYusuanQuxiao;
  }
}
