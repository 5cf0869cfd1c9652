/*
 * Holds typed references to the views of the item_history_temp layout and provides static ways to
 * create or attach them. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_history_temp. Each bind overload reaches ViewDataBinding.bind with the same id.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). A subclass finds
 * and casts the views and calls the protected constructor, which assigns all seventeen final
 * fields once.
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

public abstract class ItemHistoryTempBinding extends ViewDataBinding {
  /**
   * Root container of the item. The other fields are views found inside this layout.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivObject;

  /**
   * Typed as a plain ImageView, while iv, ivObject and star are AppCompatImageView. A subclass
   * must cast each view to exactly these types.
   */
  @NonNull
  public final ImageView ivSelectIc;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMaxText;

  @NonNull
  public final TextView tvMaxUnit;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinText;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUnit;

  /**
   * Arguments are stored in the order given. Many are TextView, so a subclass that passes them in
   * the wrong order still compiles but connects the wrong views to fields.
   */
  protected ItemHistoryTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, AppCompatImageView iv, AppCompatImageView ivObject, ImageView ivSelectIc,
      AppCompatImageView star, TextView tvDate, TextView tvMaxTemp, TextView tvMaxText,
      TextView tvMaxUnit, TextView tvMinTemp, TextView tvMinText, TextView tvMinUnit, TextView tvName,
      TextView tvObject, TextView tvPoint, TextView tvTemp, TextView tvUnit) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.iv = iv;
    this.ivObject = ivObject;
    this.ivSelectIc = ivSelectIc;
    this.star = star;
    this.tvDate = tvDate;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxText = tvMaxText;
    this.tvMaxUnit = tvMaxUnit;
    this.tvMinTemp = tvMinTemp;
    this.tvMinText = tvMinText;
    this.tvMinUnit = tvMinUnit;
    this.tvName = tvName;
    this.tvObject = tvObject;
    this.tvPoint = tvPoint;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemHistoryTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout params and the caller adds the view later.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTempBinding>inflateInternal(inflater, R.layout.item_history_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root has no parent-derived
   * layout params yet.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTempBinding>inflateInternal(inflater, R.layout.item_history_temp, null, false, component);
  }

  /**
   * Uses the default component and expects a view inflated from item_history_temp.
   */
  public static ItemHistoryTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and R.layout.item_history_temp to ViewDataBinding.bind and casts the result to
   * this type.
   */
  @Deprecated
  public static ItemHistoryTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryTempBinding)bind(component, view, R.layout.item_history_temp);
  }
}
