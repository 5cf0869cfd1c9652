/*
 * Binds the bpw_activity_bp_detail layout to 33 typed, final view fields plus its LinearLayout
 * root. inflate builds the view tree, optionally adds it to a parent, and passes the root to bind.
 * bind searches the tree for each id in turn, keeping the results in locals, and calls the private
 * constructor only after every search succeeds. The first id not found stops the search and is
 * reported in a NullPointerException, so a caller either receives a complete binding or none at
 * all. getRoot hands back the same root view bind received.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bpw.widget.BpwResultView;

/**
 * Construction goes only through bind, which checks every view before calling the private
 * constructor, so each NonNull field holds a found view for the binding's whole life.
 */
public final class BpwActivityBpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final ImageView beActionDelete;

  @NonNull
  public final ImageView beActionShare;

  @NonNull
  public final TextView beBpDetailDate;

  @NonNull
  public final ConstraintLayout beBpDetailToolBar;

  /**
   * Declared as BpwResultView from com.evvelor.bpw.widget, so the view with this id in the layout
   * must be that class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final BpwResultView beBpwResultView;

  @NonNull
  public final TextView beTvBpUser;

  @NonNull
  public final RelativeLayout beUserSection;

  @NonNull
  public final TextView bpItemBpmLabel;

  @NonNull
  public final TextView bpItemBpmUnit;

  @NonNull
  public final TextView bpItemId;

  @NonNull
  public final TextView bpItemMapUnit;

  @NonNull
  public final TextView bpItemMapVal;

  @NonNull
  public final LinearLayout bpItemNameSection;

  @NonNull
  public final TextView bpItemNote;

  @NonNull
  public final LinearLayout bpItemNoteSection;

  @NonNull
  public final TextView bpItemPpUnit;

  @NonNull
  public final TextView bpItemPpVal;

  @NonNull
  public final TextView bpItemSys;

  @NonNull
  public final TextView bpItemSysUnit;

  @NonNull
  public final TextView bpItemValDia;

  @NonNull
  public final TextView bpItemValDiv;

  @NonNull
  public final TextView bpItemValPr;

  @NonNull
  public final TextView bpItemValSys;

  @NonNull
  public final TextView detailsBpNote;

  @NonNull
  public final LinearLayout inputSection;

  @NonNull
  public final ImageView ivLabelAvg;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout linearBpDetails;

  @NonNull
  public final LinearLayout sectionValues;

  @NonNull
  public final TextView tvLabelAvg;

  @NonNull
  public final TextView tvLabelMap;

  @NonNull
  public final TextView tvLabelPp;

  /**
   * The arguments follow the same order as the fields and the lookups in bind. With many arguments
   * of the same type, swapping two TextView arguments would still compile but bind each field to
   * the wrong view, so the call in bind has to be kept aligned with this list.
   */
  private BpwActivityBpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull ImageView beActionDelete,
      @NonNull ImageView beActionShare, @NonNull TextView beBpDetailDate,
      @NonNull ConstraintLayout beBpDetailToolBar, @NonNull BpwResultView beBpwResultView,
      @NonNull TextView beTvBpUser, @NonNull RelativeLayout beUserSection,
      @NonNull TextView bpItemBpmLabel, @NonNull TextView bpItemBpmUnit, @NonNull TextView bpItemId,
      @NonNull TextView bpItemMapUnit, @NonNull TextView bpItemMapVal,
      @NonNull LinearLayout bpItemNameSection, @NonNull TextView bpItemNote,
      @NonNull LinearLayout bpItemNoteSection, @NonNull TextView bpItemPpUnit,
      @NonNull TextView bpItemPpVal, @NonNull TextView bpItemSys, @NonNull TextView bpItemSysUnit,
      @NonNull TextView bpItemValDia, @NonNull TextView bpItemValDiv,
      @NonNull TextView bpItemValPr, @NonNull TextView bpItemValSys,
      @NonNull TextView detailsBpNote, @NonNull LinearLayout inputSection,
      @NonNull ImageView ivLabelAvg, @NonNull ImageView ivUserIcon,
      @NonNull LinearLayout linearBpDetails, @NonNull LinearLayout sectionValues,
      @NonNull TextView tvLabelAvg, @NonNull TextView tvLabelMap, @NonNull TextView tvLabelPp) {
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beActionDelete = beActionDelete;
    this.beActionShare = beActionShare;
    this.beBpDetailDate = beBpDetailDate;
    this.beBpDetailToolBar = beBpDetailToolBar;
    this.beBpwResultView = beBpwResultView;
    this.beTvBpUser = beTvBpUser;
    this.beUserSection = beUserSection;
    this.bpItemBpmLabel = bpItemBpmLabel;
    this.bpItemBpmUnit = bpItemBpmUnit;
    this.bpItemId = bpItemId;
    this.bpItemMapUnit = bpItemMapUnit;
    this.bpItemMapVal = bpItemMapVal;
    this.bpItemNameSection = bpItemNameSection;
    this.bpItemNote = bpItemNote;
    this.bpItemNoteSection = bpItemNoteSection;
    this.bpItemPpUnit = bpItemPpUnit;
    this.bpItemPpVal = bpItemPpVal;
    this.bpItemSys = bpItemSys;
    this.bpItemSysUnit = bpItemSysUnit;
    this.bpItemValDia = bpItemValDia;
    this.bpItemValDiv = bpItemValDiv;
    this.bpItemValPr = bpItemValPr;
    this.bpItemValSys = bpItemValSys;
    this.detailsBpNote = detailsBpNote;
    this.inputSection = inputSection;
    this.ivLabelAvg = ivLabelAvg;
    this.ivUserIcon = ivUserIcon;
    this.linearBpDetails = linearBpDetails;
    this.sectionValues = sectionValues;
    this.tvLabelAvg = tvLabelAvg;
    this.tvLabelMap = tvLabelMap;
    this.tvLabelPp = tvLabelPp;
  }

  /**
   * Returns the LinearLayout that bind received, that is, the inflated layout's root, even when
   * inflate has added it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwActivityBpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwActivityBpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false for attachToRoot lets the inflater create the root's layout
    // params from the parent, while still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bpw_activity_bp_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any view
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwActivityBpDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the throw at the
    // end, with id still set to the id that failed. Because id is set before each search, the
    // reported id is always the first missing one in this order.
    missingId: {
      // Lookups run sorted by id name rather than by position in the layout, so when several ids
      // are missing, the error names the one that sorts first alphabetically, here starting with
      // be_action_back.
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

      id = R.id.be_bp_detail_date;
      TextView beBpDetailDate = rootView.findViewById(id);
      if (beBpDetailDate == null) {
        break missingId;
      }

      id = R.id.be_bp_detail_toolBar;
      // findViewById is generic and returns whatever type the receiving local declares, so a view
      // with this id that is not a ConstraintLayout causes a ClassCastException at this assignment
      // rather than the missing-id error.
      ConstraintLayout beBpDetailToolBar = rootView.findViewById(id);
      if (beBpDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_bpw_result_view;
      BpwResultView beBpwResultView = rootView.findViewById(id);
      if (beBpwResultView == null) {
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

      id = R.id.bp_item_bpm_label;
      TextView bpItemBpmLabel = rootView.findViewById(id);
      if (bpItemBpmLabel == null) {
        break missingId;
      }

      id = R.id.bp_item_bpm_unit;
      TextView bpItemBpmUnit = rootView.findViewById(id);
      if (bpItemBpmUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_id;
      TextView bpItemId = rootView.findViewById(id);
      if (bpItemId == null) {
        break missingId;
      }

      id = R.id.bp_item_map_unit;
      TextView bpItemMapUnit = rootView.findViewById(id);
      if (bpItemMapUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_map_val;
      TextView bpItemMapVal = rootView.findViewById(id);
      if (bpItemMapVal == null) {
        break missingId;
      }

      id = R.id.bp_item_name_section;
      LinearLayout bpItemNameSection = rootView.findViewById(id);
      if (bpItemNameSection == null) {
        break missingId;
      }

      // Every resource-qualified version of this layout has to contain each id searched here; a
      // version that leaves out a section such as the note views makes bind fail for any
      // configuration that uses it.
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

      id = R.id.bp_item_pp_unit;
      TextView bpItemPpUnit = rootView.findViewById(id);
      if (bpItemPpUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_pp_val;
      TextView bpItemPpVal = rootView.findViewById(id);
      if (bpItemPpVal == null) {
        break missingId;
      }

      id = R.id.bp_item_sys;
      TextView bpItemSys = rootView.findViewById(id);
      if (bpItemSys == null) {
        break missingId;
      }

      id = R.id.bp_item_sys_unit;
      TextView bpItemSysUnit = rootView.findViewById(id);
      if (bpItemSysUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_val_dia;
      TextView bpItemValDia = rootView.findViewById(id);
      if (bpItemValDia == null) {
        break missingId;
      }

      id = R.id.bp_item_val_div;
      TextView bpItemValDiv = rootView.findViewById(id);
      if (bpItemValDiv == null) {
        break missingId;
      }

      id = R.id.bp_item_val_pr;
      TextView bpItemValPr = rootView.findViewById(id);
      if (bpItemValPr == null) {
        break missingId;
      }

      id = R.id.bp_item_val_sys;
      TextView bpItemValSys = rootView.findViewById(id);
      if (bpItemValSys == null) {
        break missingId;
      }

      id = R.id.details_bp_note;
      TextView detailsBpNote = rootView.findViewById(id);
      if (detailsBpNote == null) {
        break missingId;
      }

      id = R.id.input_section;
      LinearLayout inputSection = rootView.findViewById(id);
      if (inputSection == null) {
        break missingId;
      }

      id = R.id.iv_label_avg;
      ImageView ivLabelAvg = rootView.findViewById(id);
      if (ivLabelAvg == null) {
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

      id = R.id.section_values;
      LinearLayout sectionValues = rootView.findViewById(id);
      if (sectionValues == null) {
        break missingId;
      }

      // Found views are held only in locals until the constructor runs, so a failure in these last
      // lookups discards everything found so far and leaves no partly filled binding.
      id = R.id.tv_label_avg;
      TextView tvLabelAvg = rootView.findViewById(id);
      if (tvLabelAvg == null) {
        break missingId;
      }

      id = R.id.tv_label_map;
      TextView tvLabelMap = rootView.findViewById(id);
      if (tvLabelMap == null) {
        break missingId;
      }

      id = R.id.tv_label_pp;
      TextView tvLabelPp = rootView.findViewById(id);
      if (tvLabelPp == null) {
        break missingId;
      }

      // Reached only after all 33 lookups return views; the cast throws a ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new BpwActivityBpDetailBinding((LinearLayout) rootView, beActionBack, beActionDelete,
          beActionShare, beBpDetailDate, beBpDetailToolBar, beBpwResultView, beTvBpUser,
          beUserSection, bpItemBpmLabel, bpItemBpmUnit, bpItemId, bpItemMapUnit, bpItemMapVal,
          bpItemNameSection, bpItemNote, bpItemNoteSection, bpItemPpUnit, bpItemPpVal, bpItemSys,
          bpItemSysUnit, bpItemValDia, bpItemValDiv, bpItemValPr, bpItemValSys, detailsBpNote,
          inputSection, ivLabelAvg, ivUserIcon, linearBpDetails, sectionValues, tvLabelAvg,
          tvLabelMap, tvLabelPp);
    }
    // getResourceName yields the full package:id/entry name, so a missing tv_label_pp would
    // produce a message ending in id/tv_label_pp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
