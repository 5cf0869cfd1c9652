/*
 * Declares the view fields of bp3_bp_layout and the static entry points that either inflate that
 * layout or bind a view tree already inflated from it, returning a subclass instance that fills
 * every field. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to a deprecated twin, and those twins hand R.layout.bp3_bp_layout to
 * ViewDataBinding, which builds the binding. The fields are final and are set only by the
 * constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.dialog.BeProgressBarWithNumber;
import com.evvelor.jalrelia.R;

/**
 * Subclasses decide which view goes into each field: Bp3BpLayoutBindingImpl finds most by id, and
 * the root and bpMeasuring by binding tag.
 */
public abstract class Bp3BpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bpAxis;

  @NonNull
  public final TextView bpDeviceStateBpMeasuringTips;

  @NonNull
  public final LinearLayout bpError;

  @NonNull
  public final ConstraintLayout bpGuide;

  @NonNull
  public final TextView bpItemBpmLabel;

  @NonNull
  public final TextView bpItemBpmUnit;

  @NonNull
  public final TextView bpItemSys;

  @NonNull
  public final TextView bpItemSysUnit;

  @NonNull
  public final TextView bpItemValDia;

  @NonNull
  public final TextView bpItemValDiv;

  @NonNull
  public final TextView bpItemValPr;

  @NonNull
  public final TextView bpItemValSys;

  /**
   * The one field Bp3BpLayoutBindingImpl takes from a tagged slot, slot 1, rather than from an id
   * lookup, and whose tag it clears after mapping.
   */
  @NonNull
  public final ConstraintLayout bpMeasuring;

  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  @NonNull
  public final ConstraintLayout bpResValues;

  @NonNull
  public final ConstraintLayout bpResult;

  @NonNull
  public final ConstraintLayout bpResultError;

  @NonNull
  public final ConstraintLayout bpResultNormal;

  /**
   * Both progress fields use the base library's BeProgressBarWithNumber type, so the views at
   * those ids must be of that class or the casts in the implementation throw ClassCastException.
   */
  @NonNull
  public final BeProgressBarWithNumber bpwProgress01;

  @NonNull
  public final BeProgressBarWithNumber bpwProgress02;

  @NonNull
  public final ConstraintLayout clBpAvg;

  @NonNull
  public final ImageView ivBpGuide;

  @NonNull
  public final ImageView ivBpStep01;

  @NonNull
  public final ImageView ivBpStep02;

  @NonNull
  public final ImageView ivBpStep03;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llContainerBpwMeasuring;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBpGuide;

  @NonNull
  public final TextView tvBpMeasuringBpValue;

  @NonNull
  public final TextView tvBpMeasuringTipsMsg;

  @NonNull
  public final TextView tvBpMeasuringValueUnit;

  @NonNull
  public final TextView tvBpResultErrorCode;

  @NonNull
  public final TextView tvBpResultErrorInfo;

  @NonNull
  public final TextView tvBpResultErrorS;

  @NonNull
  public final TextView tvBpResultInfo;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRemeasureTip;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; Bp3BpLayoutBindingImpl
   * passes 0 since it observes none. The view parameters run in alphabetical order of field name,
   * for example bpAxis, bpDeviceStateBpMeasuringTips, bpError, so a subclass must pass each slot
   * in this position and not in slot order.
   */
  protected Bp3BpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bpAxis, TextView bpDeviceStateBpMeasuringTips, LinearLayout bpError,
      ConstraintLayout bpGuide, TextView bpItemBpmLabel, TextView bpItemBpmUnit,
      TextView bpItemSys, TextView bpItemSysUnit, TextView bpItemValDia, TextView bpItemValDiv,
      TextView bpItemValPr, TextView bpItemValSys, ConstraintLayout bpMeasuring,
      ProgressBar bpMeasuringValueBar, ConstraintLayout bpResValues, ConstraintLayout bpResult,
      ConstraintLayout bpResultError, ConstraintLayout bpResultNormal,
      BeProgressBarWithNumber bpwProgress01, BeProgressBarWithNumber bpwProgress02,
      ConstraintLayout clBpAvg, ImageView ivBpGuide, ImageView ivBpStep01, ImageView ivBpStep02,
      ImageView ivBpStep03, TextView label, TextView label1, TextView label2,
      LinearLayout llBpMeasuringBpValue, LinearLayout llContainerBpwMeasuring, TextView tvAvg,
      TextView tvBpGuide, TextView tvBpMeasuringBpValue, TextView tvBpMeasuringTipsMsg,
      TextView tvBpMeasuringValueUnit, TextView tvBpResultErrorCode, TextView tvBpResultErrorInfo,
      TextView tvBpResultErrorS, TextView tvBpResultInfo, TextView tvBpUnit, TextView tvLevel,
      TextView tvRemeasureTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpAxis = bpAxis;
    this.bpDeviceStateBpMeasuringTips = bpDeviceStateBpMeasuringTips;
    this.bpError = bpError;
    this.bpGuide = bpGuide;
    this.bpItemBpmLabel = bpItemBpmLabel;
    this.bpItemBpmUnit = bpItemBpmUnit;
    this.bpItemSys = bpItemSys;
    this.bpItemSysUnit = bpItemSysUnit;
    this.bpItemValDia = bpItemValDia;
    this.bpItemValDiv = bpItemValDiv;
    this.bpItemValPr = bpItemValPr;
    this.bpItemValSys = bpItemValSys;
    this.bpMeasuring = bpMeasuring;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.bpResValues = bpResValues;
    this.bpResult = bpResult;
    this.bpResultError = bpResultError;
    this.bpResultNormal = bpResultNormal;
    this.bpwProgress01 = bpwProgress01;
    this.bpwProgress02 = bpwProgress02;
    this.clBpAvg = clBpAvg;
    this.ivBpGuide = ivBpGuide;
    this.ivBpStep01 = ivBpStep01;
    this.ivBpStep02 = ivBpStep02;
    this.ivBpStep03 = ivBpStep03;
    this.label = label;
    this.label1 = label1;
    this.label2 = label2;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llContainerBpwMeasuring = llContainerBpwMeasuring;
    this.tvAvg = tvAvg;
    this.tvBpGuide = tvBpGuide;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultErrorCode = tvBpResultErrorCode;
    this.tvBpResultErrorInfo = tvBpResultErrorInfo;
    this.tvBpResultErrorS = tvBpResultErrorS;
    this.tvBpResultInfo = tvBpResultInfo;
    this.tvBpUnit = tvBpUnit;
    this.tvLevel = tvLevel;
    this.tvRemeasureTip = tvRemeasureTip;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil; with attachToRoot false the
   * parent only supplies layout parameters for the inflated root, and with true the root is also
   * added to it.
   */
  @NonNull
  public static Bp3BpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Bp3BpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from bp3_bp_layout through ViewDataBinding, which picks the implementing
    // subclass for that layout id.
    return ViewDataBinding.<Bp3BpLayoutBinding>inflateInternal(inflater, R.layout.bp3_bp_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the root apply only once the
   * caller adds the view to a parent.
   */
  @NonNull
  public static Bp3BpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Bp3BpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Bp3BpLayoutBinding>inflateInternal(inflater, R.layout.bp3_bp_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from bp3_bp_layout instead of inflating a new one.
   */
  public static Bp3BpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bp3BpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this class's implementation for the
    // given view.
    return (Bp3BpLayoutBinding)bind(component, view, R.layout.bp3_bp_layout);
  }
}
