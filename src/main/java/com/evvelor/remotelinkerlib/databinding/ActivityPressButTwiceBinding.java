/*
 * Holds typed references to the views of activity_press_but_twice: ivGif1 and ivGif2, the tvNext
 * and tvNotFlashingQuicklyTip text views, and the included toolbar as a nested binding. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id, and bind wraps
 * a view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for activity_press_but_twice, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityPressButTwiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGif1;

  @NonNull
  public final android.widget.ImageView ivGif2;

  /**
   * Nested binding of the include, not a View; the toolbar's views are its own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvNotFlashingQuicklyTip;

  /**
   * Parameters come in alphabetical order of the field names, not layout order, so a subclass must
   * match each argument by name. tvNext and tvNotFlashingQuicklyTip share the type TextView, so
   * the code would still compile if they were swapped.
   */
  protected ActivityPressButTwiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGif1, ImageView ivGif2, BaseLayoutSecondToolbarBinding toolbar, TextView tvNext, TextView tvNotFlashingQuicklyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif1 = ivGif1;
    this.ivGif2 = ivGif2;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvNotFlashingQuicklyTip = tvNotFlashingQuicklyTip;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityPressButTwiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPressButTwiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPressButTwiceBinding>inflateInternal(inflater, R.layout.activity_press_but_twice, root, attachToRoot, component);
  }

  /**
   * No parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityPressButTwiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPressButTwiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPressButTwiceBinding>inflateInternal(inflater, R.layout.activity_press_but_twice, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityPressButTwiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPressButTwiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPressButTwiceBinding)bind(component, view, R.layout.activity_press_but_twice);
  }
}
