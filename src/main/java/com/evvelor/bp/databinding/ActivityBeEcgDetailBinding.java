/*
 * Finds and holds the views of the activity_be_ecg_detail layout: twenty-one of them plus the
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up each view by
 * id in a fixed order and either returns an instance whose fields are all non-null or throws a
 * NullPointerException with the resource name of the first id not found. Callers reach the views
 * through the public final fields, and getRoot returns the top of the tree they belong to.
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

/**
 * A view binding class for the layout file res/layout/activity_be_ecg_detail.xml.
 */
public final class ActivityBeEcgDetailBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final ImageView beActionDelete;

  @NonNull
  public final ImageView beActionShare;

  /**
   * bind only checks that this container exists; this class adds no children to it.
   */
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

  @NonNull
  public final Toolbar beEcgDetailToolBar;

  @NonNull
  public final TextView beEcgMeasureMode;

  @NonNull
  public final LinearLayout beEcgResultSection;

  @NonNull
  public final TextView beToolbarTitle;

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

  @NonNull
  public final ScrollView exEcgScrollView;

  @NonNull
  public final LinearLayout inputSection;

  @NonNull
  public final ImageView ivBtnAmpIndicator;

  @NonNull
  public final ImageView ivBtnEcgAnalyzer;

  /**
   * Takes the views in the same order bind passes them. Many share a type, such as TextView, so
   * swapping two arguments of one type would compile and quietly store the wrong view in a field.
   */
  private ActivityBeEcgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull ImageView beActionDelete,
      @NonNull ImageView beActionShare, @NonNull RelativeLayout beDetailEcgContainer,
      @NonNull TextView beEcgDetailDate, @NonNull TextView beEcgDetailHr,
      @NonNull TextView beEcgDetailHrTitle, @NonNull TextView beEcgDetailResult,
      @NonNull Toolbar beEcgDetailToolBar, @NonNull TextView beEcgMeasureMode,
      @NonNull LinearLayout beEcgResultSection, @NonNull TextView beToolbarTitle,
      @NonNull TextView bpItemId, @NonNull LinearLayout bpItemNameSection,
      @NonNull TextView bpItemNote, @NonNull LinearLayout bpItemNoteSection,
      @NonNull RelativeLayout exEcgDeatilTop, @NonNull ScrollView exEcgScrollView,
      @NonNull LinearLayout inputSection, @NonNull ImageView ivBtnAmpIndicator,
      @NonNull ImageView ivBtnEcgAnalyzer) {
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
    this.bpItemId = bpItemId;
    this.bpItemNameSection = bpItemNameSection;
    this.bpItemNote = bpItemNote;
    this.bpItemNoteSection = bpItemNoteSection;
    this.exEcgDeatilTop = exEcgDeatilTop;
    this.exEcgScrollView = exEcgScrollView;
    this.inputSection = inputSection;
    this.ivBtnAmpIndicator = ivBtnAmpIndicator;
    this.ivBtnEcgAnalyzer = ivBtnEcgAnalyzer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on each call; every field points to a view in its tree.
    return rootView;
  }

  @NonNull
  public static ActivityBeEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a parent's layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and any attach is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_be_ecg_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeEcgDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it still holds the id that was not
    // found.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception;
    // finishing it means all twenty-one lookups succeeded.
    missingId: {
      // Lookups go in order of id name, so if several views are absent the message names only the
      // first: be_action_back is reported before be_action_delete.
      id = R.id.be_action_back;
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

      // Each typed findViewById casts its result, so a view with the right id but another type
      // throws ClassCastException instead of taking the missing-id path.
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

      id = R.id.ex_ecg_deatil_top;
      RelativeLayout exEcgDeatilTop = rootView.findViewById(id);
      if (exEcgDeatilTop == null) {
        break missingId;
      }

      // findViewById searches the whole tree, so views inside this ScrollView are found the same
      // way as those outside it.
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

      // Casting rootView throws ClassCastException when bind gets a root that is not a
      // RelativeLayout.
      return new ActivityBeEcgDetailBinding((RelativeLayout) rootView, beActionBack, beActionDelete,
          beActionShare, beDetailEcgContainer, beEcgDetailDate, beEcgDetailHr, beEcgDetailHrTitle,
          beEcgDetailResult, beEcgDetailToolBar, beEcgMeasureMode, beEcgResultSection, beToolbarTitle,
          bpItemId, bpItemNameSection, bpItemNote, bpItemNoteSection, exEcgDeatilTop, exEcgScrollView,
          inputSection, ivBtnAmpIndicator, ivBtnEcgAnalyzer);
    }
    // Converts the int held in id to its package:id/name string, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the name, giving for example Missing required view with
    // ID: followed by the full name ending in id/be_ecg_detail_hr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
