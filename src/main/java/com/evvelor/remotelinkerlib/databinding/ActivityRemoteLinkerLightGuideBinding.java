/*
 * Gives typed access to the views of activity_remote_linker_light_guide: the included toolbar as
 * its own binding and the tvTip4 text view. Each static factory ends in either inflateInternal or
 * bind with this layout's id, and the concrete subclass supplies the field values. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() through, so both kinds
 * of entry point behave the same.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for activity_remote_linker_light_guide, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityRemoteLinkerLightGuideBinding extends ViewDataBinding {
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvTip4;

  /**
   * Subclasses pass in views already found in the inflated tree. The fields are final, so they are
   * assigned once here and never swapped.
   */
  protected ActivityRemoteLinkerLightGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar, TextView tvTip4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTip4 = tvTip4;
  }

  @NonNull
  public static ActivityRemoteLinkerLightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerLightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library builds for that
    // layout, cast to this type.
    return ViewDataBinding.<ActivityRemoteLinkerLightGuideBinding>inflateInternal(inflater, R.layout.activity_remote_linker_light_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteLinkerLightGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the default component, the same one the two-argument overload uses.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerLightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and gets no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityRemoteLinkerLightGuideBinding>inflateInternal(inflater, R.layout.activity_remote_linker_light_guide, null, false, component);
  }

  public static ActivityRemoteLinkerLightGuideBinding bind(@NonNull View view) {
    // Resolves the binding for a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteLinkerLightGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_remote_linker_light_guide,
    // because bind picks the binding class by this layout id.
    return (ActivityRemoteLinkerLightGuideBinding)bind(component, view, R.layout.activity_remote_linker_light_guide);
  }
}
