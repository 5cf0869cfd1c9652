/*
 * Declares the binding type for remote_linker_reminder_pr: two LinearLayout rows with their
 * TextViews, a SwitchCompat, and the included toolbar as a nested BaseLayoutSecondToolbarBinding.
 * The constructor fills each final field once from views the subclass has already mapped. Inflate
 * overloads without a component use DataBindingUtil's default, and then inflateInternal builds the
 * binding registered for this layout id. bind wraps an already inflated tree.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remote_linker_reminder_pr, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemoteLinkerReminderPrBinding extends ViewDataBinding {
  /**
   * Each threshold has a row container (ll...) and a text view (tv...), which are held as separate
   * fields.
   */
  @NonNull
  public final android.widget.LinearLayout llHighPrThreshold;

  @NonNull
  public final android.widget.LinearLayout llLowPrThreshold;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchView;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvHighPrThreshold;

  @NonNull
  public final android.widget.TextView tvLowPrThreshold;

  /**
   * Parameters come in field-name order, so the high row comes before the low one, even though
   * slots 5 and 3 feed them.
   */
  protected RemoteLinkerReminderPrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llHighPrThreshold, LinearLayout llLowPrThreshold, SwitchCompat switchView, BaseLayoutSecondToolbarBinding toolbar, TextView tvHighPrThreshold, TextView tvLowPrThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHighPrThreshold = llHighPrThreshold;
    this.llLowPrThreshold = llLowPrThreshold;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.tvHighPrThreshold = tvHighPrThreshold;
    this.tvLowPrThreshold = tvLowPrThreshold;
  }

  @NonNull
  public static RemoteLinkerReminderPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<RemoteLinkerReminderPrBinding>inflateInternal(inflater, R.layout.remote_linker_reminder_pr, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerReminderPrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply.
    return ViewDataBinding.<RemoteLinkerReminderPrBinding>inflateInternal(inflater, R.layout.remote_linker_reminder_pr, null, false, component);
  }

  public static RemoteLinkerReminderPrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerReminderPrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a tree already inflated from remote_linker_reminder_pr instead of inflating a new one.
    return (RemoteLinkerReminderPrBinding)bind(component, view, R.layout.remote_linker_reminder_pr);
  }
}
