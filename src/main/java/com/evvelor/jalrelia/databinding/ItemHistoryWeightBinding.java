/*
 * Exposes the views of the item_history_weight layout as final fields and offers static ways to
 * get an instance. A caller can inflate from a LayoutInflater, with or without a parent, or bind
 * to a view already inflated from that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_history_weight. The data binding
 * library then builds the concrete subclass, such as ItemHistoryWeightBindingImpl, which fills the
 * fields through the protected constructor. Callers read views such as tvWeightValue or tvBmiValue
 * straight from the returned object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ItemHistoryWeightBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null. Which view lands in
   * which field is decided by the subclass's slot indexes, not by the order of fields here.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  /**
   * In ItemHistoryWeightBindingImpl this is slot 0, the LinearLayout at the root of the row.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvBodyFatValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * The subclass call must pass arguments in exactly this order. Many parameters share the
   * TextView type, so swapping two of them still compiles but points fields at the wrong views.
   */
  protected ItemHistoryWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout ctl1, ConstraintLayout ctl2,
      ConstraintLayout ctl3, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc,
      AppCompatImageView star, TextView tv2, TextView tvBmiValue, TextView tvBodyFat,
      TextView tvBodyFatValue, TextView tvDate, TextView tvName, TextView tvUnit3,
      TextView tvWeightUnit, TextView tvWeightValue) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemHistoryWeightBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tv2 = tv2;
    this.tvBmiValue = tvBmiValue;
    this.tvBodyFat = tvBodyFat;
    this.tvBodyFatValue = tvBodyFatValue;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvUnit3 = tvUnit3;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
  }

  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, using the default component kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<ItemHistoryWeightBinding>inflateInternal(inflater, R.layout.item_history_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned tree is detached; the caller must add it to
    // a parent itself.
    return ViewDataBinding.<ItemHistoryWeightBinding>inflateInternal(inflater, R.layout.item_history_weight, null, false, component);
  }

  public static ItemHistoryWeightBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, for example a row view created
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.item_history_weight. The layout id
    // tells the library which binding to build, which is what makes this cast hold.
    return (ItemHistoryWeightBinding)bind(component, view, R.layout.item_history_weight);
  }
}
