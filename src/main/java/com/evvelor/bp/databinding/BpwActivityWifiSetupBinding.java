/*
 * Holds typed references to every id-bearing view in the bpw_activity_wifi_setup layout, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, or pass an already inflated root to bind; both inflate paths end in
 * bind. bind looks up all 48 child ids in turn under the root. It stops at the first one not found
 * and throws a NullPointerException naming it, so a returned binding never holds a null view. The
 * private constructor only copies the found views into final fields, and getRoot hands back the
 * root the lookups ran against.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvelor.bp.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every view field is final and public, so callers read views directly but cannot swap them; each
 * inflated tree needs its own binding.
 */
public final class BpwActivityWifiSetupBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final Toolbar beBpDetailToolBar;

  @NonNull
  public final TextView beToolbarTitle;

  /**
   * The eight ConstraintLayout fields from here on are separate containers, each looked up by its
   * own id. This class sets none of their visibility, so any switching between them is left to
   * callers.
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

  /**
   * Three text-entry fields follow with different declared types: etValueWifiPwd must be a
   * Material TextInputEditText in the layout, while the other two only need to be some EditText.
   */
  @NonNull
  public final EditText etValueWifiConfigName;

  @NonNull
  public final TextInputEditText etValueWifiPwd;

  @NonNull
  public final EditText etValueWifiPwdO;

  @NonNull
  public final TextView itemManualConfig;

  @NonNull
  public final ImageView ivBtSearching;

  @NonNull
  public final ImageView ivDeviceWifiState;

  @NonNull
  public final ImageView ivWifiConfigReady;

  @NonNull
  public final ImageView ivWifiHelpPage;

  @NonNull
  public final ImageView ivWifiListRefresh;

  /**
   * Declared as GifImageView from the pl.droidsonroids.gif library rather than ImageView, so
   * callers get that class's API without casting; the same holds for ivWifiStartConfig.
   */
  @NonNull
  public final GifImageView ivWifiSettingUp;

  @NonNull
  public final ImageView ivWifiSettingUpError;

  @NonNull
  public final GifImageView ivWifiStartConfig;

  @NonNull
  public final LinearLayout llWifiListEmpty;

  /**
   * The binding supplies only the RecyclerView itself; the caller must set an adapter and a layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  /**
   * Held as its own field beside etValueWifiPwd; the binding does not check that one is nested in
   * the other.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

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
  public final TextView tvTitleWifiConfig;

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

  /**
   * Typed as plain View, so its lookup succeeds for whatever widget class carries this id.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, which null-checks every argument first. The constructor itself checks
   * nothing, so the NonNull annotations hold only because of that order.
   */
  private BpwActivityWifiSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull Toolbar beBpDetailToolBar,
      @NonNull TextView beToolbarTitle, @NonNull ConstraintLayout clContainerBtSearching,
      @NonNull ConstraintLayout clContainerStartWifiConfig,
      @NonNull ConstraintLayout clContainerWifiConfig,
      @NonNull ConstraintLayout clContainerWifiConfigError,
      @NonNull ConstraintLayout clContainerWifiConfigReady,
      @NonNull ConstraintLayout clContainerWifiList,
      @NonNull ConstraintLayout clContainerWifiSettingUp,
      @NonNull ConstraintLayout clContainerWifiState, @NonNull EditText etValueWifiConfigName,
      @NonNull TextInputEditText etValueWifiPwd, @NonNull EditText etValueWifiPwdO,
      @NonNull TextView itemManualConfig, @NonNull ImageView ivBtSearching,
      @NonNull ImageView ivDeviceWifiState, @NonNull ImageView ivWifiConfigReady,
      @NonNull ImageView ivWifiHelpPage, @NonNull ImageView ivWifiListRefresh,
      @NonNull GifImageView ivWifiSettingUp, @NonNull ImageView ivWifiSettingUpError,
      @NonNull GifImageView ivWifiStartConfig, @NonNull LinearLayout llWifiListEmpty,
      @NonNull RecyclerView rvWifiList, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvBtnChangeWifiConfig, @NonNull TextView tvBtnDone,
      @NonNull TextView tvBtnDoneResult, @NonNull TextView tvBtnNext, @NonNull TextView tvBtnTryAgain,
      @NonNull TextView tvBtnWifiStartConfig, @NonNull TextView tvDeviceWifiState,
      @NonNull TextView tvLabelWifiConfigError, @NonNull TextView tvLabelWifiConfigReady,
      @NonNull TextView tvLabelWifiName, @NonNull TextView tvLabelWifiPwd,
      @NonNull TextView tvLabelWifiSettingUp, @NonNull TextView tvMsgHelpPage,
      @NonNull TextView tvTitleBtSearching, @NonNull TextView tvTitleWifiConfig,
      @NonNull TextView tvTitleWifiStartConfig, @NonNull TextView tvTitleWifiStatus,
      @NonNull TextView tvValueWifiConfigName, @NonNull TextView tvValueWifiName,
      @NonNull TextView tvWifiConfigErrorMsg, @NonNull TextView tvWifiListTitle,
      @NonNull View view) {
    // rootView arrives already cast by bind, and storing it with that type lets getRoot return a
    // ConstraintLayout with no further cast.
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beBpDetailToolBar = beBpDetailToolBar;
    this.beToolbarTitle = beToolbarTitle;
    this.clContainerBtSearching = clContainerBtSearching;
    this.clContainerStartWifiConfig = clContainerStartWifiConfig;
    this.clContainerWifiConfig = clContainerWifiConfig;
    this.clContainerWifiConfigError = clContainerWifiConfigError;
    this.clContainerWifiConfigReady = clContainerWifiConfigReady;
    this.clContainerWifiList = clContainerWifiList;
    this.clContainerWifiSettingUp = clContainerWifiSettingUp;
    this.clContainerWifiState = clContainerWifiState;
    this.etValueWifiConfigName = etValueWifiConfigName;
    this.etValueWifiPwd = etValueWifiPwd;
    this.etValueWifiPwdO = etValueWifiPwdO;
    this.itemManualConfig = itemManualConfig;
    this.ivBtSearching = ivBtSearching;
    this.ivDeviceWifiState = ivDeviceWifiState;
    this.ivWifiConfigReady = ivWifiConfigReady;
    this.ivWifiHelpPage = ivWifiHelpPage;
    this.ivWifiListRefresh = ivWifiListRefresh;
    this.ivWifiSettingUp = ivWifiSettingUp;
    this.ivWifiSettingUpError = ivWifiSettingUpError;
    this.ivWifiStartConfig = ivWifiStartConfig;
    this.llWifiListEmpty = llWifiListEmpty;
    this.rvWifiList = rvWifiList;
    this.textInputLayout = textInputLayout;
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
    this.tvTitleWifiConfig = tvTitleWifiConfig;
    this.tvTitleWifiStartConfig = tvTitleWifiStartConfig;
    this.tvTitleWifiStatus = tvTitleWifiStatus;
    this.tvValueWifiConfigName = tvValueWifiConfigName;
    this.tvValueWifiName = tvValueWifiName;
    this.tvWifiConfigErrorMsg = tvWifiConfigErrorMsg;
    this.tvWifiListTitle = tvWifiListTitle;
    this.view = view;
  }

  /**
   * Returns the exact view bind received, already cast, so no second lookup or cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout params from, and
   * the returned root is left detached for the caller to place.
   */
  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a true flag with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static BpwActivityWifiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent. parent is still passed so the root's XML layout params are built for it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.bpw_activity_wifi_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any bound id fails the same way whether it
    // was inflated or bound directly. When attachToParent is true, the root has already been added
    // to parent by this point.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. rootView itself must
   * be a ConstraintLayout, or the final cast throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static BpwActivityWifiSetupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A labelled block rather than a loop: each break jumps past the return straight to the error
    // path, and the block cannot fall through because it ends in return.
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // if the layout repeated an id, only the first view carrying it would be bound.
      id = R.id.be_action_back;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment. A view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // error.
      LinearLayout beActionBack = rootView.findViewById(id);
      if (beActionBack == null) {
        break missingId;
      }

      id = R.id.be_bp_detail_toolBar;
      // Must be the androidx.appcompat Toolbar imported above; a platform android.widget.Toolbar
      // under this id fails the cast.
      Toolbar beBpDetailToolBar = rootView.findViewById(id);
      if (beBpDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
        break missingId;
      }

      // The container lookups run in field order, so the first absent container in that order is
      // the one reported, even if later ones are missing too.
      id = R.id.cl_container_bt_searching;
      ConstraintLayout clContainerBtSearching = rootView.findViewById(id);
      if (clContainerBtSearching == null) {
        break missingId;
      }

      id = R.id.cl_container_start_wifi_config;
      ConstraintLayout clContainerStartWifiConfig = rootView.findViewById(id);
      if (clContainerStartWifiConfig == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_config;
      ConstraintLayout clContainerWifiConfig = rootView.findViewById(id);
      if (clContainerWifiConfig == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_config_error;
      ConstraintLayout clContainerWifiConfigError = rootView.findViewById(id);
      if (clContainerWifiConfigError == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_config_ready;
      ConstraintLayout clContainerWifiConfigReady = rootView.findViewById(id);
      if (clContainerWifiConfigReady == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_list;
      ConstraintLayout clContainerWifiList = rootView.findViewById(id);
      if (clContainerWifiList == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_setting_up;
      ConstraintLayout clContainerWifiSettingUp = rootView.findViewById(id);
      if (clContainerWifiSettingUp == null) {
        break missingId;
      }

      id = R.id.cl_container_wifi_state;
      ConstraintLayout clContainerWifiState = rootView.findViewById(id);
      if (clContainerWifiState == null) {
        break missingId;
      }

      id = R.id.et_value_wifi_config_name;
      EditText etValueWifiConfigName = rootView.findViewById(id);
      if (etValueWifiConfigName == null) {
        break missingId;
      }

      id = R.id.et_value_wifi_pwd;
      // Requires the Material TextInputEditText subclass; a plain EditText with this id fails the
      // cast at this assignment, before the null check runs.
      TextInputEditText etValueWifiPwd = rootView.findViewById(id);
      if (etValueWifiPwd == null) {
        break missingId;
      }

      id = R.id.et_value_wifi_pwd_o;
      EditText etValueWifiPwdO = rootView.findViewById(id);
      if (etValueWifiPwdO == null) {
        break missingId;
      }

      id = R.id.item_manual_config;
      TextView itemManualConfig = rootView.findViewById(id);
      if (itemManualConfig == null) {
        break missingId;
      }

      id = R.id.iv_bt_searching;
      ImageView ivBtSearching = rootView.findViewById(id);
      if (ivBtSearching == null) {
        break missingId;
      }

      id = R.id.iv_device_wifi_state;
      ImageView ivDeviceWifiState = rootView.findViewById(id);
      if (ivDeviceWifiState == null) {
        break missingId;
      }

      id = R.id.iv_wifi_config_ready;
      ImageView ivWifiConfigReady = rootView.findViewById(id);
      if (ivWifiConfigReady == null) {
        break missingId;
      }

      id = R.id.iv_wifi_help_page;
      ImageView ivWifiHelpPage = rootView.findViewById(id);
      if (ivWifiHelpPage == null) {
        break missingId;
      }

      id = R.id.iv_wifi_list_refresh;
      ImageView ivWifiListRefresh = rootView.findViewById(id);
      if (ivWifiListRefresh == null) {
        break missingId;
      }

      id = R.id.iv_wifi_setting_up;
      // Requires the GIF library's view class; an ordinary ImageView with this id throws
      // ClassCastException here.
      GifImageView ivWifiSettingUp = rootView.findViewById(id);
      if (ivWifiSettingUp == null) {
        break missingId;
      }

      id = R.id.iv_wifi_setting_up_error;
      ImageView ivWifiSettingUpError = rootView.findViewById(id);
      if (ivWifiSettingUpError == null) {
        break missingId;
      }

      id = R.id.iv_wifi_start_config;
      GifImageView ivWifiStartConfig = rootView.findViewById(id);
      if (ivWifiStartConfig == null) {
        break missingId;
      }

      id = R.id.ll_wifi_list_empty;
      LinearLayout llWifiListEmpty = rootView.findViewById(id);
      if (llWifiListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list;
      // Returned as found, with no adapter attached.
      RecyclerView rvWifiList = rootView.findViewById(id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_change_wifi_config;
      TextView tvBtnChangeWifiConfig = rootView.findViewById(id);
      if (tvBtnChangeWifiConfig == null) {
        break missingId;
      }

      id = R.id.tv_btn_done;
      TextView tvBtnDone = rootView.findViewById(id);
      if (tvBtnDone == null) {
        break missingId;
      }

      id = R.id.tv_btn_done_result;
      TextView tvBtnDoneResult = rootView.findViewById(id);
      if (tvBtnDoneResult == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = rootView.findViewById(id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_btn_try_again;
      TextView tvBtnTryAgain = rootView.findViewById(id);
      if (tvBtnTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_btn_wifi_start_config;
      TextView tvBtnWifiStartConfig = rootView.findViewById(id);
      if (tvBtnWifiStartConfig == null) {
        break missingId;
      }

      id = R.id.tv_device_wifi_state;
      TextView tvDeviceWifiState = rootView.findViewById(id);
      if (tvDeviceWifiState == null) {
        break missingId;
      }

      id = R.id.tv_label_wifi_config_error;
      TextView tvLabelWifiConfigError = rootView.findViewById(id);
      if (tvLabelWifiConfigError == null) {
        break missingId;
      }

      id = R.id.tv_label_wifi_config_ready;
      TextView tvLabelWifiConfigReady = rootView.findViewById(id);
      if (tvLabelWifiConfigReady == null) {
        break missingId;
      }

      id = R.id.tv_label_wifi_name;
      TextView tvLabelWifiName = rootView.findViewById(id);
      if (tvLabelWifiName == null) {
        break missingId;
      }

      id = R.id.tv_label_wifi_pwd;
      TextView tvLabelWifiPwd = rootView.findViewById(id);
      if (tvLabelWifiPwd == null) {
        break missingId;
      }

      id = R.id.tv_label_wifi_setting_up;
      TextView tvLabelWifiSettingUp = rootView.findViewById(id);
      if (tvLabelWifiSettingUp == null) {
        break missingId;
      }

      id = R.id.tv_msg_help_page;
      TextView tvMsgHelpPage = rootView.findViewById(id);
      if (tvMsgHelpPage == null) {
        break missingId;
      }

      id = R.id.tv_title_bt_searching;
      TextView tvTitleBtSearching = rootView.findViewById(id);
      if (tvTitleBtSearching == null) {
        break missingId;
      }

      id = R.id.tv_title_wifi_config;
      TextView tvTitleWifiConfig = rootView.findViewById(id);
      if (tvTitleWifiConfig == null) {
        break missingId;
      }

      id = R.id.tv_title_wifi_start_config;
      TextView tvTitleWifiStartConfig = rootView.findViewById(id);
      if (tvTitleWifiStartConfig == null) {
        break missingId;
      }

      id = R.id.tv_title_wifi_status;
      TextView tvTitleWifiStatus = rootView.findViewById(id);
      if (tvTitleWifiStatus == null) {
        break missingId;
      }

      id = R.id.tv_value_wifi_config_name;
      TextView tvValueWifiConfigName = rootView.findViewById(id);
      if (tvValueWifiConfigName == null) {
        break missingId;
      }

      id = R.id.tv_value_wifi_name;
      TextView tvValueWifiName = rootView.findViewById(id);
      if (tvValueWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_config_error_msg;
      TextView tvWifiConfigErrorMsg = rootView.findViewById(id);
      if (tvWifiConfigErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_wifi_list_title;
      TextView tvWifiListTitle = rootView.findViewById(id);
      if (tvWifiListTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; since the type is plain View, only absence can fail it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // arguments share the TextView type, so swapping two compiles cleanly and silently binds
      // fields to the wrong views. The root cast runs only after all lookups succeed.
      return new BpwActivityWifiSetupBinding((ConstraintLayout) rootView, beActionBack,
          beBpDetailToolBar, beToolbarTitle, clContainerBtSearching, clContainerStartWifiConfig,
          clContainerWifiConfig, clContainerWifiConfigError, clContainerWifiConfigReady,
          clContainerWifiList, clContainerWifiSettingUp, clContainerWifiState,
          etValueWifiConfigName, etValueWifiPwd, etValueWifiPwdO, itemManualConfig, ivBtSearching,
          ivDeviceWifiState, ivWifiConfigReady, ivWifiHelpPage, ivWifiListRefresh, ivWifiSettingUp,
          ivWifiSettingUpError, ivWifiStartConfig, llWifiListEmpty, rvWifiList, textInputLayout,
          tvBtnChangeWifiConfig, tvBtnDone, tvBtnDoneResult, tvBtnNext, tvBtnTryAgain,
          tvBtnWifiStartConfig, tvDeviceWifiState, tvLabelWifiConfigError, tvLabelWifiConfigReady,
          tvLabelWifiName, tvLabelWifiPwd, tvLabelWifiSettingUp, tvMsgHelpPage, tvTitleBtSearching,
          tvTitleWifiConfig, tvTitleWifiStartConfig, tvTitleWifiStatus, tvValueWifiConfigName,
          tvValueWifiName, tvWifiConfigErrorMsg, tvWifiListTitle, view);
    }
    // Only reached through a break, with id holding the first id not found. getResourceName turns
    // it into a package:id/entry name, for example one ending in id/be_action_back when the back
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; an incomplete
    // layout surfaces as a runtime crash at binding time unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
