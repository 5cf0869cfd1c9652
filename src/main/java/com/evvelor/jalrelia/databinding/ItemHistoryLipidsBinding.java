/*
 * Holds typed references to the views of the item_history_lipids layout and provides static ways
 * to obtain them. Inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_history_lipids. Bind overloads call ViewDataBinding.bind with that id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). ItemHistoryLipidsBindingImpl
 * resolves each view from its slot array before calling the protected constructor, so the fields
 * never change after construction.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ItemHistoryLipidsBinding extends ViewDataBinding {
  @NonNull
  public final TextView chol;

  /**
   * Root view. The implementation reads it from slot 0 and clears its tag.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectIc;

  /**
   * Typed as a plain View rather than a widget subclass. The implementation takes it from slot 7.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView trig;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView x1;

  @NonNull
  public final TextView x2;

  /**
   * The parameter order must match the order in which ItemHistoryLipidsBindingImpl passes its cast
   * slots. Swapping two TextView arguments would compile but would connect the wrong views.
   */
  protected ItemHistoryLipidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chol, LinearLayout item, AppCompatImageView iv, ImageView ivSelectIc, View line,
      AppCompatImageView star, TextView trig, TextView tv1, TextView tv2, TextView tvDate,
      TextView tvName, TextView x1, TextView x2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chol = chol;
    this.item = item;
    this.iv = iv;
    this.ivSelectIc = ivSelectIc;
    this.line = line;
    this.star = star;
    this.trig = trig;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.x1 = x1;
    this.x2 = x2;
  }

  @NonNull
  public static ItemHistoryLipidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout params.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryLipidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryLipidsBinding>inflateInternal(inflater, R.layout.item_history_lipids, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryLipidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryLipidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryLipidsBinding>inflateInternal(inflater, R.layout.item_history_lipids, null, false, component);
  }

  public static ItemHistoryLipidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_history_lipids, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHistoryLipidsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryLipidsBinding)bind(component, view, R.layout.item_history_lipids);
  }
}
