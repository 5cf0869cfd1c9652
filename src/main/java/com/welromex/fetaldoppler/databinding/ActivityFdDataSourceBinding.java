/*
 * Data binding base class for the activity_fd_data_source layout, with typed fields for its root
 * LinearLayout, three CheckedTextViews and the included toolbar binding. Every static inflate and
 * bind overload ends in inflateInternal or bind with this layout id. Overloads without a component
 * pass DataBindingUtil's default component, and a concrete subclass fills the fields.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;

public abstract class ActivityFdDataSourceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityDeviceList;

  @NonNull
  public final CheckedTextView ctvDoppler;

  @NonNull
  public final CheckedTextView ctvP600l;

  @NonNull
  public final CheckedTextView ctvVcomin;

  @NonNull
  public final FdToolbarBinding fdToolbar;

  /**
   * The fields are final and set once here, and _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected ActivityFdDataSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityDeviceList, CheckedTextView ctvDoppler, CheckedTextView ctvP600l,
      CheckedTextView ctvVcomin, FdToolbarBinding fdToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDeviceList = activityDeviceList;
    this.ctvDoppler = ctvDoppler;
    this.ctvP600l = ctvP600l;
    this.ctvVcomin = ctvVcomin;
    this.fdToolbar = fdToolbar;
  }

  @NonNull
  public static ActivityFdDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFdDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component.
    return ViewDataBinding.<ActivityFdDataSourceBinding>inflateInternal(inflater, R.layout.activity_fd_data_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFdDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFdDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the root element are not applied.
    return ViewDataBinding.<ActivityFdDataSourceBinding>inflateInternal(inflater, R.layout.activity_fd_data_source, null, false, component);
  }

  public static ActivityFdDataSourceBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFdDataSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_fd_data_source for this cast to hold.
    return (ActivityFdDataSourceBinding)bind(component, view, R.layout.activity_fd_data_source);
  }
}
