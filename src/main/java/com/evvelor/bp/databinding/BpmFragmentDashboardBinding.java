/*
 * Wraps the views of the bpm_fragment_dashboard layout in one object of final fields, so callers
 * read them without repeated id lookups. Control enters through either inflate overload, which
 * inflates the layout and hands its root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind looks up every required id under the root in alphabetical order of id
 * name, stops at the first one it cannot find, and throws a NullPointerException naming that id.
 * Only when all are found does it call the private constructor. The bp_axis subtree is wrapped in
 * its own BmpAxisBinding rather than exposed as a plain view.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.evvelor.bp.R;

/**
 * The constructor is private, so instances exist only through bind. Every field is final and set
 * once, so a binding always refers to the one view tree it was built from.
 */
public final class BpmFragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar beDashboardToolbar;

  @NonNull
  public final LinearLayout beLlBpResultError;

  @NonNull
  public final LinearLayout beLlBpResultNormal;

  @NonNull
  public final LinearLayout beLlOffline;

  @NonNull
  public final RelativeLayout beRlBpMeasuring;

  @NonNull
  public final RelativeLayout beRlBpMemory;

  @NonNull
  public final RelativeLayout beRlBpReady;

  @NonNull
  public final RelativeLayout beRlBpResult;

  /**
   * Holds a binding object for the bp_axis subtree instead of the view itself, so that subtree's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final BmpAxisBinding bpAxis;

  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  @NonNull
  public final CardView cvContentContainer;

  @NonNull
  public final ImageView ivBpHeartBeat;

  @NonNull
  public final ImageView ivMsgImg01;

  @NonNull
  public final ImageView ivMsgImg02;

  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llContainerBar;

  @NonNull
  public final LinearLayout llContainerBpmEmail;

  @NonNull
  public final LinearLayout llContainerTips;

  @NonNull
  public final TextView tvBmpTips;

  @NonNull
  public final TextView tvBpMeasuringBpValue;

  @NonNull
  public final TextView tvBpMeasuringTipsMsg;

  @NonNull
  public final TextView tvBpMeasuringTipsTitle;

  @NonNull
  public final TextView tvBpMeasuringValueUnit;

  @NonNull
  public final TextView tvBpResultValue;

  @NonNull
  public final TextView tvBpmResultError;

  @NonNull
  public final TextView tvBpmResultErrorMsg;

  @NonNull
  public final TextView tvBpmResultErrorTitle;

  @NonNull
  public final TextView tvBtnMem;

  /**
   * Typed as MaterialTextView, unlike the other text fields. The lookup in bind assigns to this
   * type, so a tv_btn_start view that is only a plain TextView fails there with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvBtnStart;

  @NonNull
  public final TextView tvMemTips;

  @NonNull
  public final TextView tvPrResultValue;

  /**
   * Only stores references and performs no checks; it relies on bind to have rejected any missing
   * view before calling it.
   */
  private BpmFragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar beDashboardToolbar, @NonNull LinearLayout beLlBpResultError,
      @NonNull LinearLayout beLlBpResultNormal, @NonNull LinearLayout beLlOffline,
      @NonNull RelativeLayout beRlBpMeasuring, @NonNull RelativeLayout beRlBpMemory,
      @NonNull RelativeLayout beRlBpReady, @NonNull RelativeLayout beRlBpResult,
      @NonNull BmpAxisBinding bpAxis, @NonNull ProgressBar bpMeasuringValueBar,
      @NonNull CardView cvContentContainer, @NonNull ImageView ivBpHeartBeat,
      @NonNull ImageView ivMsgImg01, @NonNull ImageView ivMsgImg02,
      @NonNull LinearLayout llBpMeasuringBpValue, @NonNull LinearLayout llContainerBar,
      @NonNull LinearLayout llContainerBpmEmail, @NonNull LinearLayout llContainerTips,
      @NonNull TextView tvBmpTips, @NonNull TextView tvBpMeasuringBpValue,
      @NonNull TextView tvBpMeasuringTipsMsg, @NonNull TextView tvBpMeasuringTipsTitle,
      @NonNull TextView tvBpMeasuringValueUnit, @NonNull TextView tvBpResultValue,
      @NonNull TextView tvBpmResultError, @NonNull TextView tvBpmResultErrorMsg,
      @NonNull TextView tvBpmResultErrorTitle, @NonNull TextView tvBtnMem,
      @NonNull MaterialTextView tvBtnStart, @NonNull TextView tvMemTips,
      @NonNull TextView tvPrResultValue) {
    this.rootView = rootView;
    this.beDashboardToolbar = beDashboardToolbar;
    this.beLlBpResultError = beLlBpResultError;
    this.beLlBpResultNormal = beLlBpResultNormal;
    this.beLlOffline = beLlOffline;
    this.beRlBpMeasuring = beRlBpMeasuring;
    this.beRlBpMemory = beRlBpMemory;
    this.beRlBpReady = beRlBpReady;
    this.beRlBpResult = beRlBpResult;
    this.bpAxis = bpAxis;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.cvContentContainer = cvContentContainer;
    this.ivBpHeartBeat = ivBpHeartBeat;
    this.ivMsgImg01 = ivMsgImg01;
    this.ivMsgImg02 = ivMsgImg02;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llContainerBar = llContainerBar;
    this.llContainerBpmEmail = llContainerBpmEmail;
    this.llContainerTips = llContainerTips;
    this.tvBmpTips = tvBmpTips;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringTipsTitle = tvBpMeasuringTipsTitle;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultValue = tvBpResultValue;
    this.tvBpmResultError = tvBpmResultError;
    this.tvBpmResultErrorMsg = tvBpmResultErrorMsg;
    this.tvBpmResultErrorTitle = tvBpmResultErrorTitle;
    this.tvBtnMem = tvBtnMem;
    this.tvBtnStart = tvBtnStart;
    this.tvMemTips = tvMemTips;
    this.tvPrResultValue = tvPrResultValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; the result is the same object bind
   * received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached; the caller must add it somewhere itself.
   */
  @NonNull
  public static BpmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static BpmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. When parent is given, it still supplies the root's layout params; attachment,
    // when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.bpm_fragment_dashboard, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params that were set during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be the inflated root or any view whose subtree contains every listed id, since
   * findViewById searches the view itself and its descendants. If an id is reused in the layout,
   * whichever match the search reaches first is the one bound.
   */
  @NonNull
  public static BpmFragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below it. The block
    // can only be left normally through its final return.
    missingId: {
      id = R.id.be_dashboard_toolbar;
      // The result of findViewById is cast to the declared type at this assignment. A view with
      // this id but of an unrelated class therefore throws ClassCastException instead of reaching
      // the null check.
      Toolbar beDashboardToolbar = rootView.findViewById(id);
      if (beDashboardToolbar == null) {
        // Lookups run in alphabetical order of id name and stop at the first miss, so only that id
        // is reported. For example, if tv_btn_mem and tv_mem_tips were both absent, the exception
        // would name only tv_btn_mem.
        break missingId;
      }

      id = R.id.be_ll_bp_result_error;
      LinearLayout beLlBpResultError = rootView.findViewById(id);
      if (beLlBpResultError == null) {
        break missingId;
      }

      id = R.id.be_ll_bp_result_normal;
      LinearLayout beLlBpResultNormal = rootView.findViewById(id);
      if (beLlBpResultNormal == null) {
        break missingId;
      }

      id = R.id.be_ll_offline;
      LinearLayout beLlOffline = rootView.findViewById(id);
      if (beLlOffline == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_measuring;
      RelativeLayout beRlBpMeasuring = rootView.findViewById(id);
      if (beRlBpMeasuring == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_memory;
      RelativeLayout beRlBpMemory = rootView.findViewById(id);
      if (beRlBpMemory == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_ready;
      RelativeLayout beRlBpReady = rootView.findViewById(id);
      if (beRlBpReady == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_result;
      RelativeLayout beRlBpResult = rootView.findViewById(id);
      if (beRlBpResult == null) {
        break missingId;
      }

      id = R.id.bp_axis;
      // Looked up as a plain View because its subtree is bound separately by BmpAxisBinding.bind
      // in the next step.
      View bpAxis = rootView.findViewById(id);
      if (bpAxis == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later id is
      // missing and the whole bind then throws.
      BmpAxisBinding bindingBpAxis = BmpAxisBinding.bind(bpAxis);

      id = R.id.bp_measuring_value_bar;
      ProgressBar bpMeasuringValueBar = rootView.findViewById(id);
      if (bpMeasuringValueBar == null) {
        break missingId;
      }

      id = R.id.cv_content_container;
      CardView cvContentContainer = rootView.findViewById(id);
      if (cvContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_bp_heart_beat;
      ImageView ivBpHeartBeat = rootView.findViewById(id);
      if (ivBpHeartBeat == null) {
        break missingId;
      }

      id = R.id.iv_msg_img_01;
      ImageView ivMsgImg01 = rootView.findViewById(id);
      if (ivMsgImg01 == null) {
        break missingId;
      }

      id = R.id.iv_msg_img_02;
      ImageView ivMsgImg02 = rootView.findViewById(id);
      if (ivMsgImg02 == null) {
        break missingId;
      }

      id = R.id.ll_bp_measuring_bp_value;
      LinearLayout llBpMeasuringBpValue = rootView.findViewById(id);
      if (llBpMeasuringBpValue == null) {
        break missingId;
      }

      id = R.id.ll_container_bar;
      LinearLayout llContainerBar = rootView.findViewById(id);
      if (llContainerBar == null) {
        break missingId;
      }

      id = R.id.ll_container_bpm_email;
      LinearLayout llContainerBpmEmail = rootView.findViewById(id);
      if (llContainerBpmEmail == null) {
        break missingId;
      }

      id = R.id.ll_container_tips;
      LinearLayout llContainerTips = rootView.findViewById(id);
      if (llContainerTips == null) {
        break missingId;
      }

      id = R.id.tv_bmp_tips;
      TextView tvBmpTips = rootView.findViewById(id);
      if (tvBmpTips == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_bp_value;
      TextView tvBpMeasuringBpValue = rootView.findViewById(id);
      if (tvBpMeasuringBpValue == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_tips_msg;
      TextView tvBpMeasuringTipsMsg = rootView.findViewById(id);
      if (tvBpMeasuringTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_tips_title;
      TextView tvBpMeasuringTipsTitle = rootView.findViewById(id);
      if (tvBpMeasuringTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_value_unit;
      TextView tvBpMeasuringValueUnit = rootView.findViewById(id);
      if (tvBpMeasuringValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_result_value;
      TextView tvBpResultValue = rootView.findViewById(id);
      if (tvBpResultValue == null) {
        break missingId;
      }

      id = R.id.tv_bpm_result_error;
      TextView tvBpmResultError = rootView.findViewById(id);
      if (tvBpmResultError == null) {
        break missingId;
      }

      id = R.id.tv_bpm_result_error_msg;
      TextView tvBpmResultErrorMsg = rootView.findViewById(id);
      if (tvBpmResultErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_bpm_result_error_title;
      TextView tvBpmResultErrorTitle = rootView.findViewById(id);
      if (tvBpmResultErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn_mem;
      TextView tvBtnMem = rootView.findViewById(id);
      if (tvBtnMem == null) {
        break missingId;
      }

      id = R.id.tv_btn_start;
      MaterialTextView tvBtnStart = rootView.findViewById(id);
      if (tvBtnStart == null) {
        break missingId;
      }

      id = R.id.tv_mem_tips;
      TextView tvMemTips = rootView.findViewById(id);
      if (tvMemTips == null) {
        break missingId;
      }

      id = R.id.tv_pr_result_value;
      TextView tvPrResultValue = rootView.findViewById(id);
      if (tvPrResultValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast here is where a root of any class other
      // than ConstraintLayout fails with a ClassCastException.
      return new BpmFragmentDashboardBinding((ConstraintLayout) rootView, beDashboardToolbar,
          beLlBpResultError, beLlBpResultNormal, beLlOffline, beRlBpMeasuring, beRlBpMemory,
          beRlBpReady, beRlBpResult, bindingBpAxis, bpMeasuringValueBar, cvContentContainer,
          ivBpHeartBeat, ivMsgImg01, ivMsgImg02, llBpMeasuringBpValue, llContainerBar,
          llContainerBpmEmail, llContainerTips, tvBmpTips, tvBpMeasuringBpValue,
          tvBpMeasuringTipsMsg, tvBpMeasuringTipsTitle, tvBpMeasuringValueUnit, tvBpResultValue,
          tvBpmResultError, tvBpmResultErrorMsg, tvBpmResultErrorTitle, tvBtnMem, tvBtnStart,
          tvMemTips, tvPrResultValue);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into the package:type/entry form used in the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which matches the @NonNull return of bind and of both
    // inflate overloads; neither overload catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
