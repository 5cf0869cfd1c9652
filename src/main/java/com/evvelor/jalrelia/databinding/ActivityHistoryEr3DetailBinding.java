/*
 * Declares the typed handle to the activity_history_er3_detail layout. It holds one final
 * reference per identified view plus the toolbar's nested binding, each set once in the
 * constructor, and static factories that inflate the layout or wrap an already inflated root.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id, which return
 * the concrete ActivityHistoryEr3DetailBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.IndicatorSeekBar;

public abstract class ActivityHistoryEr3DetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeField;

  @NonNull
  public final TextView changeSpeed;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final AppCompatImageView detail;

  @NonNull
  public final AppCompatImageView ivLead;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final IndicatorSeekBar seekBar;

  /**
   * Not a view but the binding of the included second-toolbar layout; its views are reached
   * through it, and ActivityHistoryEr3DetailBindingImpl invalidates and executes it together with
   * this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvEcg;

  @NonNull
  public final TextView tvLeads;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkTime;

  /**
   * Called only by subclasses with views already found in the inflated tree; _localFieldCount is
   * how many observable slots the base class tracks, which ActivityHistoryEr3DetailBindingImpl
   * sets to 1 for the toolbar.
   */
  protected ActivityHistoryEr3DetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeField, TextView changeSpeed, ConstraintLayout ctl2,
      ConstraintLayout ctl3, AppCompatImageView detail, AppCompatImageView ivLead,
      AppCompatImageView ivLeft, AppCompatImageView ivList, AppCompatImageView ivRight,
      RecyclerView rv, IndicatorSeekBar seekBar, BaseLayoutSecondToolbarBinding toolbar,
      TextView tvEcg, TextView tvLeads, TextView tvMark, TextView tvMarkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeField = changeField;
    this.changeSpeed = changeSpeed;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.detail = detail;
    this.ivLead = ivLead;
    this.ivLeft = ivLeft;
    this.ivList = ivList;
    this.ivRight = ivRight;
    this.rv = rv;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvEcg = tvEcg;
    this.tvLeads = tvLeads;
    this.tvMark = tvMark;
    this.tvMarkTime = tvMarkTime;
  }

  @NonNull
  public static ActivityHistoryEr3DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryEr3DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryEr3DetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_er3_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryEr3DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryEr3DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryEr3DetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_er3_detail, null, false, component);
  }

  public static ActivityHistoryEr3DetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_history_er3_detail; the view must be that
    // layout's root for the cast to this class to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryEr3DetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryEr3DetailBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_history_er3_detail);
  }
}
