/*
 * Holds typed references to the unit settings screen: eight ConstraintLayout rows, eight TextViews
 * and the binding of the included second toolbar. Static factories either inflate
 * R.layout.activity_unit_settings or wrap a view already inflated from it. Each overload without a
 * component forwards DataBindingUtil.getDefaultComponent(). ViewDataBinding then returns the
 * concrete binding, which passes the views to the protected constructor; the parameters come in
 * the same order as the fields, not in the order the views appear in the layout.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_unit_settings, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityUnitSettingsBinding extends ViewDataBinding {
  /**
   * Text view inside the clBpStandard row.
   */
  @NonNull
  public final android.widget.TextView bpStandard;

  /**
   * Row that holds bpStandard.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBpStandard;

  /**
   * Row that holds leadStandard.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEr3LeadStandard;

  @NonNull
  public final android.widget.TextView leadStandard;

  /**
   * Binding of the included toolbar layout rather than a plain view; its own fields reach the
   * toolbar's views, and its rebinds are driven by this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Each value TextView pairs with the ConstraintLayout row of the matching name below, for
   * example tvWeightUnitValue sits in unitWeightCl.
   */
  @NonNull
  public final android.widget.TextView tvBloodLipidsUnitValue;

  @NonNull
  public final android.widget.TextView tvBloodSugarUnitValue;

  @NonNull
  public final android.widget.TextView tvHeightUnitValue;

  @NonNull
  public final android.widget.TextView tvTempUnitValue;

  @NonNull
  public final android.widget.TextView tvUricAcidUnitValue;

  @NonNull
  public final android.widget.TextView tvWeightUnitValue;

  /**
   * Row containers, one for each unit setting; each holds the value TextView of the matching name
   * above.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitBloodLipids;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitBloodSugar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitHeightCl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitTempCl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitUricAcid;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitWeightCl;

  /**
   * Called only by subclasses; parameters follow the field order, so a subclass must pass views by
   * name, not by their position in the layout.
   */
  protected ActivityUnitSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bpStandard, ConstraintLayout clBpStandard, ConstraintLayout clEr3LeadStandard, TextView leadStandard, BaseLayoutSecondToolbarBinding toolbar, TextView tvBloodLipidsUnitValue, TextView tvBloodSugarUnitValue, TextView tvHeightUnitValue, TextView tvTempUnitValue, TextView tvUricAcidUnitValue, TextView tvWeightUnitValue, ConstraintLayout unitBloodLipids, ConstraintLayout unitBloodSugar, ConstraintLayout unitHeightCl, ConstraintLayout unitTempCl, ConstraintLayout unitUricAcid, ConstraintLayout unitWeightCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpStandard = bpStandard;
    this.clBpStandard = clBpStandard;
    this.clEr3LeadStandard = clEr3LeadStandard;
    this.leadStandard = leadStandard;
    this.toolbar = toolbar;
    this.tvBloodLipidsUnitValue = tvBloodLipidsUnitValue;
    this.tvBloodSugarUnitValue = tvBloodSugarUnitValue;
    this.tvHeightUnitValue = tvHeightUnitValue;
    this.tvTempUnitValue = tvTempUnitValue;
    this.tvUricAcidUnitValue = tvUricAcidUnitValue;
    this.tvWeightUnitValue = tvWeightUnitValue;
    this.unitBloodLipids = unitBloodLipids;
    this.unitBloodSugar = unitBloodSugar;
    this.unitHeightCl = unitHeightCl;
    this.unitTempCl = unitTempCl;
    this.unitUricAcid = unitUricAcid;
    this.unitWeightCl = unitWeightCl;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, in which case no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitSettingsBinding>inflateInternal(inflater, R.layout.activity_unit_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitSettingsBinding>inflateInternal(inflater, R.layout.activity_unit_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_unit_settings rather than inflating a new one.
   */
  public static ActivityUnitSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from activity_unit_settings.
   */
  @Deprecated
  public static ActivityUnitSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUnitSettingsBinding)bind(component, view, R.layout.activity_unit_settings);
  }
}
