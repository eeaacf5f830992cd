/*
 * Binds the inflated fragment_hunlihome_layout. The constructor collects the views into slots,
 * hands the ComposeView to the base class, clears the root FrameLayout's tag and marks the binding
 * dirty. With no variables or observed fields, a binding pass only clears mDirtyFlags.
 */
package com.example.module_lzq_hunlihome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_hunlihome_layout: the root is tagged layout/fragment_hunlihome_layout_0. */
public class FragmentHunlihomeLayoutBindingImpl extends FragmentHunlihomeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the ComposeView; slot 0 is the tagged root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(com.example.module_lzq_hunlihome.R.id.composeView, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHunlihomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentHunlihomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag held the layout name only so the view could be matched to this class; it is
    // cleared once the slots are filled.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit is enough; hasPendingBindings stays true until executeBindings sets the
      // flags back to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
