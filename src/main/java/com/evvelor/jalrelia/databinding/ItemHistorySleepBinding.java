/*
 * Holds typed references to the views of the item_history_sleep layout and provides static
 * factories for them. Inflate overloads pass R.layout.item_history_sleep to
 * ViewDataBinding.inflateInternal. Bind overloads pass the same id to ViewDataBinding.bind.
 * Versions without a component argument supply DataBindingUtil.getDefaultComponent().
 * ItemHistorySleepBindingImpl finds and casts the 13 views, with the root at slot 0, and hands
 * them to the protected constructor, which assigns each final field exactly once.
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

public abstract class ItemHistorySleepBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * Root of the layout, taken from slot 0 by the implementation, which also clears its tag.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Cast from slot 12 as an AppCompatImageView, so the layout must declare that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivDemo;

  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  /**
   * The parameter order must follow the order of casts in ItemHistorySleepBindingImpl. Several
   * arguments share the TextView type, so a swap would not fail to compile.
   */
  protected ItemHistorySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout item, AppCompatImageView iv, AppCompatImageView ivDemo,
      ImageView ivSelectIc, AppCompatImageView star, TextView tvDate, TextView tvHour,
      TextView tvMinute, TextView tvName, TextView tvSleepScore, TextView tvUnit0, TextView tvUnit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.item = item;
    this.iv = iv;
    this.ivDemo = ivDemo;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvSleepScore = tvSleepScore;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
  }

  @NonNull
  public static ItemHistorySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If false, root only provides layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ItemHistorySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistorySleepBinding>inflateInternal(inflater, R.layout.item_history_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistorySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent is used, so the root's layout params are not resolved against any container at
   * inflation time.
   */
  @Deprecated
  @NonNull
  public static ItemHistorySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistorySleepBinding>inflateInternal(inflater, R.layout.item_history_sleep, null, false, component);
  }

  public static ItemHistorySleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view inflated from item_history_sleep, and the returned binding is cast to this
   * type.
   */
  @Deprecated
  public static ItemHistorySleepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistorySleepBinding)bind(component, view, R.layout.item_history_sleep);
  }
}
