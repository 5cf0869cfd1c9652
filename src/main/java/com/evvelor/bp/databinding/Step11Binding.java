/*
 * Binds the views of the step11 layout to typed public fields so callers can use them without
 * their own lookups. A binding comes either from inflate, which inflates the layout and passes its
 * root on, or from bind, given a root that was already inflated elsewhere. bind looks up 26 views
 * by id in a fixed order and builds the object only when every one is found. The first absent id
 * ends the search and is reported by its resource name in a NullPointerException. The root must be
 * a LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * Instances are immutable. Every field is final and set once by the private constructor, so the
 * only way to get one is through bind or inflate.
 */
public final class Step11Binding implements ViewBinding {
  /**
   * This is the same view that bind was given, cast to LinearLayout, and getRoot returns it.
   */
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
  public final Toolbar beBpDetailToolBar;

  /**
   * The field has the app's own widget type, so the view with this id in the layout must be a
   * BeBpResultView or one of its subclasses.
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
  public final LinearLayout inputSection;

  @NonNull
  public final LinearLayout sectionValues;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * that each argument is non-null. It stores the references as given.
   */
  private Step11Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout beActionBack,
      @NonNull ImageView beActionDelete, @NonNull ImageView beActionShare,
      @NonNull TextView beBpDetailDate, @NonNull Toolbar beBpDetailToolBar,
      @NonNull BeBpResultView beBpResultView, @NonNull TextView beToolbarTitle,
      @NonNull TextView bpItemBpmLabel, @NonNull TextView bpItemBpmUnit,
      @NonNull ImageView bpItemHrImg, @NonNull TextView bpItemId, @NonNull TextView bpItemMapUnit,
      @NonNull TextView bpItemMapVal, @NonNull LinearLayout bpItemNameSection,
      @NonNull TextView bpItemNote, @NonNull LinearLayout bpItemNoteSection,
      @NonNull TextView bpItemPpUnit, @NonNull TextView bpItemPpVal, @NonNull TextView bpItemSys,
      @NonNull TextView bpItemSysUnit, @NonNull TextView bpItemValDia,
      @NonNull TextView bpItemValDiv, @NonNull TextView bpItemValPr, @NonNull TextView bpItemValSys,
      @NonNull LinearLayout inputSection, @NonNull LinearLayout sectionValues) {
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beActionDelete = beActionDelete;
    this.beActionShare = beActionShare;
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
    this.inputSection = inputSection;
    this.sectionValues = sectionValues;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root is left unattached and its XML layout parameters are
   * not applied against any parent.
   */
  @NonNull
  public static Step11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root. When a parent is given, it is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.step11, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step11Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break inside this labelled block skips the return and jumps to the error path below,
    // where id still holds the lookup that failed.
    missingId: {
      id = R.id.be_action_back;
      // findViewById is generic, so each assignment casts to the field's type. A view with the
      // right id but the wrong class throws ClassCastException instead of the missing-view
      // exception.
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

      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new Step11Binding((LinearLayout) rootView, beActionBack, beActionDelete, beActionShare,
          beBpDetailDate, beBpDetailToolBar, beBpResultView, beToolbarTitle, bpItemBpmLabel,
          bpItemBpmUnit, bpItemHrImg, bpItemId, bpItemMapUnit, bpItemMapVal, bpItemNameSection,
          bpItemNote, bpItemNoteSection, bpItemPpUnit, bpItemPpVal, bpItemSys, bpItemSysUnit,
          bpItemValDia, bpItemValDiv, bpItemValPr, bpItemValSys, inputSection, sectionValues);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message shows
    // which view is absent. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
