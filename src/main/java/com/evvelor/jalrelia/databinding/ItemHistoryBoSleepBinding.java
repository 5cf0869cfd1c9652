/*
 * Exposes typed, final references to the views of the item_history_bo_sleep layout, so callers can
 * reach each child directly. Among them are three ConstraintLayout groups and the tvQuality,
 * tvSpo2 and tvPr text views. An inflate overload builds the layout, or bind wraps a root that is
 * already inflated. Either path ends in ViewDataBinding helpers that create the concrete subclass
 * and pass the found views to the protected constructor.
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

/**
 * Abstract: callers never construct it, they receive the concrete subclass from inflate or bind.
 */
public abstract class ItemHistoryBoSleepBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the alphabetical order of the field names; a subclass that passes them out
   * of order sets fields to the wrong views.
   */
  protected ItemHistoryBoSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctl1, ConstraintLayout ctl2, ConstraintLayout ctl3, LinearLayout item,
      AppCompatImageView iv, ImageView ivSelectIc, AppCompatImageView star, TextView textView15,
      TextView textView18, TextView tvDate, TextView tvName, TextView tvPr, TextView tvQuality,
      TextView tvSpo2, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPr = tvPr;
    this.tvQuality = tvQuality;
    this.tvSpo2 = tvSpo2;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemHistoryBoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBoSleepBinding>inflateInternal(inflater, R.layout.item_history_bo_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBoSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBoSleepBinding>inflateInternal(inflater, R.layout.item_history_bo_sleep, null, false, component);
  }

  public static ItemHistoryBoSleepBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_history_bo_sleep layout, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBoSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built, which is why the cast holds.
    return (ItemHistoryBoSleepBinding)bind(component, view, R.layout.item_history_bo_sleep);
  }
}
