/*
 * Binding contract for the about screen layout: it holds a non-null reference to each named view
 * and one bindable variable, the about activity, which layout expressions read. Callers get an
 * instance from inflate, which builds the view tree from activity_about, or from bind, which wraps
 * a view tree already inflated from it. Both paths hand off to the Android data binding library,
 * and the subclass it builds supplies setAc and the rebinding. The view fields are set once in the
 * constructor, so callers reach any named view without lookups, while the activity can be swapped
 * through setAc and read back through getAc.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView app;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final RelativeLayout rlAdminMode;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final RelativeLayout rlDeviceSn;

  @NonNull
  public final RelativeLayout rlDeviceVer;

  @NonNull
  public final RelativeLayout rlDisclaimer;

  @NonNull
  public final RelativeLayout rlLicense;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView valAppVersion;

  @NonNull
  public final TextView valDeviceSn;

  @NonNull
  public final TextView valDeviceVer;

  @NonNull
  public final View viewDisclaimerTop;

  /**
   * Activity whose click handler the layout uses; getAc returns whatever setAc last stored, which
   * may be null.
   */
  @Bindable
  protected AboutActivity mAc;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount goes
   * straight to the base class for its tracking of observable fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView app, ConstraintLayout clPrivacy, RelativeLayout rlAdminMode,
      RelativeLayout rlAppVersion, RelativeLayout rlDeviceSn, RelativeLayout rlDeviceVer,
      RelativeLayout rlDisclaimer, RelativeLayout rlLicense, TextView tvAppVersion,
      TextView tvDeviceSn, TextView tvLicense, TextView tvPrivacy, TextView tvTerms,
      TextView valAppVersion, TextView valDeviceSn, TextView valDeviceVer, View viewDisclaimerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app = app;
    this.clPrivacy = clPrivacy;
    this.rlAdminMode = rlAdminMode;
    this.rlAppVersion = rlAppVersion;
    this.rlDeviceSn = rlDeviceSn;
    this.rlDeviceVer = rlDeviceVer;
    this.rlDisclaimer = rlDisclaimer;
    this.rlLicense = rlLicense;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceSn = tvDeviceSn;
    this.tvLicense = tvLicense;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.valAppVersion = valAppVersion;
    this.valDeviceSn = valDeviceSn;
    this.valDeviceVer = valDeviceVer;
    this.viewDisclaimerTop = viewDisclaimerTop;
  }

  /**
   * Subclasses store the activity and schedule a rebind so listeners follow the new value.
   */
  public abstract void setAc(@Nullable AboutActivity ac);

  @Nullable
  public AboutActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; root may be null when attachToRoot is false,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_about under root and returns the binding built for that
    // layout, cast to this type.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_about; the cast relies on the library
    // producing this binding type for that layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
