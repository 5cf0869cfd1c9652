/*
 * Holds a typed reference to each view with an id in the activity_weight_share layout, plus the
 * binding of its included toolbar layout. Every static inflate or bind method funnels into
 * ViewDataBinding with the fixed layout id R.layout.activity_weight_share. When the caller gives
 * no component, they supply DataBindingUtil.getDefaultComponent(). The constructor only stores
 * references, and ActivityWeightShareBindingImpl passes it views taken from the slot array it
 * builds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class ActivityWeightShareBinding extends ViewDataBinding {
  /**
   * Taken from slot 49 of the Impl's binding array, the slot that sViewsWithIds assigns to
   * R.id.btn_save; btnShare below it comes from slot 50.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView detailsWeight;

  @NonNull
  public final TextView detailsWeightUnit;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFat;

  @NonNull
  public final ImageView ivFatAnalysis;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivMuscleBalance;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  /**
   * A plain View rather than a widget; the Impl reads line from slot 48 and line1 from slot 11.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llContainerWeightLimbData;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Not a view but the binding of the included base_layout_second_toolbar layout, placed in slot 1
   * by the include table. The Impl forwards invalidation, lifecycle owner and pending-binding
   * checks to it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The TextViews from here to tvTime are declared alphabetically, while their slots follow the
   * sViewsWithIds table; for example, tvAllBody is slot 27 and tvAllBodyWeight is slot 26.
   */
  @NonNull
  public final TextView tvAllBody;

  @NonNull
  public final TextView tvAllBodyLevel;

  @NonNull
  public final TextView tvAllBodyMuscle;

  @NonNull
  public final TextView tvAllBodyMuscleLevel;

  @NonNull
  public final TextView tvAllBodyMuscleWeight;

  @NonNull
  public final TextView tvAllBodyWeight;

  @NonNull
  public final TextView tvLeftArm;

  @NonNull
  public final TextView tvLeftArmLevel;

  @NonNull
  public final TextView tvLeftArmMuscle;

  @NonNull
  public final TextView tvLeftArmMuscleLevel;

  @NonNull
  public final TextView tvLeftArmMuscleWeight;

  @NonNull
  public final TextView tvLeftArmWeight;

  @NonNull
  public final TextView tvLeftLeg;

  @NonNull
  public final TextView tvLeftLegLevel;

  @NonNull
  public final TextView tvLeftLegMuscle;

  @NonNull
  public final TextView tvLeftLegMuscleLevel;

  @NonNull
  public final TextView tvLeftLegMuscleWeight;

  @NonNull
  public final TextView tvLeftLegWeight;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightArm;

  @NonNull
  public final TextView tvRightArmLevel;

  @NonNull
  public final TextView tvRightArmMuscle;

  @NonNull
  public final TextView tvRightArmMuscleLevel;

  @NonNull
  public final TextView tvRightArmMuscleWeight;

  @NonNull
  public final TextView tvRightArmWeight;

  @NonNull
  public final TextView tvRightLeg;

  @NonNull
  public final TextView tvRightLegLevel;

  @NonNull
  public final TextView tvRightLegMuscle;

  @NonNull
  public final TextView tvRightLegMuscleLevel;

  @NonNull
  public final TextView tvRightLegMuscleWeight;

  @NonNull
  public final TextView tvRightLegWeight;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns each argument to the field of the same name and does nothing else. Most parameters
   * share the type TextView, so passing two in the wrong order still compiles and silently swaps
   * fields; callers must follow the declaration order exactly.
   */
  protected ActivityWeightShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView btnShare, ConstraintLayout card, TextView detailsWeight,
      TextView detailsWeightUnit, AppCompatImageView ivBg, AppCompatImageView ivFat,
      ImageView ivFatAnalysis, AppCompatImageView ivLogo, ImageView ivMuscleBalance,
      AppCompatImageView ivUserIcon, View line, View line1, LinearLayout llContainerWeightLimbData,
      NestedScrollView nsv, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar,
      TextView tvAllBody, TextView tvAllBodyLevel, TextView tvAllBodyMuscle,
      TextView tvAllBodyMuscleLevel, TextView tvAllBodyMuscleWeight, TextView tvAllBodyWeight,
      TextView tvLeftArm, TextView tvLeftArmLevel, TextView tvLeftArmMuscle,
      TextView tvLeftArmMuscleLevel, TextView tvLeftArmMuscleWeight, TextView tvLeftArmWeight,
      TextView tvLeftLeg, TextView tvLeftLegLevel, TextView tvLeftLegMuscle,
      TextView tvLeftLegMuscleLevel, TextView tvLeftLegMuscleWeight, TextView tvLeftLegWeight,
      TextView tvLogo, TextView tvName, TextView tvRightArm, TextView tvRightArmLevel,
      TextView tvRightArmMuscle, TextView tvRightArmMuscleLevel, TextView tvRightArmMuscleWeight,
      TextView tvRightArmWeight, TextView tvRightLeg, TextView tvRightLegLevel,
      TextView tvRightLegMuscle, TextView tvRightLegMuscleLevel, TextView tvRightLegMuscleWeight,
      TextView tvRightLegWeight, TextView tvTime) {
    // _localFieldCount sizes the base class's table of observed fields;
    // ActivityWeightShareBindingImpl passes 1, for the toolbar binding that its onFieldChange
    // handles as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.card = card;
    this.detailsWeight = detailsWeight;
    this.detailsWeightUnit = detailsWeightUnit;
    this.ivBg = ivBg;
    this.ivFat = ivFat;
    this.ivFatAnalysis = ivFatAnalysis;
    this.ivLogo = ivLogo;
    this.ivMuscleBalance = ivMuscleBalance;
    this.ivUserIcon = ivUserIcon;
    this.line = line;
    this.line1 = line1;
    this.llContainerWeightLimbData = llContainerWeightLimbData;
    this.nsv = nsv;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAllBody = tvAllBody;
    this.tvAllBodyLevel = tvAllBodyLevel;
    this.tvAllBodyMuscle = tvAllBodyMuscle;
    this.tvAllBodyMuscleLevel = tvAllBodyMuscleLevel;
    this.tvAllBodyMuscleWeight = tvAllBodyMuscleWeight;
    this.tvAllBodyWeight = tvAllBodyWeight;
    this.tvLeftArm = tvLeftArm;
    this.tvLeftArmLevel = tvLeftArmLevel;
    this.tvLeftArmMuscle = tvLeftArmMuscle;
    this.tvLeftArmMuscleLevel = tvLeftArmMuscleLevel;
    this.tvLeftArmMuscleWeight = tvLeftArmMuscleWeight;
    this.tvLeftArmWeight = tvLeftArmWeight;
    this.tvLeftLeg = tvLeftLeg;
    this.tvLeftLegLevel = tvLeftLegLevel;
    this.tvLeftLegMuscle = tvLeftLegMuscle;
    this.tvLeftLegMuscleLevel = tvLeftLegMuscleLevel;
    this.tvLeftLegMuscleWeight = tvLeftLegMuscleWeight;
    this.tvLeftLegWeight = tvLeftLegWeight;
    this.tvLogo = tvLogo;
    this.tvName = tvName;
    this.tvRightArm = tvRightArm;
    this.tvRightArmLevel = tvRightArmLevel;
    this.tvRightArmMuscle = tvRightArmMuscle;
    this.tvRightArmMuscleLevel = tvRightArmMuscleLevel;
    this.tvRightArmMuscleWeight = tvRightArmMuscleWeight;
    this.tvRightArmWeight = tvRightArmWeight;
    this.tvRightLeg = tvRightLeg;
    this.tvRightLegLevel = tvRightLegLevel;
    this.tvRightLegMuscle = tvRightLegMuscle;
    this.tvRightLegMuscleLevel = tvRightLegMuscleLevel;
    this.tvRightLegMuscleWeight = tvRightLegMuscleWeight;
    this.tvRightLegWeight = tvRightLegWeight;
    this.tvTime = tvTime;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the parentless twin, always with
    // R.layout.activity_weight_share, so the returned binding type and the layout cannot drift
    // apart.
    return ViewDataBinding.<ActivityWeightShareBinding>inflateInternal(inflater, R.layout.activity_weight_share, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent form but without a container: the two-argument overload passes null and
    // false to inflateInternal, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightShareBinding>inflateInternal(inflater, R.layout.activity_weight_share, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one, again supplying the default
   * component.
   */
  public static ActivityWeightShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given R.layout.activity_weight_share and its result is cast, so the
    // view passed in is expected to be the root of that layout.
    return (ActivityWeightShareBinding)bind(component, view, R.layout.activity_weight_share);
  }
}
