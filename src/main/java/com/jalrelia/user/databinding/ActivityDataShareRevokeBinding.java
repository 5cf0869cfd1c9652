/*
 * Declares the typed view references of the data-share revoke screen and the static factories that
 * produce one. A binding comes either from inflating R.layout.activity_data_share_revoke or from
 * binding an existing tree. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which pass the layout id
 * to ViewDataBinding. ActivityDataShareRevokeBindingImpl supplies every field through the
 * protected constructor.
 */
package com.jalrelia.user.databinding;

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
import com.jalrelia.user.R;

/**
 * View references for activity_data_share_revoke, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityDataShareRevokeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.TextView revoke;

  /**
   * This is the nested binding of the included toolbar layout; the subclass links it so the two
   * rebind together.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.TextView tvData;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Parameters run in name order, so the subclass passes iv from bindings[2], revoke from
   * bindings[6] and tvTime from bindings[4].
   */
  protected ActivityDataShareRevokeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, TextView revoke, BaseLayoutSecondToolbarBinding toolbar, TextView tv, TextView tvData, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.revoke = revoke;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvData = tvData;
    this.tvTime = tvTime;
  }

  /**
   * attachToRoot decides whether the new tree joins root; when root is null it is not attached.
   */
  @NonNull
  public static ActivityDataShareRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataShareRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataShareRevokeBinding>inflateInternal(inflater, R.layout.activity_data_share_revoke, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityDataShareRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataShareRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataShareRevokeBinding>inflateInternal(inflater, R.layout.activity_data_share_revoke, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_data_share_revoke.
   */
  public static ActivityDataShareRevokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataShareRevokeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDataShareRevokeBinding)bind(component, view, R.layout.activity_data_share_revoke);
  }
}
