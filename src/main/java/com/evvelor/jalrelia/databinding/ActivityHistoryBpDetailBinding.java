/*
 * Holds typed references to the views of the activity_history_bp_detail layout and provides static
 * entry points to inflate or bind it. Each public final field is set once in the protected
 * constructor, from arguments a subclass passes after mapping the view tree. The overloads without
 * a component fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those deprecated overloads call ViewDataBinding.inflateInternal, or bind, with this layout's
 * resource id. Callers use these fields rather than looking views up by id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.BpDetailChart;
import com.evvelor.jalrelia.R;

/**
 * Abstract so a subclass supplies the view mapping and the dirty-flag handling;
 * ActivityHistoryBpDetailBindingImpl below is that subclass.
 */
public abstract class ActivityHistoryBpDetailBinding extends ViewDataBinding {
  /**
   * A custom chart view from baselib, typed as BpDetailChart so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final BpDetailChart chart;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final EditText etNote;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * showing or hiding it affects more than one view.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines are invisible anchors used only for constraint positioning; they draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final View line;

  /**
   * The root of the layout, taken from mapping slot 0 in the implementation.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Container of the popup2 views; its close, image, content, time and jump children each have
   * their own field below.
   */
  @NonNull
  public final ConstraintLayout popup2;

  @NonNull
  public final AppCompatImageView popup2Close;

  @NonNull
  public final TextView popup2Content;

  @NonNull
  public final AppCompatImageView popup2Img;

  @NonNull
  public final TextView popup2Jump;

  @NonNull
  public final AppCompatTextView popup2Time;

  @NonNull
  public final NestedScrollView sv;

  /**
   * A plain ConstraintLayout in this layout, not an included binding like the toolbar of the
   * BoHelp screen.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvItemMap;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPulsePressure;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final View viewBpPoint;

  /**
   * Argument order must match the call in the implementation exactly, because every parameter is
   * positional. _localFieldCount tells the base class how many observable fields to track, and the
   * implementation passes 0.
   */
  protected ActivityHistoryBpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BpDetailChart chart, ConstraintLayout ctl, EditText etNote, Group group, Guideline guideline,
      Guideline guideline2, AppCompatImageView ivBack, AppCompatImageView ivShare,
      AppCompatImageView ivTop, View line, ConstraintLayout parent, ConstraintLayout popup2,
      AppCompatImageView popup2Close, TextView popup2Content, AppCompatImageView popup2Img,
      TextView popup2Jump, AppCompatTextView popup2Time, NestedScrollView sv,
      ConstraintLayout toolbar, TextView tv, TextView tv2, TextView tvAdd, TextView tvAvg,
      TextView tvBpUnit, TextView tvBpValue, TextView tvDate, TextView tvDevice, TextView tvItemMap,
      TextView tvLevel, TextView tvMap, TextView tvPr, TextView tvPulsePressure, TextView tvSum,
      TextView tvUnit, TextView tvUnit2, TextView tvUnit3, View viewBpPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.ctl = ctl;
    this.etNote = etNote;
    this.group = group;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line = line;
    this.parent = parent;
    this.popup2 = popup2;
    this.popup2Close = popup2Close;
    this.popup2Content = popup2Content;
    this.popup2Img = popup2Img;
    this.popup2Jump = popup2Jump;
    this.popup2Time = popup2Time;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvAdd = tvAdd;
    this.tvAvg = tvAvg;
    this.tvBpUnit = tvBpUnit;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvItemMap = tvItemMap;
    this.tvLevel = tvLevel;
    this.tvMap = tvMap;
    this.tvPr = tvPr;
    this.tvPulsePressure = tvPulsePressure;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.viewBpPoint = viewBpPoint;
  }

  @NonNull
  public static ActivityHistoryBpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the DataBindingUtil default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so with LayoutInflater the layout_
    // attributes of the root element are not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityHistoryBpDetailBinding>inflateInternal(inflater, R.layout.activity_history_bp_detail, null, false, component);
  }

  @NonNull
  public static ActivityHistoryBpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as below but with the default component; when attachToRoot is true and root is
    // non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets LayoutInflater apply the root element's layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityHistoryBpDetailBinding>inflateInternal(inflater, R.layout.activity_history_bp_detail, root, attachToRoot, component);
  }

  public static ActivityHistoryBpDetailBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated activity_history_bp_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBpDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and casts the result to this type.
    return (ActivityHistoryBpDetailBinding)bind(component, view, R.layout.activity_history_bp_detail);
  }
}
