/*
 * Declares the typed handle for the bpw_activity_wifi_setup layout: a screen of several
 * ConstraintLayout containers plus a password field, a RecyclerView list and an included toolbar.
 * Every public final field is assigned once by the protected constructor, which the layout's
 * implementation subclass calls with views pulled from the inflated tree. Callers get an instance
 * through the inflate overloads, which inflate this layout, or through the bind overloads, which
 * wrap a view already inflated from it. The overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class BpwActivityWifiSetupBinding extends ViewDataBinding {
  /**
   * Each field below is one view or nested binding from the layout, non-null and fixed for the
   * binding's lifetime; this class sets no values on them, so visibility and text are up to the
   * caller.
   */
  @NonNull
  public final ConstraintLayout clContainerBtSearching;

  @NonNull
  public final ConstraintLayout clContainerStartWifiConfig;

  @NonNull
  public final ConstraintLayout clContainerWifiConfig;

  @NonNull
  public final ConstraintLayout clContainerWifiConfigError;

  @NonNull
  public final ConstraintLayout clContainerWifiConfigReady;

  @NonNull
  public final ConstraintLayout clContainerWifiList;

  @NonNull
  public final ConstraintLayout clContainerWifiSettingUp;

  @NonNull
  public final ConstraintLayout clContainerWifiState;

  @NonNull
  public final ConstraintLayout clWifiPsd;

  @NonNull
  public final EditText etValueWifiConfigName;

  @NonNull
  public final TextInputEditText etValueWifiPwd;

  @NonNull
  public final ImageView ivBtSearching;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceWifiState;

  @NonNull
  public final ImageView ivWifiConfigReady;

  @NonNull
  public final ImageView ivWifiHelpPage;

  @NonNull
  public final ImageView ivWifiSettingUp;

  @NonNull
  public final ImageView ivWifiSettingUpError;

  @NonNull
  public final ImageView ivWifiStartConfig;

  @NonNull
  public final LinearLayout llWifiListEmpty;

  /**
   * Shows no rows until a caller attaches an adapter; nothing in this class sets one.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * A nested binding for an included layout, not a View: reach its views through its own fields,
   * and use toolbar.getRoot() for the view itself, for example to change its visibility.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvBtnChangeWifiConfig;

  @NonNull
  public final TextView tvBtnDone;

  @NonNull
  public final TextView tvBtnDoneResult;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnTryAgain;

  @NonNull
  public final TextView tvBtnWifiStartConfig;

  @NonNull
  public final TextView tvDeviceWifiState;

  @NonNull
  public final TextView tvLabelWifiConfigError;

  @NonNull
  public final TextView tvLabelWifiConfigReady;

  @NonNull
  public final TextView tvLabelWifiName;

  @NonNull
  public final TextView tvLabelWifiPwd;

  @NonNull
  public final TextView tvLabelWifiSettingUp;

  @NonNull
  public final TextView tvMsgHelpPage;

  @NonNull
  public final TextView tvTitleBtSearching;

  @NonNull
  public final TextView tvTitleWifiStartConfig;

  @NonNull
  public final TextView tvTitleWifiStatus;

  @NonNull
  public final TextView tvValueWifiConfigName;

  @NonNull
  public final TextView tvValueWifiName;

  @NonNull
  public final TextView tvWifiConfigErrorMsg;

  @NonNull
  public final TextView tvWifiListTitle;

  @NonNull
  public final TextView tvWifiPwdHint;

  /**
   * Parameters are in alphabetical field order, so the subclass must pass its views in that order;
   * toolbar arrives as an already built binding rather than a view.
   */
  protected BpwActivityWifiSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainerBtSearching, ConstraintLayout clContainerStartWifiConfig,
      ConstraintLayout clContainerWifiConfig, ConstraintLayout clContainerWifiConfigError,
      ConstraintLayout clContainerWifiConfigReady, ConstraintLayout clContainerWifiList,
      ConstraintLayout clContainerWifiSettingUp, ConstraintLayout clContainerWifiState,
      ConstraintLayout clWifiPsd, EditText etValueWifiConfigName,
      TextInputEditText etValueWifiPwd, ImageView ivBtSearching, ImageView ivDevice,
      ImageView ivDeviceWifiState, ImageView ivWifiConfigReady, ImageView ivWifiHelpPage,
      ImageView ivWifiSettingUp, ImageView ivWifiSettingUpError, ImageView ivWifiStartConfig,
      LinearLayout llWifiListEmpty, RecyclerView rvWifiList, TextInputLayout textInputLayout,
      BaseLayoutSecondToolbarBinding toolbar, TextView tvBtnChangeWifiConfig, TextView tvBtnDone,
      TextView tvBtnDoneResult, TextView tvBtnNext, TextView tvBtnTryAgain,
      TextView tvBtnWifiStartConfig, TextView tvDeviceWifiState, TextView tvLabelWifiConfigError,
      TextView tvLabelWifiConfigReady, TextView tvLabelWifiName, TextView tvLabelWifiPwd,
      TextView tvLabelWifiSettingUp, TextView tvMsgHelpPage, TextView tvTitleBtSearching,
      TextView tvTitleWifiStartConfig, TextView tvTitleWifiStatus, TextView tvValueWifiConfigName,
      TextView tvValueWifiName, TextView tvWifiConfigErrorMsg, TextView tvWifiListTitle,
      TextView tvWifiPwdHint) {
    // The component and local field count go straight to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerBtSearching = clContainerBtSearching;
    this.clContainerStartWifiConfig = clContainerStartWifiConfig;
    this.clContainerWifiConfig = clContainerWifiConfig;
    this.clContainerWifiConfigError = clContainerWifiConfigError;
    this.clContainerWifiConfigReady = clContainerWifiConfigReady;
    this.clContainerWifiList = clContainerWifiList;
    this.clContainerWifiSettingUp = clContainerWifiSettingUp;
    this.clContainerWifiState = clContainerWifiState;
    this.clWifiPsd = clWifiPsd;
    this.etValueWifiConfigName = etValueWifiConfigName;
    this.etValueWifiPwd = etValueWifiPwd;
    this.ivBtSearching = ivBtSearching;
    this.ivDevice = ivDevice;
    this.ivDeviceWifiState = ivDeviceWifiState;
    this.ivWifiConfigReady = ivWifiConfigReady;
    this.ivWifiHelpPage = ivWifiHelpPage;
    this.ivWifiSettingUp = ivWifiSettingUp;
    this.ivWifiSettingUpError = ivWifiSettingUpError;
    this.ivWifiStartConfig = ivWifiStartConfig;
    this.llWifiListEmpty = llWifiListEmpty;
    this.rvWifiList = rvWifiList;
    this.textInputLayout = textInputLayout;
    // Holds the included layout's binding, so the toolbar's views stay reachable as toolbar's own
    // fields.
    this.toolbar = toolbar;
    this.tvBtnChangeWifiConfig = tvBtnChangeWifiConfig;
    this.tvBtnDone = tvBtnDone;
    this.tvBtnDoneResult = tvBtnDoneResult;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnTryAgain = tvBtnTryAgain;
    this.tvBtnWifiStartConfig = tvBtnWifiStartConfig;
    this.tvDeviceWifiState = tvDeviceWifiState;
    this.tvLabelWifiConfigError = tvLabelWifiConfigError;
    this.tvLabelWifiConfigReady = tvLabelWifiConfigReady;
    this.tvLabelWifiName = tvLabelWifiName;
    this.tvLabelWifiPwd = tvLabelWifiPwd;
    this.tvLabelWifiSettingUp = tvLabelWifiSettingUp;
    this.tvMsgHelpPage = tvMsgHelpPage;
    this.tvTitleBtSearching = tvTitleBtSearching;
    this.tvTitleWifiStartConfig = tvTitleWifiStartConfig;
    this.tvTitleWifiStatus = tvTitleWifiStatus;
    this.tvValueWifiConfigName = tvValueWifiConfigName;
    this.tvValueWifiName = tvValueWifiName;
    this.tvWifiConfigErrorMsg = tvWifiConfigErrorMsg;
    this.tvWifiListTitle = tvWifiListTitle;
    this.tvWifiPwdHint = tvWifiPwdHint;
  }

  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; a caller who never set one passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bpw_activity_wifi_setup into root when attachToRoot is true; otherwise root is used
    // only for layout parameters, and the caller must add the view.
    return ViewDataBinding.<BpwActivityWifiSetupBinding>inflateInternal(inflater, R.layout.bpw_activity_wifi_setup, root, attachToRoot, component);
  }

  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller later places getRoot() where it belongs, for example
    // through an activity's setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: layout_ attributes on the root stay unresolved until the view
    // gets a parent.
    return ViewDataBinding.<BpwActivityWifiSetupBinding>inflateInternal(inflater, R.layout.bpw_activity_wifi_setup, null, false, component);
  }

  public static BpwActivityWifiSetupBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component; see the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BpwActivityWifiSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against bpw_activity_wifi_setup and casts it; the view must be
    // that layout's root for the cast to succeed.
    return (BpwActivityWifiSetupBinding)bind(component, view, R.layout.bpw_activity_wifi_setup);
  }
}
