/*
 * Declares the typed handles for the fd_fragment_settings screen: the binding of an included
 * toolbar, ten RelativeLayout rows, a sound switch and several labels. It also holds one bindable
 * variable that stores the settings fragment. Callers inflate or bind through the static
 * factories, then hand over the fragment with setCtx so that row taps can reach it. The concrete
 * subclass implements setCtx and the click wiring, and getCtx only reads back the last value set.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.fragment.FdSettingFragment;

public abstract class FdFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView deviceName;

  /**
   * This is the binding of the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final FdToolbarBinding fdToolbar;

  @NonNull
  public final RelativeLayout rlAddNoBlue;

  @NonNull
  public final RelativeLayout rlAddOtherRemoteViewFd;

  @NonNull
  public final RelativeLayout rlBuyAccessories;

  @NonNull
  public final RelativeLayout rlChooseDevice;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlNewProducts;

  @NonNull
  public final RelativeLayout rlReference;

  @NonNull
  public final RelativeLayout rlSettingAbout;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlVisitWellue;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final TextView tvChooseDevice;

  @NonNull
  public final TextView tvSettingAbout;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvVisitWellue;

  @Bindable
  protected FdSettingFragment mCtx;

  /**
   * Receives the views in the listed order, which the subclass fills slot by slot;
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected FdFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView deviceName, FdToolbarBinding fdToolbar, RelativeLayout rlAddNoBlue,
      RelativeLayout rlAddOtherRemoteViewFd, RelativeLayout rlBuyAccessories,
      RelativeLayout rlChooseDevice, RelativeLayout rlCustomerService, RelativeLayout rlNewProducts,
      RelativeLayout rlReference, RelativeLayout rlSettingAbout, RelativeLayout rlSwitch,
      RelativeLayout rlVisitWellue, Switch soundSwitch, TextView tvChooseDevice,
      TextView tvSettingAbout, TextView tvSwitch, TextView tvVisitWellue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.deviceName = deviceName;
    this.fdToolbar = fdToolbar;
    this.rlAddNoBlue = rlAddNoBlue;
    this.rlAddOtherRemoteViewFd = rlAddOtherRemoteViewFd;
    this.rlBuyAccessories = rlBuyAccessories;
    this.rlChooseDevice = rlChooseDevice;
    this.rlCustomerService = rlCustomerService;
    this.rlNewProducts = rlNewProducts;
    this.rlReference = rlReference;
    this.rlSettingAbout = rlSettingAbout;
    this.rlSwitch = rlSwitch;
    this.rlVisitWellue = rlVisitWellue;
    this.soundSwitch = soundSwitch;
    this.tvChooseDevice = tvChooseDevice;
    this.tvSettingAbout = tvSettingAbout;
    this.tvSwitch = tvSwitch;
    this.tvVisitWellue = tvVisitWellue;
  }

  /**
   * The implementation stores the fragment, marks it dirty and requests a rebind; null is accepted
   * and turns row taps into no-ops.
   */
  public abstract void setCtx(@Nullable FdSettingFragment ctx);

  /**
   * Returns null until setCtx has been called.
   */
  @Nullable
  public FdSettingFragment getCtx() {
    return mCtx;
  }

  @NonNull
  public static FdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates, and the cast relies on
    // that mapping.
    return ViewDataBinding.<FdFragmentSettingsBinding>inflateInternal(inflater, R.layout.fd_fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout attributes
    // are not yet applied.
    return ViewDataBinding.<FdFragmentSettingsBinding>inflateInternal(inflater, R.layout.fd_fragment_settings, null, false, component);
  }

  public static FdFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdFragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast narrows the result to this type.
    return (FdFragmentSettingsBinding)bind(component, view, R.layout.fd_fragment_settings);
  }
}
