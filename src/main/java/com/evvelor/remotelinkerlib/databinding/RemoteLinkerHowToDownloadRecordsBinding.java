/*
 * Declares the binding type for remote_linker_how_to_download_records. It exposes two image views,
 * two text views, and the toolbar as a nested BaseLayoutSecondToolbarBinding rather than as a
 * View. The concrete subclass maps the views and hands them to the constructor, which stores each
 * in a final field. Static inflate overloads replace a missing component with
 * DataBindingUtil.getDefaultComponent and then inflate the layout by id; bind wraps a tree that is
 * already inflated.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remote_linker_how_to_download_records, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemoteLinkerHowToDownloadRecordsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.ImageView ivRemoteViewLink;

  /**
   * The included toolbar is reached through this nested binding; its own root view comes from
   * toolbar.getRoot().
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvMsg1;

  @NonNull
  public final android.widget.TextView tvMsg2;

  /**
   * Parameters arrive sorted by field name, and the subclass passes 1 as _localFieldCount for the
   * nested toolbar.
   */
  protected RemoteLinkerHowToDownloadRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, ImageView ivRemoteViewLink, BaseLayoutSecondToolbarBinding toolbar, TextView tvMsg1, TextView tvMsg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivRemoteViewLink = ivRemoteViewLink;
    this.toolbar = toolbar;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
  }

  @NonNull
  public static RemoteLinkerHowToDownloadRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerHowToDownloadRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout id and casts it to this
    // type.
    return ViewDataBinding.<RemoteLinkerHowToDownloadRecordsBinding>inflateInternal(inflater, R.layout.remote_linker_how_to_download_records, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerHowToDownloadRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerHowToDownloadRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RemoteLinkerHowToDownloadRecordsBinding>inflateInternal(inflater, R.layout.remote_linker_how_to_download_records, null, false, component);
  }

  public static RemoteLinkerHowToDownloadRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerHowToDownloadRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from this layout rather than inflating a new one.
    return (RemoteLinkerHowToDownloadRecordsBinding)bind(component, view, R.layout.remote_linker_how_to_download_records);
  }
}
