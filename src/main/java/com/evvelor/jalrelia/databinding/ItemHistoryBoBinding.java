/*
 * Exposes typed, final references to the views of the item_history_bo layout, so callers can reach
 * each child without searching the view tree. Instances come either from an inflate overload,
 * which creates the layout, or from bind, which wraps a root that is already inflated. Both routes
 * end in ViewDataBinding helpers that build the concrete subclass and pass the found views to the
 * protected constructor, which stores each one once.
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
 * Subclasses must pass the views in exactly the declared parameter order, since each argument goes
 * straight into the field of that name.
 */
public abstract class ItemHistoryBoBinding extends ViewDataBinding {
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
  public final TextView tvBo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit1;

  protected ItemHistoryBoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc,
      AppCompatImageView star, TextView tvBo, TextView tvDate, TextView tvName, TextView tvPr,
      TextView tvUnit, TextView tvUnit1) {
    // The base class is set up with the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvBo = tvBo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPr = tvPr;
    this.tvUnit = tvUnit;
    this.tvUnit1 = tvUnit1;
  }

  @NonNull
  public static ItemHistoryBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new row is added to root at once; otherwise a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBoBinding>inflateInternal(inflater, R.layout.item_history_bo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBoBinding>inflateInternal(inflater, R.layout.item_history_bo, null, false, component);
  }

  public static ItemHistoryBoBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated item_history_bo layout, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryBoBinding)bind(component, view, R.layout.item_history_bo);
  }
}
