/*
 * Binding contract for the burn setting screen: it holds non-null references to its input fields,
 * code lock switch, scanner icon, branch code row and send button, plus one bindable variable for
 * the burn setting activity. The static inflate methods build the tree from
 * activity_buring_setting, and bind wraps a tree already inflated from that layout; both hand off
 * to the Android data binding library. A subclass implements setAc, and getAc returns the activity
 * last stored.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.BurnSettingActivity;

public abstract class ActivityBuringSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final Switch codeLockSwitch;

  @NonNull
  public final EditText etHardwareVersion;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputSN;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final RelativeLayout rlBranchCode;

  @NonNull
  public final TextView tvHardwareVersion;

  /**
   * Activity the layout binds to; may be null, and getAc returns it unchanged.
   */
  @Bindable
  protected BurnSettingActivity mAc;

  /**
   * Stores views already found in the inflated tree; _localFieldCount is passed to the base class
   * unchanged.
   */
  protected ActivityBuringSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSend, Switch codeLockSwitch, EditText etHardwareVersion, EditText inputCode,
      EditText inputSN, ImageView ivScanner, RelativeLayout rlBranchCode,
      TextView tvHardwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.codeLockSwitch = codeLockSwitch;
    this.etHardwareVersion = etHardwareVersion;
    this.inputCode = inputCode;
    this.inputSN = inputSN;
    this.ivScanner = ivScanner;
    this.rlBranchCode = rlBranchCode;
    this.tvHardwareVersion = tvHardwareVersion;
  }

  /**
   * Implementations record the activity and arrange a rebind.
   */
  public abstract void setAc(@Nullable BurnSettingActivity ac);

  @Nullable
  public BurnSettingActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityBuringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_buring_setting and casts the binding the library returns for it.
    return ViewDataBinding.<ActivityBuringSettingBinding>inflateInternal(inflater, R.layout.activity_buring_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityBuringSettingBinding>inflateInternal(inflater, R.layout.activity_buring_setting, null, false, component);
  }

  public static ActivityBuringSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuringSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_buring_setting; the cast relies on that layout
    // mapping to this binding type.
    return (ActivityBuringSettingBinding)bind(component, view, R.layout.activity_buring_setting);
  }
}
