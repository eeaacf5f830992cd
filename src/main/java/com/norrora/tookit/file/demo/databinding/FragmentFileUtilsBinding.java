/*
 * Finds the demo screen's nine views by id in an inflated fragment_file_utils layout and keeps
 * them as typed fields. inflate creates the layout and hands its root to bind. bind looks each
 * view up in turn and builds the binding only if every view is found; otherwise it throws, naming
 * the first missing id. getRoot returns the LinearLayout that the layout must have at its top.
 */
package com.norrora.tookit.file.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrora.tookit.file.demo.R;

/**
 * Binding for fragment_file_utils: a LinearLayout root holding the demo's buttons and the gallery
 * panel.
 */
public final class FragmentFileUtilsBinding implements ViewBinding {
  /**
   * The layout's top view, cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvDirPath;

  @NonNull
  public final TextView tvSaveTxt;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSavePic2Gallery;

  @NonNull
  public final LinearLayout llSave2Gallery;

  @NonNull
  public final TextView saveBitmap2Gallery;

  @NonNull
  public final TextView saveImage2GalleryByPath;

  @NonNull
  public final TextView tvSaveVideo2Gallery;

  private FragmentFileUtilsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInit, @NonNull TextView tvDirPath, @NonNull TextView tvSaveTxt, @NonNull TextView tvSavePic, @NonNull TextView tvSavePic2Gallery, @NonNull LinearLayout llSave2Gallery, @NonNull TextView saveBitmap2Gallery, @NonNull TextView saveImage2GalleryByPath, @NonNull TextView tvSaveVideo2Gallery) {
    this.rootView = rootView;
    this.tvInit = tvInit;
    this.tvDirPath = tvDirPath;
    this.tvSaveTxt = tvSaveTxt;
    this.tvSavePic = tvSavePic;
    this.tvSavePic2Gallery = tvSavePic2Gallery;
    this.llSave2Gallery = llSave2Gallery;
    this.saveBitmap2Gallery = saveBitmap2Gallery;
    this.saveImage2GalleryByPath = saveImage2GalleryByPath;
    this.tvSaveVideo2Gallery = tvSaveVideo2Gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs.
    // Attaching, if asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_file_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileUtilsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each lookup leave at the first missing view. Reaching the end of the
    // block returns, so the code after it runs only on a miss.
    missingId: {
      id = R.id.tvInit;
      // findChildViewById searches the children of rootView, not rootView itself.
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tvDirPath;
      TextView tvDirPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDirPath == null) {
        break missingId;
      }

      id = R.id.tvSaveTxt;
      TextView tvSaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTxt == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvSavePic2Gallery;
      TextView tvSavePic2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic2Gallery == null) {
        break missingId;
      }

      id = R.id.llSave2Gallery;
      LinearLayout llSave2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (llSave2Gallery == null) {
        break missingId;
      }

      id = R.id.saveBitmap2Gallery;
      TextView saveBitmap2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (saveBitmap2Gallery == null) {
        break missingId;
      }

      id = R.id.saveImage2GalleryByPath;
      TextView saveImage2GalleryByPath = ViewBindings.findChildViewById(rootView, id);
      if (saveImage2GalleryByPath == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo2Gallery;
      TextView tvSaveVideo2Gallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo2Gallery == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws a ClassCastException if the layout's root is any
      // other kind of view.
      return new FragmentFileUtilsBinding((LinearLayout) rootView, tvInit, tvDirPath, tvSaveTxt, tvSavePic, tvSavePic2Gallery, llSave2Gallery, saveBitmap2Gallery, saveImage2GalleryByPath, tvSaveVideo2Gallery);
    }
    // getResourceName turns the numeric id into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
