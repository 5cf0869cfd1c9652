/*
 * Exposes typed, final references to the views of the item_history_bp layout, so callers reach
 * each child without searching the tree. These include the tvSysDia, tvBpValue and tvPrValue text
 * views and the plain viewBpPoint view. Instances come from an inflate overload, which builds the
 * layout, or from bind, which wraps an already inflated root. Both use ViewDataBinding helpers
 * that create the concrete subclass and pass the views to the protected constructor, which stores
 * each one once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Every field is final, so a binding always points at the views it was built with.
 */
public abstract class ItemHistoryBpBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrLabel;

  @NonNull
  public final TextView tvPrUnit;

  @NonNull
  public final TextView tvPrValue;

  @NonNull
  public final TextView tvSysDia;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBpPoint;

  protected ItemHistoryBpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc,
      AppCompatImageView star, TextView tvAvg, TextView tvBpUnit, TextView tvBpValue, TextView tvDate,
      TextView tvLevel, TextView tvName, TextView tvPrLabel, TextView tvPrUnit, TextView tvPrValue,
      TextView tvSysDia, View viewBpPoint) {
    // The base class is set up with the component and root before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvAvg = tvAvg;
    this.tvBpUnit = tvBpUnit;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPrLabel = tvPrLabel;
    this.tvPrUnit = tvPrUnit;
    this.tvPrValue = tvPrValue;
    this.tvSysDia = tvSysDia;
    this.viewBpPoint = viewBpPoint;
  }

  @NonNull
  public static ItemHistoryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is also added to root; otherwise a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBpBinding>inflateInternal(inflater, R.layout.item_history_bp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row comes back detached, for the caller to add later.
    return ViewDataBinding.<ItemHistoryBpBinding>inflateInternal(inflater, R.layout.item_history_bp, null, false, component);
  }

  public static ItemHistoryBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_history_bp layout; the layout id picks the binding
    // built, which is why the cast holds.
    return (ItemHistoryBpBinding)bind(component, view, R.layout.item_history_bp);
  }
}
