/*
 * Gives typed access to the thirteen views of R.layout.item_history_monitor, with the root
 * LinearLayout among them as item. Its static factories inflate that layout or attach to an
 * existing tree. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * item_history_monitor id, from which the data binding library builds the subclass that fills
 * these fields through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ItemHistoryMonitorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * This is the row's root view, and the subclass takes it from slot 0 rather than from the id
   * table.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrLabel;

  @NonNull
  public final TextView tvPrUnit;

  @NonNull
  public final TextView tvPrValue;

  @NonNull
  public final TextView tvSysDia;

  /**
   * Parameters follow field name order, so a subclass must pass each located view at the matching
   * position. Two TextView arguments swapped with each other would still compile.
   */
  protected ItemHistoryMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc,
      AppCompatImageView star, TextView tvBpUnit, TextView tvBpValue, TextView tvDate, TextView tvName,
      TextView tvPrLabel, TextView tvPrUnit, TextView tvPrValue, TextView tvSysDia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvBpUnit = tvBpUnit;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrLabel = tvPrLabel;
    this.tvPrUnit = tvPrUnit;
    this.tvPrValue = tvPrValue;
    this.tvSysDia = tvSysDia;
  }

  @NonNull
  public static ItemHistoryMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, the root gets layout params from root
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryMonitorBinding>inflateInternal(inflater, R.layout.item_history_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryMonitorBinding>inflateInternal(inflater, R.layout.item_history_monitor, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_history_monitor.
   */
  public static ItemHistoryMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryMonitorBinding)bind(component, view, R.layout.item_history_monitor);
  }
}
