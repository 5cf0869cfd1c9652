/*
 * Gives typed access to the activity_upper_lower_threshold layout, whose only view with an id is a
 * RecyclerView. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete subclass, and the constructor stores that view in a final field. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.device.R;

/**
 * View references for activity_upper_lower_threshold, one final field for each view with an id.
 */
public abstract class ActivityUpperLowerThresholdBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that mapBindings found under
   * R.id.rlUpperLowerThreshold.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlUpperLowerThreshold;

  /**
   * The subclass passes 0 local fields, because nothing in this layout is observed.
   */
  protected ActivityUpperLowerThresholdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlUpperLowerThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlUpperLowerThreshold = rlUpperLowerThreshold;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivityUpperLowerThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpperLowerThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpperLowerThresholdBinding>inflateInternal(inflater, R.layout.activity_upper_lower_threshold, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view has no layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static ActivityUpperLowerThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpperLowerThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpperLowerThresholdBinding>inflateInternal(inflater, R.layout.activity_upper_lower_threshold, null, false, component);
  }

  /**
   * The view must be the root of activity_upper_lower_threshold, because the result is cast to
   * this type.
   */
  public static ActivityUpperLowerThresholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpperLowerThresholdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUpperLowerThresholdBinding)bind(component, view, R.layout.activity_upper_lower_threshold);
  }
}
