/*
 * Holds typed references to the views of the activity_o2_interval layout and supplies static
 * factories that create or attach it. The layout has two text views, three image views, a plain
 * View and an included toolbar binding. Inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with this
 * layout id. Bind overloads attach to a view tree that is already inflated. All fields are final
 * and filled once by the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Abstract: a concrete subclass has to gather the views and pass them to the constructor.
 */
public abstract class ActivityO2IntervalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView10;

  @NonNull
  public final AppCompatTextView fourClick;

  @NonNull
  public final AppCompatImageView fourImage;

  /**
   * Typed only as View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView oneClick;

  @NonNull
  public final AppCompatImageView oneImage;

  /**
   * The binding object of the included toolbar layout rather than a view.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The parameters are positional. Exchanging two of the same type, such as fourImage and
   * oneImage, or fourClick and oneClick, would compile but swap the fields.
   */
  protected ActivityO2IntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10, AppCompatTextView fourClick,
      AppCompatImageView fourImage, View line1, AppCompatTextView oneClick,
      AppCompatImageView oneImage, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView10 = appCompatImageView10;
    this.fourClick = fourClick;
    this.fourImage = fourImage;
    this.line1 = line1;
    this.oneClick = oneClick;
    this.oneImage = oneImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityO2IntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityO2IntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the tree to root, while false only
    // borrows root's layout parameters.
    return ViewDataBinding.<ActivityO2IntervalBinding>inflateInternal(inflater, R.layout.activity_o2_interval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityO2IntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityO2IntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<ActivityO2IntervalBinding>inflateInternal(inflater, R.layout.activity_o2_interval, null, false, component);
  }

  public static ActivityO2IntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityO2IntervalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_o2_interval.
    return (ActivityO2IntervalBinding)bind(component, view, R.layout.activity_o2_interval);
  }
}
