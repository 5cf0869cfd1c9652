/*
 * Declares the public view references for the fragment_lipids_history layout and the static ways
 * to obtain a binding for it. Each field is a view from that layout, annotated @NonNull and
 * assigned once by the constructor; subclasses supply the views in the constructor's argument
 * order. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. That overload inflates R.layout.fragment_lipids_history through
 * inflateInternal. bind does the same for a view tree that was already inflated.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.view.FetalHrChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentLipidsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FetalHrChart chart;

  @NonNull
  public final ConstraintLayout foot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final LinearLayout tabs2;

  @NonNull
  public final TextView tvChol;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointHint;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTrig;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
   * subclass tracks; the subclass shown passes 0.
   */
  protected FragmentLipidsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FetalHrChart chart, ConstraintLayout foot, RecyclerView rv, LinearLayout tabs,
      LinearLayout tabs2, TextView tvChol, TextView tvDate, TextView tvMonth, TextView tvMore,
      TextView tvPoint, TextView tvPointHint, TextView tvRange, TextView tvTrig, TextView tvUnit,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.foot = foot;
    this.rv = rv;
    this.tabs = tabs;
    this.tabs2 = tabs2;
    this.tvChol = tvChol;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvPoint = tvPoint;
    this.tvPointHint = tvPointHint;
    this.tvRange = tvRange;
    this.tvTrig = tvTrig;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
  }

  /**
   * When root is null the inflated view has no parent layout params and attachToRoot has no
   * effect, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLipidsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLipidsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLipidsHistoryBinding>inflateInternal(inflater, R.layout.fragment_lipids_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentLipidsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLipidsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLipidsHistoryBinding>inflateInternal(inflater, R.layout.fragment_lipids_history, null, false, component);
  }

  /**
   * view must be the root of this layout, since the binding class is chosen by the layout id.
   */
  public static FragmentLipidsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLipidsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binder is looked up with this layout id.
    return (FragmentLipidsHistoryBinding)bind(component, view, R.layout.fragment_lipids_history);
  }
}
