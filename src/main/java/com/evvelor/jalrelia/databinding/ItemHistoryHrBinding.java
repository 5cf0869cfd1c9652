/*
 * Holds typed references to the views of the item_history_hr layout and provides static factories
 * that inflate that layout or attach to a tree already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_history_hr. Every bind overload ends
 * in ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ItemHistoryHrBindingImpl finds and casts each view before
 * calling the protected constructor, so all fields are assigned once and stay fixed afterwards.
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

public abstract class ItemHistoryHrBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * Root of the layout. The implementation takes it from slot 0 of its bindings array and clears
   * its tag during construction.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Typed as a plain ImageView, unlike iv and star. The cast in the implementation must match the
   * class the layout really declares.
   */
  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Receives views that a subclass has already located and cast. _localFieldCount is the number of
   * observable fields the subclass tracks, and ItemHistoryHrBindingImpl passes 0.
   */
  protected ItemHistoryHrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc,
      AppCompatImageView star, TextView tvDate, TextView tvHour, TextView tvHr, TextView tvMinute,
      TextView tvName, TextView tvSec, TextView tvUnit, TextView tvUnit0, TextView tvUnit1,
      TextView tvUnit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvHr = tvHr;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvSec = tvSec;
    this.tvUnit = tvUnit;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @NonNull
  public static ItemHistoryHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new tree is not added. With
   * true, the inflated tree is added to root.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryHrBinding>inflateInternal(inflater, R.layout.item_history_hr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false are passed, so the item gets no parent layout params until it is added
   * to a container.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryHrBinding>inflateInternal(inflater, R.layout.item_history_hr, null, false, component);
  }

  public static ItemHistoryHrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Intended for a view inflated from item_history_hr. The cast assumes the binding returned for
   * that view is of this type.
   */
  @Deprecated
  public static ItemHistoryHrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryHrBinding)bind(component, view, R.layout.item_history_hr);
  }
}
