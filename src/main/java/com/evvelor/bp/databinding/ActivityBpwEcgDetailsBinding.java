/*
 * Collects the 26 required views of the activity_bpw_ecg_details layout, a RelativeLayout-rooted
 * screen with a toolbar, action icons, text fields and section containers, into final public
 * fields. Callers can then set text, listeners and visibility without searching the tree again.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves each view
 * by ID in a fixed sequence, stops at the first one not found and throws NullPointerException
 * naming that ID; only when every lookup succeeds does it call the private constructor. The holder
 * keeps no other state and its references never change after construction.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class ActivityBpwEcgDetailsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout; getRoot returns this same instance, so
   * it is the object callers place on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, unlike the delete and share actions, which are ImageViews; bind only
   * succeeds if the layout element under this ID is of a compatible class.
   */
  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final ImageView beActionDelete;

  @NonNull
  public final ImageView beActionShare;

  @NonNull
  public final RelativeLayout beDetailEcgContainer;

  @NonNull
  public final TextView beEcgDetailDate;

  @NonNull
  public final TextView beEcgDetailHr;

  @NonNull
  public final TextView beEcgDetailHrTitle;

  @NonNull
  public final TextView beEcgDetailResult;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the layout
   * element must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar beEcgDetailToolBar;

  @NonNull
  public final TextView beEcgMeasureMode;

  @NonNull
  public final LinearLayout beEcgResultSection;

  @NonNull
  public final TextView beToolbarTitle;

  @NonNull
  public final TextView beTvBpUser;

  @NonNull
  public final RelativeLayout beUserSection;

  @NonNull
  public final TextView bloodDetailsRemark;

  @NonNull
  public final TextView bpItemId;

  @NonNull
  public final LinearLayout bpItemNameSection;

  @NonNull
  public final TextView bpItemNote;

  @NonNull
  public final LinearLayout bpItemNoteSection;

  @NonNull
  public final RelativeLayout exEcgDeatilTop;

  /**
   * Being a ScrollView, this container may hold only one direct child.
   */
  @NonNull
  public final ScrollView exEcgScrollView;

  @NonNull
  public final LinearLayout inputSection;

  @NonNull
  public final ImageView ivBtnAmpIndicator;

  @NonNull
  public final ImageView ivBtnEcgAnalyzer;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout linearBpDetails;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the TextView, LinearLayout or ImageView type, so swapping two arguments
   * of the same type would still compile but bind the wrong views; the order must match the call
   * in bind exactly.
   */
  private ActivityBpwEcgDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull ImageView beActionDelete,
      @NonNull ImageView beActionShare, @NonNull RelativeLayout beDetailEcgContainer,
      @NonNull TextView beEcgDetailDate, @NonNull TextView beEcgDetailHr,
      @NonNull TextView beEcgDetailHrTitle, @NonNull TextView beEcgDetailResult,
      @NonNull Toolbar beEcgDetailToolBar, @NonNull TextView beEcgMeasureMode,
      @NonNull LinearLayout beEcgResultSection, @NonNull TextView beToolbarTitle,
      @NonNull TextView beTvBpUser, @NonNull RelativeLayout beUserSection,
      @NonNull TextView bloodDetailsRemark, @NonNull TextView bpItemId,
      @NonNull LinearLayout bpItemNameSection, @NonNull TextView bpItemNote,
      @NonNull LinearLayout bpItemNoteSection, @NonNull RelativeLayout exEcgDeatilTop,
      @NonNull ScrollView exEcgScrollView, @NonNull LinearLayout inputSection,
      @NonNull ImageView ivBtnAmpIndicator, @NonNull ImageView ivBtnEcgAnalyzer,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout linearBpDetails) {
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beActionDelete = beActionDelete;
    this.beActionShare = beActionShare;
    this.beDetailEcgContainer = beDetailEcgContainer;
    this.beEcgDetailDate = beEcgDetailDate;
    this.beEcgDetailHr = beEcgDetailHr;
    this.beEcgDetailHrTitle = beEcgDetailHrTitle;
    this.beEcgDetailResult = beEcgDetailResult;
    this.beEcgDetailToolBar = beEcgDetailToolBar;
    this.beEcgMeasureMode = beEcgMeasureMode;
    this.beEcgResultSection = beEcgResultSection;
    this.beToolbarTitle = beToolbarTitle;
    this.beTvBpUser = beTvBpUser;
    this.beUserSection = beUserSection;
    this.bloodDetailsRemark = bloodDetailsRemark;
    this.bpItemId = bpItemId;
    this.bpItemNameSection = bpItemNameSection;
    this.bpItemNote = bpItemNote;
    this.bpItemNoteSection = bpItemNoteSection;
    this.exEcgDeatilTop = exEcgDeatilTop;
    this.exEcgScrollView = exEcgScrollView;
    this.inputSection = inputSection;
    this.ivBtnAmpIndicator = ivBtnAmpIndicator;
    this.ivBtnEcgAnalyzer = ivBtnEcgAnalyzer;
    this.ivUserIcon = ivUserIcon;
    this.linearBpDetails = linearBpDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpwEcgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpwEcgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself; with true it would
    // return the parent, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bpw_ecg_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpwEcgDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, the first five lookups succeed and be_ecg_detail_hr is absent, id equals
    // R.id.be_ecg_detail_hr when the break leaves this block, and the thrown message names that
    // resource.
    missingId: {
      id = R.id.be_action_back;
      // findViewById also matches rootView itself and returns a generic type, so a view found
      // under this ID but of an incompatible class fails with ClassCastException at this
      // assignment instead of reaching the missing-ID path.
      LinearLayout beActionBack = rootView.findViewById(id);
      if (beActionBack == null) {
        break missingId;
      }

      id = R.id.be_action_delete;
      ImageView beActionDelete = rootView.findViewById(id);
      if (beActionDelete == null) {
        break missingId;
      }

      id = R.id.be_action_share;
      ImageView beActionShare = rootView.findViewById(id);
      if (beActionShare == null) {
        break missingId;
      }

      id = R.id.be_detail_ecg_container;
      RelativeLayout beDetailEcgContainer = rootView.findViewById(id);
      if (beDetailEcgContainer == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_date;
      TextView beEcgDetailDate = rootView.findViewById(id);
      if (beEcgDetailDate == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_hr;
      TextView beEcgDetailHr = rootView.findViewById(id);
      if (beEcgDetailHr == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_hr_title;
      TextView beEcgDetailHrTitle = rootView.findViewById(id);
      if (beEcgDetailHrTitle == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_result;
      TextView beEcgDetailResult = rootView.findViewById(id);
      if (beEcgDetailResult == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_toolBar;
      Toolbar beEcgDetailToolBar = rootView.findViewById(id);
      if (beEcgDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_ecg_measure_mode;
      TextView beEcgMeasureMode = rootView.findViewById(id);
      if (beEcgMeasureMode == null) {
        break missingId;
      }

      id = R.id.be_ecg_result_section;
      LinearLayout beEcgResultSection = rootView.findViewById(id);
      if (beEcgResultSection == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
        break missingId;
      }

      id = R.id.be_tv_bp_user;
      TextView beTvBpUser = rootView.findViewById(id);
      if (beTvBpUser == null) {
        break missingId;
      }

      id = R.id.be_user_section;
      RelativeLayout beUserSection = rootView.findViewById(id);
      if (beUserSection == null) {
        break missingId;
      }

      // This ID is camelCase in the layout, unlike its neighbours, and the field name copies it
      // unchanged.
      id = R.id.bloodDetailsRemark;
      TextView bloodDetailsRemark = rootView.findViewById(id);
      if (bloodDetailsRemark == null) {
        break missingId;
      }

      id = R.id.bp_item_id;
      TextView bpItemId = rootView.findViewById(id);
      if (bpItemId == null) {
        break missingId;
      }

      id = R.id.bp_item_name_section;
      LinearLayout bpItemNameSection = rootView.findViewById(id);
      if (bpItemNameSection == null) {
        break missingId;
      }

      id = R.id.bp_item_note;
      TextView bpItemNote = rootView.findViewById(id);
      if (bpItemNote == null) {
        break missingId;
      }

      id = R.id.bp_item_note_section;
      LinearLayout bpItemNoteSection = rootView.findViewById(id);
      if (bpItemNoteSection == null) {
        break missingId;
      }

      // The ID and the field both keep the spelling Deatil; renaming the layout ID without
      // updating this line stops R.id.ex_ecg_deatil_top from compiling.
      id = R.id.ex_ecg_deatil_top;
      RelativeLayout exEcgDeatilTop = rootView.findViewById(id);
      if (exEcgDeatilTop == null) {
        break missingId;
      }

      id = R.id.ex_ecg_scroll_view;
      ScrollView exEcgScrollView = rootView.findViewById(id);
      if (exEcgScrollView == null) {
        break missingId;
      }

      id = R.id.input_section;
      LinearLayout inputSection = rootView.findViewById(id);
      if (inputSection == null) {
        break missingId;
      }

      id = R.id.iv_btn_amp_indicator;
      ImageView ivBtnAmpIndicator = rootView.findViewById(id);
      if (ivBtnAmpIndicator == null) {
        break missingId;
      }

      id = R.id.iv_btn_ecg_analyzer;
      ImageView ivBtnEcgAnalyzer = rootView.findViewById(id);
      if (ivBtnEcgAnalyzer == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.linear_bp_details;
      LinearLayout linearBpDetails = rootView.findViewById(id);
      if (linearBpDetails == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast makes bind fail with
      // ClassCastException if the given root is not a RelativeLayout.
      return new ActivityBpwEcgDetailsBinding((RelativeLayout) rootView, beActionBack,
          beActionDelete, beActionShare, beDetailEcgContainer, beEcgDetailDate, beEcgDetailHr,
          beEcgDetailHrTitle, beEcgDetailResult, beEcgDetailToolBar, beEcgMeasureMode,
          beEcgResultSection, beToolbarTitle, beTvBpUser, beUserSection, bloodDetailsRemark,
          bpItemId, bpItemNameSection, bpItemNote, bpItemNoteSection, exEcgDeatilTop,
          exEcgScrollView, inputSection, ivBtnAmpIndicator, ivBtnEcgAnalyzer, ivUserIcon,
          linearBpDetails);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/name
    // string for the message, and itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
