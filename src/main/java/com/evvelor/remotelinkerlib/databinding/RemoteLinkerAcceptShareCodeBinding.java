/*
 * Declares the binding type for the remote_linker_accept_share_code layout: four view references
 * set once in the constructor, plus static inflate and bind factories. Each inflate overload
 * without a component forwards to its deprecated twin, passing DataBindingUtil's default
 * component. Those twins call inflateInternal with the layout id, which builds the matching
 * concrete binding. bind attaches to a view tree that was already inflated.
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

import com.chaos.view.PinView;
import com.evvelor.remotelinkerlib.R;
import com.evvelor.remotelinkerlib.view.BgTextView;

/**
 * View references for remote_linker_accept_share_code, one final field for each view with an id.
 */
public abstract class RemoteLinkerAcceptShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.chaos.view.PinView pinview;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.BgTextView tvAccept;

  @NonNull
  public final android.widget.TextView tvHowCreateCode;

  /**
   * Subclasses map the views first and pass them in; _localFieldCount tells ViewDataBinding how
   * many observable objects it must track.
   */
  protected RemoteLinkerAcceptShareCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, PinView pinview, BgTextView tvAccept, TextView tvHowCreateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pinview = pinview;
    this.tvAccept = tvAccept;
    this.tvHowCreateCode = tvHowCreateCode;
  }

  @NonNull
  public static RemoteLinkerAcceptShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerAcceptShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, though root may still supply
    // its layout params.
    return ViewDataBinding.<RemoteLinkerAcceptShareCodeBinding>inflateInternal(inflater, R.layout.remote_linker_accept_share_code, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerAcceptShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerAcceptShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params.
    return ViewDataBinding.<RemoteLinkerAcceptShareCodeBinding>inflateInternal(inflater, R.layout.remote_linker_accept_share_code, null, false, component);
  }

  public static RemoteLinkerAcceptShareCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerAcceptShareCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null, and the general binding found for this layout id is cast to this
    // type.
    return (RemoteLinkerAcceptShareCodeBinding)bind(component, view, R.layout.remote_linker_accept_share_code);
  }
}
