/*
 * Typed access to the remote_linker_update_firmware layout: an image view, a CircularProgressView,
 * five text views and the binding of an included second-level toolbar. The subclass constructor
 * receives every one of these already resolved and stores them in final fields, so callers reach
 * the views directly instead of searching the tree. The static inflate and bind overloads hand the
 * layout id to ViewDataBinding, filling in DataBindingUtil's default component when none is given.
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
import com.evvelor.remotelinkerlib.view.CircularProgressView;

/**
 * View references for remote_linker_update_firmware, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemoteLinkerUpdateFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCenterImg;

  /**
   * The subclass casts its slot to this library class, so a view of any other type at
   * progress_circular would fail with ClassCastException.
   */
  @NonNull
  public final com.evvelor.remotelinkerlib.view.CircularProgressView progressCircular;

  /**
   * A nested binding, not a View: the toolbar's own views are reached through it. The concrete
   * subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvBut;

  @NonNull
  public final android.widget.TextView tvCurrentFirmwareVer;

  @NonNull
  public final android.widget.TextView tvCurrentSystemVer;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvUpdateingTip;

  /**
   * Parameters follow alphabetical field order, not slot order; for example, the subclass passes
   * slot 1 as toolbar and slot 8 as tvBut.
   */
  protected RemoteLinkerUpdateFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCenterImg, CircularProgressView progressCircular, BaseLayoutSecondToolbarBinding toolbar, TextView tvBut, TextView tvCurrentFirmwareVer, TextView tvCurrentSystemVer, TextView tvStatus, TextView tvUpdateingTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenterImg = ivCenterImg;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.tvBut = tvBut;
    this.tvCurrentFirmwareVer = tvCurrentFirmwareVer;
    this.tvCurrentSystemVer = tvCurrentSystemVer;
    this.tvStatus = tvStatus;
    this.tvUpdateingTip = tvUpdateingTip;
  }

  @NonNull
  public static RemoteLinkerUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it only borrows root's layout
    // params.
    return ViewDataBinding.<RemoteLinkerUpdateFirmwareBinding>inflateInternal(inflater, R.layout.remote_linker_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, with a null root and attachToRoot false.
    return ViewDataBinding.<RemoteLinkerUpdateFirmwareBinding>inflateInternal(inflater, R.layout.remote_linker_update_firmware, null, false, component);
  }

  public static RemoteLinkerUpdateFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerUpdateFirmwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the generic result is cast to this type.
    return (RemoteLinkerUpdateFirmwareBinding)bind(component, view, R.layout.remote_linker_update_firmware);
  }
}
