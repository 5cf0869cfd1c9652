/*
 * Gives typed access to the views of the weight_limba_data layout: two ImageViews, a LinearLayout
 * container and thirty TextViews. The TextViews form five groups of six by name prefix (whole
 * body, left and right arm, left and right leg), and each group has a base, Level, Muscle,
 * MuscleLevel, MuscleWeight and Weight view. Instances come from the inflate overloads, which
 * create the tree, or from bind on an inflated view. Both paths pass R.layout.weight_limba_data to
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class WeightLimbaDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFatAnalysis;

  @NonNull
  public final ImageView ivMuscleBalance;

  /**
   * The only ViewGroup field; any other views inside the layout that have no id mapping are not
   * exposed here.
   */
  @NonNull
  public final LinearLayout llContainerWeightLimbData;

  /**
   * First of the six whole-body TextViews; the field order follows alphabetical names, not the
   * visual order on screen.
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

  /**
   * The left-arm group begins here; it, and every other limb group, has the same six suffixes as
   * the whole-body group.
   */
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

  /**
   * The right-side groups follow the left ones, arm before leg, as in the alphabetical order.
   */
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

  protected WeightLimbaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFatAnalysis, ImageView ivMuscleBalance, LinearLayout llContainerWeightLimbData,
      TextView tvAllBody, TextView tvAllBodyLevel, TextView tvAllBodyMuscle,
      TextView tvAllBodyMuscleLevel, TextView tvAllBodyMuscleWeight, TextView tvAllBodyWeight,
      TextView tvLeftArm, TextView tvLeftArmLevel, TextView tvLeftArmMuscle,
      TextView tvLeftArmMuscleLevel, TextView tvLeftArmMuscleWeight, TextView tvLeftArmWeight,
      TextView tvLeftLeg, TextView tvLeftLegLevel, TextView tvLeftLegMuscle,
      TextView tvLeftLegMuscleLevel, TextView tvLeftLegMuscleWeight, TextView tvLeftLegWeight,
      TextView tvRightArm, TextView tvRightArmLevel, TextView tvRightArmMuscle,
      TextView tvRightArmMuscleLevel, TextView tvRightArmMuscleWeight, TextView tvRightArmWeight,
      TextView tvRightLeg, TextView tvRightLegLevel, TextView tvRightLegMuscle,
      TextView tvRightLegMuscleLevel, TextView tvRightLegMuscleWeight, TextView tvRightLegWeight) {
    // The parent constructor runs before any field is assigned, so the view fields are unset until
    // this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFatAnalysis = ivFatAnalysis;
    this.ivMuscleBalance = ivMuscleBalance;
    this.llContainerWeightLimbData = llContainerWeightLimbData;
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
  }

  @NonNull
  public static WeightLimbaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot true adds
    // the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightLimbaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource to inflate and the binding ViewDataBinding returns.
    return ViewDataBinding.<WeightLimbaDataBinding>inflateInternal(inflater, R.layout.weight_limba_data, root, attachToRoot, component);
  }

  @NonNull
  public static WeightLimbaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightLimbaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<WeightLimbaDataBinding>inflateInternal(inflater, R.layout.weight_limba_data, null, false, component);
  }

  public static WeightLimbaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightLimbaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from weight_limba_data, since bind finds the
    // binding by that layout id.
    return (WeightLimbaDataBinding)bind(component, view, R.layout.weight_limba_data);
  }
}
