/*
 * Holds a typed binding for the about screen layout: final references to twelve of its views, the
 * bindable AboutO2Activity variable, and static factories that inflate the layout or bind an
 * already inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * activity_about_o2 layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views, passes them to
 * the protected constructor and implements setAbount.
 */
package com.zalrinix.o2smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrinix.o2smart.R;
import com.zalrinix.o2smart.activity.AboutO2Activity;
import com.zalrinix.o2smart.widget.titlebar.TitleBar;

public abstract class ActivityAboutO2Binding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppVersion;

  @NonNull
  public final LinearLayout linearTerms;

  @Bindable
  protected AboutO2Activity mAbount;

  @NonNull
  public final TextView rlAdminMode;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final TextView rlDisclaimer;

  @NonNull
  public final TextView rlLicense;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView valDeviceSn;

  @NonNull
  public final TextView valDeviceVer;

  /**
   * Only a subclass calls this, with every view already located; _localFieldCount is the number of
   * observable fields the base class tracks, and the subclass passes 0.
   */
  protected ActivityAboutO2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAppVersion, LinearLayout linearTerms, TextView rlAdminMode,
      RelativeLayout rlAppVersion, TextView rlDisclaimer, TextView rlLicense, TitleBar titlebar,
      TextView tvAppVersion, TextView tvPrivacy, TextView tvTerms, TextView valDeviceSn,
      TextView valDeviceVer) {
    // The base class must be constructed before the view fields are assigned, since Java requires
    // super() first and the base stores the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppVersion = aboutAppVersion;
    this.linearTerms = linearTerms;
    this.rlAdminMode = rlAdminMode;
    this.rlAppVersion = rlAppVersion;
    this.rlDisclaimer = rlDisclaimer;
    this.rlLicense = rlLicense;
    this.titlebar = titlebar;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.valDeviceSn = valDeviceSn;
    this.valDeviceVer = valDeviceVer;
  }

  /**
   * Implementations store the activity, mark it dirty and schedule a rebind, so listeners change
   * on the next binding pass rather than immediately.
   */
  public abstract void setAbount(@Nullable AboutO2Activity abount);

  @Nullable
  public AboutO2Activity getAbount() {
    return mAbount;
  }

  @NonNull
  public static ActivityAboutO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot has the usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, so the
    // result's views come from this inflation.
    return ViewDataBinding.<ActivityAboutO2Binding>inflateInternal(inflater, R.layout.activity_about_o2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutO2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere and the caller
    // must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityAboutO2Binding>inflateInternal(inflater, R.layout.activity_about_o2, null, false, component);
  }

  @NonNull
  public static ActivityAboutO2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutO2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about_o2 inflation; the cast assumes the lookup
    // returns this layout's binding type.
    return (ActivityAboutO2Binding)bind(component, view, R.layout.activity_about_o2);
  }
}
