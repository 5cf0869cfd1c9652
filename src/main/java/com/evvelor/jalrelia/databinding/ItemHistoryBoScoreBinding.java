/*
 * Exposes typed, final references to the views of the item_history_bo_score layout, including the
 * three ConstraintLayout groups and the text views inside them, so callers reach each child
 * directly. An inflate overload creates the layout, or bind wraps one that is already inflated.
 * Both go through ViewDataBinding helpers that build the concrete subclass and hand the found
 * views to the protected constructor, where each field is set once.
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
 * Fields are final, so the references fixed at construction last for the binding's lifetime.
 */
public abstract class ItemHistoryBoScoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  /**
   * Root of the layout; the other views lie inside it.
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
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvLowestO2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUnit;

  protected ItemHistoryBoScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctl1, ConstraintLayout ctl2, ConstraintLayout ctl3, LinearLayout item,
      AppCompatImageView iv, ImageView ivSelectIc, AppCompatImageView star, TextView textView15,
      TextView textView18, TextView tvDate, TextView tvDrop, TextView tvLowestO2, TextView tvName,
      TextView tvScore, TextView tvUnit) {
    // _localFieldCount tells the base class how many observable fields to track; the base class is
    // set up before any view is stored.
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
    this.tvDrop = tvDrop;
    this.tvLowestO2 = tvLowestO2;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemHistoryBoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new row; with attachToRoot true the row is also added to root.
    return ViewDataBinding.<ItemHistoryBoScoreBinding>inflateInternal(inflater, R.layout.item_history_bo_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached, and its XML root's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ItemHistoryBoScoreBinding>inflateInternal(inflater, R.layout.item_history_bo_score, null, false, component);
  }

  public static ItemHistoryBoScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBoScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_history_bo_score layout; the layout id selects
    // which binding is built, which is why the cast holds.
    return (ItemHistoryBoScoreBinding)bind(component, view, R.layout.item_history_bo_score);
  }
}
