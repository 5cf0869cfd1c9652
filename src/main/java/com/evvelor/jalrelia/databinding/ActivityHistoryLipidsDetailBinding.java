/*
 * Holds typed references to each view with an id in the activity_history_lipids_detail layout, so
 * screen code reads and writes those views through fields instead of looking them up by id. The
 * static inflate and bind methods are the entry points. Each passes this layout's resource id to
 * ViewDataBinding.inflateInternal or bind. An implementing subclass, such as
 * ActivityHistoryLipidsDetailBindingImpl, then passes the found views to the protected
 * constructor. Every field is final and assigned once there, so the references stay fixed for the
 * life of the binding.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass. The static factories return that subclass
 * typed as this class.
 */
public abstract class ActivityHistoryLipidsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView chol;

  @NonNull
  public final TextView cholDivHdl;

  @NonNull
  public final ConstraintLayout ctl;

  /**
   * Typed as EditText, unlike the TextView fields, so the user can change its text and callers
   * should read it back rather than assume it still holds what was set.
   */
  @NonNull
  public final EditText etNote;

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView hdl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TextView ldl;

  /**
   * Typed as plain View, like line2 to line4, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView trig;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView x1;

  @NonNull
  public final TextView x2;

  @NonNull
  public final TextView x3;

  @NonNull
  public final TextView x4;

  /**
   * Takes the views by position, in the same order as the fields. Many parameters share a type, so
   * two swapped TextView arguments would still compile and silently put the wrong view in a field.
   * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields.
   */
  protected ActivityHistoryLipidsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chol, TextView cholDivHdl, ConstraintLayout ctl, EditText etNote,
      Group group, TextView hdl, AppCompatImageView ivBack, AppCompatImageView ivShare,
      AppCompatImageView ivTop, TextView ldl, View line, View line2, View line3, View line4,
      ConstraintLayout parent, NestedScrollView sv, ConstraintLayout toolbar, TextView trig,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tvAdd,
      TextView tvDate, TextView tvDevice, TextView tvSum, TextView x1, TextView x2, TextView x3,
      TextView x4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chol = chol;
    this.cholDivHdl = cholDivHdl;
    this.ctl = ctl;
    this.etNote = etNote;
    this.group = group;
    this.hdl = hdl;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.ldl = ldl;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.parent = parent;
    this.sv = sv;
    this.toolbar = toolbar;
    this.trig = trig;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvSum = tvSum;
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityHistoryLipidsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to inflateInternal together with the fixed layout id, so this
   * method always inflates the lipids detail layout.
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryLipidsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryLipidsDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_lipids_detail, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null root and attach set to false, so the returned view has no
   * parent until the caller adds it.
   */
  @NonNull
  public static ActivityHistoryLipidsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryLipidsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryLipidsDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_lipids_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The cast in the overload
   * below assumes the view came from this layout.
   */
  public static ActivityHistoryLipidsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryLipidsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHistoryLipidsDetailBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_history_lipids_detail);
  }
}
