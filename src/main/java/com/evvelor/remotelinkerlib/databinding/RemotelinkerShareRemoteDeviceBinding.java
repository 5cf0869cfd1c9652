/*
 * Typed access to the remotelinker_share_remote_device layout: a RecyclerView inside a
 * SwipeRefreshLayout-typed field set, a RelativeLayout, two text views, an ImageView and the
 * binding of an included second-level toolbar. The subclass constructor supplies all seven already
 * resolved and they are stored in final fields. The static inflate and bind overloads give the
 * layout id to ViewDataBinding, substituting DataBindingUtil's default component when the caller
 * passes none.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remotelinker_share_remote_device, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemotelinkerShareRemoteDeviceBinding extends ViewDataBinding {
  /**
   * Typed as the AndroidX RecyclerView; a view of another class at this id would make the subclass
   * cast fail.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.RelativeLayout rlGetCode;

  /**
   * AndroidX SwipeRefreshLayout field; the cast of its slot requires that exact class in the
   * layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding rather than a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvExpiredTime;

  /**
   * Typed as ImageView, so the layout view with this id must be an ImageView for the cast to
   * succeed.
   */
  @NonNull
  public final android.widget.ImageView viewGetCode;

  /**
   * Parameters follow alphabetical field order: recycler, rlGetCode, swipeRefreshLayout, toolbar,
   * tvCode, tvExpiredTime, viewGetCode.
   */
  protected RemotelinkerShareRemoteDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, RelativeLayout rlGetCode, SwipeRefreshLayout swipeRefreshLayout, BaseLayoutSecondToolbarBinding toolbar, TextView tvCode, TextView tvExpiredTime, ImageView viewGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.rlGetCode = rlGetCode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvExpiredTime = tvExpiredTime;
    this.viewGetCode = viewGetCode;
  }

  @NonNull
  public static RemotelinkerShareRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerShareRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only supplies layout params.
    return ViewDataBinding.<RemotelinkerShareRemoteDeviceBinding>inflateInternal(inflater, R.layout.remotelinker_share_remote_device, root, attachToRoot, component);
  }

  @NonNull
  public static RemotelinkerShareRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerShareRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: a null root and attachToRoot false.
    return ViewDataBinding.<RemotelinkerShareRemoteDeviceBinding>inflateInternal(inflater, R.layout.remotelinker_share_remote_device, null, false, component);
  }

  public static RemotelinkerShareRemoteDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotelinkerShareRemoteDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, casting the generic binding to this type.
    return (RemotelinkerShareRemoteDeviceBinding)bind(component, view, R.layout.remotelinker_share_remote_device);
  }
}
