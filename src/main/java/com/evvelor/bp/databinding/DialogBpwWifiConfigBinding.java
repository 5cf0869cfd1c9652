/*
 * Wraps the views of the dialog_bpw_wifi_config layout in one object, so callers reach each of its
 * 25 named child views through a typed final field instead of looking them up by ID. Callers
 * either start from an inflate overload, which inflates the layout and hands the new root to bind,
 * or call bind directly on a root they already hold. bind resolves every required ID under that
 * root in a fixed order. It builds the instance only when all 25 are present; otherwise it throws,
 * naming the first absent ID. Once built, the instance holds no other state and its references
 * never change.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogBpwWifiConfigBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the supplied
   * root to ConstraintLayout, so this field holds that type in every instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields are separate containers inside the root; this class only
   * holds the references and never touches their visibility or content.
   */
  @NonNull
  public final ConstraintLayout clContainerStartWifiConfig;

  @NonNull
  public final ConstraintLayout clContainerWifiConfig;

  @NonNull
  public final ConstraintLayout clContainerWifiConfigResult;

  @NonNull
  public final ConstraintLayout clContainerWifiList;

  @NonNull
  public final ConstraintLayout clContainerWifiSettingUp;

  @NonNull
  public final EditText etValueWifiName;

  @NonNull
  public final EditText etValueWifiPwd;

  @NonNull
  public final TextView itemManualConfig;

  @NonNull
  public final ImageView ivResultErrorIcon;

  @NonNull
  public final GifImageView ivWifiSettingUp;

  @NonNull
  public final ImageView ivWifiSettingUpResult;

  @NonNull
  public final GifImageView ivWifiStartConfig;

  /**
   * No adapter is attached here; the binding only stores the reference it found under
   * rv_wifi_list.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnDone;

  @NonNull
  public final TextView tvBtnDoneResult;

  @NonNull
  public final TextView tvBtnDoneResultError;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnWifiStartConfig;

  @NonNull
  public final TextView tvLabelWifiName;

  @NonNull
  public final TextView tvLabelWifiPwd;

  @NonNull
  public final TextView tvLabelWifiSettingUp;

  @NonNull
  public final TextView tvLabelWifiSettingUpResult;

  @NonNull
  public final TextView tvValueWifiName;

  @NonNull
  public final TextView tvWifiListTitle;

  /**
   * Private, so instances come only from bind, and it stores each argument unchanged. The argument
   * order must match the call at the end of bind: many neighbouring parameters share a type, so a
   * swap would still compile but would bind the wrong views.
   */
  private DialogBpwWifiConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerStartWifiConfig,
      @NonNull ConstraintLayout clContainerWifiConfig,
      @NonNull ConstraintLayout clContainerWifiConfigResult,
      @NonNull ConstraintLayout clContainerWifiList,
      @NonNull ConstraintLayout clContainerWifiSettingUp, @NonNull EditText etValueWifiName,
      @NonNull EditText etValueWifiPwd, @NonNull TextView itemManualConfig,
      @NonNull ImageView ivResultErrorIcon, @NonNull GifImageView ivWifiSettingUp,
      @NonNull ImageView ivWifiSettingUpResult, @NonNull GifImageView ivWifiStartConfig,
      @NonNull RecyclerView rvWifiList, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnDone,
      @NonNull TextView tvBtnDoneResult, @NonNull TextView tvBtnDoneResultError,
      @NonNull TextView tvBtnNext, @NonNull TextView tvBtnWifiStartConfig,
      @NonNull TextView tvLabelWifiName, @NonNull TextView tvLabelWifiPwd,
      @NonNull TextView tvLabelWifiSettingUp, @NonNull TextView tvLabelWifiSettingUpResult,
      @NonNull TextView tvValueWifiName, @NonNull TextView tvWifiListTitle) {
    this.rootView = rootView;
    this.clContainerStartWifiConfig = clContainerStartWifiConfig;
    this.clContainerWifiConfig = clContainerWifiConfig;
    this.clContainerWifiConfigResult = clContainerWifiConfigResult;
    this.clContainerWifiList = clContainerWifiList;
    this.clContainerWifiSettingUp = clContainerWifiSettingUp;
    this.etValueWifiName = etValueWifiName;
    this.etValueWifiPwd = etValueWifiPwd;
    this.itemManualConfig = itemManualConfig;
    this.ivResultErrorIcon = ivResultErrorIcon;
    this.ivWifiSettingUp = ivWifiSettingUp;
    this.ivWifiSettingUpResult = ivWifiSettingUpResult;
    this.ivWifiStartConfig = ivWifiStartConfig;
    this.rvWifiList = rvWifiList;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnDone = tvBtnDone;
    this.tvBtnDoneResult = tvBtnDoneResult;
    this.tvBtnDoneResultError = tvBtnDoneResultError;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnWifiStartConfig = tvBtnWifiStartConfig;
    this.tvLabelWifiName = tvLabelWifiName;
    this.tvLabelWifiPwd = tvLabelWifiPwd;
    this.tvLabelWifiSettingUp = tvLabelWifiSettingUp;
    this.tvLabelWifiSettingUpResult = tvLabelWifiSettingUpResult;
    this.tvValueWifiName = tvValueWifiName;
    this.tvWifiListTitle = tvWifiListTitle;
  }

  /**
   * Returns the same root object that bind received, so the binding and the inflated hierarchy
   * refer to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no LayoutParams for the root and its layout_*
   * attributes take effect only once some container adds it; the result is detached.
   */
  @NonNull
  public static DialogBpwWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView is called on null and throws
   * NullPointerException. A non-null parent with attachToParent false still lets the inflater
   * build LayoutParams for the root without attaching it.
   */
  @NonNull
  public static DialogBpwWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which bind needs because it casts and searches from that root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_bpw_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root or an equivalent tree. The final cast throws
   * ClassCastException for any other root type, and every ID must resolve to a view of the
   * declared type under it.
   */
  @NonNull
  public static DialogBpwWifiConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // findViewById checks the view itself and then its descendants and returns the first match,
      // so an earlier nested view reusing one of these IDs would be picked instead.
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

      id = R.id.cl_container_wifi_config_result;
      ConstraintLayout clContainerWifiConfigResult = rootView.findViewById(id);
      if (clContainerWifiConfigResult == null) {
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

      id = R.id.et_value_wifi_name;
      EditText etValueWifiName = rootView.findViewById(id);
      if (etValueWifiName == null) {
        break missingId;
      }

      id = R.id.et_value_wifi_pwd;
      EditText etValueWifiPwd = rootView.findViewById(id);
      if (etValueWifiPwd == null) {
        break missingId;
      }

      id = R.id.item_manual_config;
      TextView itemManualConfig = rootView.findViewById(id);
      if (itemManualConfig == null) {
        break missingId;
      }

      id = R.id.iv_result_error_icon;
      ImageView ivResultErrorIcon = rootView.findViewById(id);
      if (ivResultErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_setting_up;
      // The assignment casts the found view to GifImageView, so a view of another class under this
      // ID throws ClassCastException here rather than reaching the null check.
      GifImageView ivWifiSettingUp = rootView.findViewById(id);
      if (ivWifiSettingUp == null) {
        break missingId;
      }

      id = R.id.iv_wifi_setting_up_result;
      ImageView ivWifiSettingUpResult = rootView.findViewById(id);
      if (ivWifiSettingUpResult == null) {
        break missingId;
      }

      id = R.id.iv_wifi_start_config;
      GifImageView ivWifiStartConfig = rootView.findViewById(id);
      if (ivWifiStartConfig == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list;
      RecyclerView rvWifiList = rootView.findViewById(id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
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

      id = R.id.tv_btn_done_result_error;
      TextView tvBtnDoneResultError = rootView.findViewById(id);
      if (tvBtnDoneResultError == null) {
        break missingId;
      }

      // Checks run in this fixed order. If both tv_btn_done and tv_btn_next were absent, the
      // exception would name tv_btn_done, and tv_btn_next would be reported only once that one is
      // present.
      id = R.id.tv_btn_next;
      TextView tvBtnNext = rootView.findViewById(id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_btn_wifi_start_config;
      TextView tvBtnWifiStartConfig = rootView.findViewById(id);
      if (tvBtnWifiStartConfig == null) {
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

      id = R.id.tv_label_wifi_setting_up_result;
      TextView tvLabelWifiSettingUpResult = rootView.findViewById(id);
      if (tvLabelWifiSettingUpResult == null) {
        break missingId;
      }

      id = R.id.tv_value_wifi_name;
      TextView tvValueWifiName = rootView.findViewById(id);
      if (tvValueWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_list_title;
      TextView tvWifiListTitle = rootView.findViewById(id);
      if (tvWifiListTitle == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded, so every argument is non-null, as the
      // annotations require; the cast of rootView is the last step that can fail.
      return new DialogBpwWifiConfigBinding((ConstraintLayout) rootView,
          clContainerStartWifiConfig, clContainerWifiConfig, clContainerWifiConfigResult,
          clContainerWifiList, clContainerWifiSettingUp, etValueWifiName, etValueWifiPwd,
          itemManualConfig, ivResultErrorIcon, ivWifiSettingUp, ivWifiSettingUpResult,
          ivWifiStartConfig, rvWifiList, tvBtnCancel, tvBtnDone, tvBtnDoneResult,
          tvBtnDoneResultError, tvBtnNext, tvBtnWifiStartConfig, tvLabelWifiName, tvLabelWifiPwd,
          tvLabelWifiSettingUp, tvLabelWifiSettingUpResult, tvValueWifiName, tvWifiListTitle);
    }
    // getResourceName expands the numeric ID into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException instead of returning null, so a caller
    // never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
