/*
 * Declares the view references for the detail weight data layout and the static factories that
 * create a binding for it. Every field is final and set once by the protected constructor, which a
 * subclass calls with the views it found in the inflated tree. The inflate overloads go to
 * inflateInternal and the bind overloads to the base bind call, all with
 * R.layout.activity_detail_weight_data. Overloads without a component use DataBindingUtil's
 * default component. The class binds no data itself: callers read the views straight from the
 * public fields and set their content.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.fat.ItemBarView;
import com.evvelor.baselib.fat.ItemBarViewEle8;
import com.evvelor.jalrelia.R;

public abstract class ActivityDetailWeightDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerKnowMore;

  @NonNull
  public final RelativeLayout detailsBabyLinear;

  @NonNull
  public final AppCompatImageView detailsBabyWeight;

  @NonNull
  public final TextView detailsBalance;

  @NonNull
  public final TextView detailsHint;

  /**
   * These two custom view types from the base library are held as references only; this class sets
   * nothing on them.
   */
  @NonNull
  public final ItemBarView detailsItemBarView;

  @NonNull
  public final ItemBarViewEle8 detailsItemBarViewEle8;

  @NonNull
  public final LinearLayout detailsNoBalance;

  @NonNull
  public final LinearLayout detailsPadding;

  @NonNull
  public final TextView detailsPopIdealWeight;

  @NonNull
  public final TextView detailsPopLeanBodyWeight;

  @NonNull
  public final TextView detailsPopTitle;

  @NonNull
  public final TextView detailsPopWeight;

  @NonNull
  public final TextView detailsPopWeightUnit;

  /**
   * This class only keeps the reference; it sets no progress value on it.
   */
  @NonNull
  public final ProgressBar detailsProgressBar;

  @NonNull
  public final TextView detailsTipsContent;

  @NonNull
  public final TextView detailsTipsTitle;

  @NonNull
  public final TextView detailsWeight;

  @NonNull
  public final TextView detailsWeightUnit;

  @NonNull
  public final ConstraintLayout goalWeightLayout;

  @NonNull
  public final ConstraintLayout help;

  @NonNull
  public final ItemBarView itemBarView1;

  @NonNull
  public final ItemBarView itemBarView2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEditWeight;

  @NonNull
  public final AppCompatImageView ivToolBarShare;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout linearBmi;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearKg;

  @NonNull
  public final LinearLayout llContainerWeight;

  @NonNull
  public final LinearLayout llWeight01;

  @NonNull
  public final LinearLayout llWeight02;

  @NonNull
  public final ImageView popClose;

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

  /**
   * This class gives the list no adapter; whatever fills it works through this field.
   */
  @NonNull
  public final RecyclerView rvHistoryDetails;

  @NonNull
  public final NestedScrollView sv;

  /**
   * This toolbar is a plain ConstraintLayout, not an included binding, so there is no nested
   * binding to invalidate or execute for it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvP11;

  @NonNull
  public final TextView tvP12;

  @NonNull
  public final AppCompatImageView tvPlay;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeight01;

  @NonNull
  public final TextView tvWeight01Explain;

  @NonNull
  public final TextView tvWeight02;

  @NonNull
  public final TextView tvWeight02Explain;

  @NonNull
  public final TextView tvWeightMeasureTime;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final TextView tvWlBtnReport;

  @NonNull
  public final TextView tvWlF8DetailHelp;

  /**
   * This is the only field typed as a binding, so it stands for an included layout. Its views are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final WeightLimbaDataBinding weightLimbaData;

  /**
   * The parameters come in the same order as the fields, which is alphabetical by name:
   * clContainerKnowMore first, weightLimbaData last. A subclass must pass views in exactly this
   * order. Many of them share a type; for example, tvHint1 through tvHint5 are all TextView, so a
   * swapped argument would still compile and attach the wrong view to a field. _localFieldCount
   * tells the base class how many observable local fields the subclass tracks.
   */
  protected ActivityDetailWeightDataBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ConstraintLayout clContainerKnowMore,
      RelativeLayout detailsBabyLinear, AppCompatImageView detailsBabyWeight,
      TextView detailsBalance, TextView detailsHint, ItemBarView detailsItemBarView,
      ItemBarViewEle8 detailsItemBarViewEle8, LinearLayout detailsNoBalance,
      LinearLayout detailsPadding, TextView detailsPopIdealWeight,
      TextView detailsPopLeanBodyWeight, TextView detailsPopTitle, TextView detailsPopWeight,
      TextView detailsPopWeightUnit, ProgressBar detailsProgressBar, TextView detailsTipsContent,
      TextView detailsTipsTitle, TextView detailsWeight, TextView detailsWeightUnit,
      ConstraintLayout goalWeightLayout, ConstraintLayout help, ItemBarView itemBarView1,
      ItemBarView itemBarView2, AppCompatImageView ivBack, ImageView ivEditWeight,
      AppCompatImageView ivToolBarShare, AppCompatImageView ivTop, LinearLayout linearBmi,
      LinearLayout linearDetails, LinearLayout linearKg, LinearLayout llContainerWeight,
      LinearLayout llWeight01, LinearLayout llWeight02, ImageView popClose,
      ConstraintLayout popup2, AppCompatImageView popup2Close, TextView popup2Content,
      AppCompatImageView popup2Img, TextView popup2Jump, AppCompatTextView popup2Time,
      RecyclerView rvHistoryDetails, NestedScrollView sv, ConstraintLayout toolbar, TextView tvBmi,
      TextView tvDevice, TextView tvGoalWeight, TextView tvHint1, TextView tvHint2, TextView tvHint3,
      TextView tvHint4, TextView tvHint5, TextView tvP11, TextView tvP12,
      AppCompatImageView tvPlay, TextView tvWeight, TextView tvWeight01, TextView tvWeight01Explain,
      TextView tvWeight02, TextView tvWeight02Explain, TextView tvWeightMeasureTime,
      TextView tvWeightUnit, TextView tvWeightValue, TextView tvWlBtnReport,
      TextView tvWlF8DetailHelp, WeightLimbaDataBinding weightLimbaData) {
    // The base class is set up with the component, root and field count before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerKnowMore = clContainerKnowMore;
    this.detailsBabyLinear = detailsBabyLinear;
    this.detailsBabyWeight = detailsBabyWeight;
    this.detailsBalance = detailsBalance;
    this.detailsHint = detailsHint;
    this.detailsItemBarView = detailsItemBarView;
    this.detailsItemBarViewEle8 = detailsItemBarViewEle8;
    this.detailsNoBalance = detailsNoBalance;
    this.detailsPadding = detailsPadding;
    this.detailsPopIdealWeight = detailsPopIdealWeight;
    this.detailsPopLeanBodyWeight = detailsPopLeanBodyWeight;
    this.detailsPopTitle = detailsPopTitle;
    this.detailsPopWeight = detailsPopWeight;
    this.detailsPopWeightUnit = detailsPopWeightUnit;
    this.detailsProgressBar = detailsProgressBar;
    this.detailsTipsContent = detailsTipsContent;
    this.detailsTipsTitle = detailsTipsTitle;
    this.detailsWeight = detailsWeight;
    this.detailsWeightUnit = detailsWeightUnit;
    this.goalWeightLayout = goalWeightLayout;
    this.help = help;
    this.itemBarView1 = itemBarView1;
    this.itemBarView2 = itemBarView2;
    this.ivBack = ivBack;
    this.ivEditWeight = ivEditWeight;
    this.ivToolBarShare = ivToolBarShare;
    this.ivTop = ivTop;
    this.linearBmi = linearBmi;
    this.linearDetails = linearDetails;
    this.linearKg = linearKg;
    this.llContainerWeight = llContainerWeight;
    this.llWeight01 = llWeight01;
    this.llWeight02 = llWeight02;
    this.popClose = popClose;
    this.popup2 = popup2;
    this.popup2Close = popup2Close;
    this.popup2Content = popup2Content;
    this.popup2Img = popup2Img;
    this.popup2Jump = popup2Jump;
    this.popup2Time = popup2Time;
    this.rvHistoryDetails = rvHistoryDetails;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvBmi = tvBmi;
    this.tvDevice = tvDevice;
    this.tvGoalWeight = tvGoalWeight;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
    this.tvP11 = tvP11;
    this.tvP12 = tvP12;
    this.tvPlay = tvPlay;
    this.tvWeight = tvWeight;
    this.tvWeight01 = tvWeight01;
    this.tvWeight01Explain = tvWeight01Explain;
    this.tvWeight02 = tvWeight02;
    this.tvWeight02Explain = tvWeight02Explain;
    this.tvWeightMeasureTime = tvWeightMeasureTime;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.tvWlBtnReport = tvWlBtnReport;
    this.tvWlF8DetailHelp = tvWlF8DetailHelp;
    this.weightLimbaData = weightLimbaData;
  }

  @NonNull
  public static ActivityDetailWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout parameters. A null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_weight_data and returns the binding the library created for it. The
    // component is taken as a plain Object here.
    return ViewDataBinding.<ActivityDetailWeightDataBinding>inflateInternal(inflater, R.layout.activity_detail_weight_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailWeightDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDetailWeightDataBinding>inflateInternal(inflater, R.layout.activity_detail_weight_data, null, false, component);
  }

  public static ActivityDetailWeightDataBinding bind(@NonNull View view) {
    // The view should come from activity_detail_weight_data, since the binding is resolved for
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static ActivityDetailWeightDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the component, view and layout id to the library. The cast narrows the general
    // ViewDataBinding it returns to this type.
    return (ActivityDetailWeightDataBinding)bind(component, view, R.layout.activity_detail_weight_data);
  }
}
