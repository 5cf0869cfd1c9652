/*
 * Wraps a view tree inflated from R.layout.bpw_activity_bp_detail_n and exposes 29 of its
 * descendant views, plus the root, as non-null fields, so callers reach them without repeated
 * lookups. An instance comes either from inflate, which builds the tree and then delegates, or
 * from bind on a tree the caller already holds. bind checks every required id in a fixed order and
 * only then calls the private constructor, so a returned binding never holds a null field. A tree
 * lacking any id fails with an exception instead.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * All fields are final and set once, and instances are created only by bind, which both inflate
 * overloads also reach.
 */
public final class BpwActivityBpDetailNBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after bind cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers into the rootView tree and was found by id in bind; none is
   * ever null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final ImageView beActionDelete;

  @NonNull
  public final ImageView beActionShare;

  @NonNull
  public final ImageView beBpAvgImg;

  @NonNull
  public final TextView beBpDetailDate;

  @NonNull
  public final Toolbar beBpDetailToolBar;

  /**
   * Typed as the app's own BeBpResultView, so the layout must declare that widget class for this
   * id; any other class makes the assignment in bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final BeBpResultView beBpResultView;

  @NonNull
  public final TextView beToolbarTitle;

  @NonNull
  public final TextView bpItemBpmLabel;

  @NonNull
  public final TextView bpItemBpmUnit;

  @NonNull
  public final ImageView bpItemHrImg;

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
  public final ConstraintLayout clContainerDetailDate;

  @NonNull
  public final LinearLayout inputSection;

  @NonNull
  public final LinearLayout sectionValues;

  @NonNull
  public final TextView tvLabelAvg;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; the arguments
   * arrive in field order and are stored unchanged.
   */
  private BpwActivityBpDetailNBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull ImageView beActionDelete,
      @NonNull ImageView beActionShare, @NonNull ImageView beBpAvgImg,
      @NonNull TextView beBpDetailDate, @NonNull Toolbar beBpDetailToolBar,
      @NonNull BeBpResultView beBpResultView, @NonNull TextView beToolbarTitle,
      @NonNull TextView bpItemBpmLabel, @NonNull TextView bpItemBpmUnit,
      @NonNull ImageView bpItemHrImg, @NonNull TextView bpItemId, @NonNull TextView bpItemMapUnit,
      @NonNull TextView bpItemMapVal, @NonNull LinearLayout bpItemNameSection,
      @NonNull TextView bpItemNote, @NonNull LinearLayout bpItemNoteSection,
      @NonNull TextView bpItemPpUnit, @NonNull TextView bpItemPpVal, @NonNull TextView bpItemSys,
      @NonNull TextView bpItemSysUnit, @NonNull TextView bpItemValDia,
      @NonNull TextView bpItemValDiv, @NonNull TextView bpItemValPr, @NonNull TextView bpItemValSys,
      @NonNull ConstraintLayout clContainerDetailDate, @NonNull LinearLayout inputSection,
      @NonNull LinearLayout sectionValues, @NonNull TextView tvLabelAvg) {
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beActionDelete = beActionDelete;
    this.beActionShare = beActionShare;
    this.beBpAvgImg = beBpAvgImg;
    this.beBpDetailDate = beBpDetailDate;
    this.beBpDetailToolBar = beBpDetailToolBar;
    this.beBpResultView = beBpResultView;
    this.beToolbarTitle = beToolbarTitle;
    this.bpItemBpmLabel = bpItemBpmLabel;
    this.bpItemBpmUnit = bpItemBpmUnit;
    this.bpItemHrImg = bpItemHrImg;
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
    this.clContainerDetailDate = clContainerDetailDate;
    this.inputSection = inputSection;
    this.sectionValues = sectionValues;
    this.tvLabelAvg = tvLabelAvg;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BpwActivityBpDetailNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwActivityBpDetailNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type while keeping the tree detached, so the attach step below stays under this
    // method's control.
    View root = inflater.inflate(R.layout.bpw_activity_bp_detail_n, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent reaches addView and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a required id is missing, the root is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere; findViewById searches rootView and
   * all its descendants, and if an id repeats, the first match found is used.
   */
  @NonNull
  public static BpwActivityBpDetailNBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labeled block gives one failure exit: a lookup that returns null jumps past the return
    // to the error code, with id still holding the failed id. Example: if be_action_back is found
    // but be_action_delete is not, id is R.id.be_action_delete at the break, and the message names
    // that entry.
    missingId: {
      id = R.id.be_action_back;
      // findViewById is generic, so if the view with this id is some other class, the implicit
      // cast here throws ClassCastException, which is not turned into the missing-view message.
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

      id = R.id.be_bp_avg_img;
      ImageView beBpAvgImg = rootView.findViewById(id);
      if (beBpAvgImg == null) {
        break missingId;
      }

      id = R.id.be_bp_detail_date;
      TextView beBpDetailDate = rootView.findViewById(id);
      if (beBpDetailDate == null) {
        break missingId;
      }

      id = R.id.be_bp_detail_toolBar;
      Toolbar beBpDetailToolBar = rootView.findViewById(id);
      if (beBpDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_bp_result_view;
      BeBpResultView beBpResultView = rootView.findViewById(id);
      if (beBpResultView == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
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

      id = R.id.bp_item_hr_img;
      ImageView bpItemHrImg = rootView.findViewById(id);
      if (bpItemHrImg == null) {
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

      id = R.id.cl_container_detail_date;
      ConstraintLayout clContainerDetailDate = rootView.findViewById(id);
      if (clContainerDetailDate == null) {
        break missingId;
      }

      id = R.id.input_section;
      LinearLayout inputSection = rootView.findViewById(id);
      if (inputSection == null) {
        break missingId;
      }

      id = R.id.section_values;
      LinearLayout sectionValues = rootView.findViewById(id);
      if (sectionValues == null) {
        break missingId;
      }

      // The last check; only once it passes are all 29 locals known to be non-null.
      id = R.id.tv_label_avg;
      TextView tvLabelAvg = rootView.findViewById(id);
      if (tvLabelAvg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a tree with another root type
      // fails here with ClassCastException even though every child id was found.
      return new BpwActivityBpDetailNBinding((LinearLayout) rootView, beActionBack, beActionDelete,
          beActionShare, beBpAvgImg, beBpDetailDate, beBpDetailToolBar, beBpResultView,
          beToolbarTitle, bpItemBpmLabel, bpItemBpmUnit, bpItemHrImg, bpItemId, bpItemMapUnit,
          bpItemMapVal, bpItemNameSection, bpItemNote, bpItemNoteSection, bpItemPpUnit, bpItemPpVal,
          bpItemSys, bpItemSysUnit, bpItemValDia, bpItemValDiv, bpItemValPr, bpItemValSys,
          clContainerDetailDate, inputSection, sectionValues, tvLabelAvg);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, for example
    // ending in id/be_action_delete, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
