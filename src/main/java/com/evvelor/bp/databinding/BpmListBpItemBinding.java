/*
 * Binds a single list-row layout to an object whose fields give typed, non-null access to the
 * row's views: the swipe container, menu, delete label, marks, icons and text fields. The inflate
 * overloads build the row and call bind, which finds the fourteen views by ID in order and then
 * calls the private constructor. If any view is absent, bind throws before constructing, so
 * callers never see a row binding with missing fields.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.baselib.view.BaseSwipeLayout;
import com.evvelor.bp.R;

public final class BpmListBpItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the passed view to LinearLayout, so a row layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beBpListDelete;

  @NonNull
  public final RelativeLayout beBpListMenu;

  @NonNull
  public final ImageView beBpMark;

  @NonNull
  public final TextView beBpPr;

  @NonNull
  public final ImageView beBpRecycleBin;

  @NonNull
  public final TextView beBpTime;

  @NonNull
  public final TextView beBpValues;

  @NonNull
  public final LinearLayout beBpmListItem;

  @NonNull
  public final ImageView beBpmMark;

  /**
   * Typed as BaseSwipeLayout from the base library, so the layout must declare that class or a
   * subclass for this ID, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final BaseSwipeLayout bpSwipe;

  @NonNull
  public final ImageView ivBpmBp;

  @NonNull
  public final ImageView ivBpmPr;

  @NonNull
  public final LinearLayout llBeBpData;

  @NonNull
  public final RelativeLayout rlBeBpmTime;

  /**
   * Private so that instances come only from bind. Several parameters share a type (five
   * ImageView, four TextView), so swapped arguments compile silently and the order must match
   * bind.
   */
  private BpmListBpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView beBpListDelete,
      @NonNull RelativeLayout beBpListMenu, @NonNull ImageView beBpMark,
      @NonNull TextView beBpPr, @NonNull ImageView beBpRecycleBin, @NonNull TextView beBpTime,
      @NonNull TextView beBpValues, @NonNull LinearLayout beBpmListItem,
      @NonNull ImageView beBpmMark, @NonNull BaseSwipeLayout bpSwipe, @NonNull ImageView ivBpmBp,
      @NonNull ImageView ivBpmPr, @NonNull LinearLayout llBeBpData,
      @NonNull RelativeLayout rlBeBpmTime) {
    this.rootView = rootView;
    this.beBpListDelete = beBpListDelete;
    this.beBpListMenu = beBpListMenu;
    this.beBpMark = beBpMark;
    this.beBpPr = beBpPr;
    this.beBpRecycleBin = beBpRecycleBin;
    this.beBpTime = beBpTime;
    this.beBpValues = beBpValues;
    this.beBpmListItem = beBpmListItem;
    this.beBpmMark = beBpmMark;
    this.bpSwipe = bpSwipe;
    this.ivBpmBp = ivBpmBp;
    this.ivBpmPr = ivBpmPr;
    this.llBeBpData = llBeBpData;
    this.rlBeBpmTime = rlBeBpmTime;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmListBpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params for that parent without
   * adding it, leaving the add to whatever owns the container. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static BpmListBpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the row's own root rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.bpm_list_bp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmListBpItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks out with its ID still in id, skipping the return. If be_bp_time
    // (sixth) is missing, the error names be_bp_time even if later views such as bp_swipe are also
    // missing.
    missingId: {
      // Each lookup searches rootView and all its descendants.
      id = R.id.be_bp_list_delete;
      TextView beBpListDelete = rootView.findViewById(id);
      if (beBpListDelete == null) {
        break missingId;
      }

      id = R.id.be_bp_list_menu;
      RelativeLayout beBpListMenu = rootView.findViewById(id);
      if (beBpListMenu == null) {
        break missingId;
      }

      id = R.id.be_bp_mark;
      ImageView beBpMark = rootView.findViewById(id);
      if (beBpMark == null) {
        break missingId;
      }

      id = R.id.be_bp_pr;
      TextView beBpPr = rootView.findViewById(id);
      if (beBpPr == null) {
        break missingId;
      }

      id = R.id.be_bp_recycle_bin;
      ImageView beBpRecycleBin = rootView.findViewById(id);
      if (beBpRecycleBin == null) {
        break missingId;
      }

      id = R.id.be_bp_time;
      TextView beBpTime = rootView.findViewById(id);
      if (beBpTime == null) {
        break missingId;
      }

      id = R.id.be_bp_values;
      TextView beBpValues = rootView.findViewById(id);
      if (beBpValues == null) {
        break missingId;
      }

      id = R.id.be_bpm_list_item;
      LinearLayout beBpmListItem = rootView.findViewById(id);
      if (beBpmListItem == null) {
        break missingId;
      }

      id = R.id.be_bpm_mark;
      ImageView beBpmMark = rootView.findViewById(id);
      if (beBpmMark == null) {
        break missingId;
      }

      id = R.id.bp_swipe;
      BaseSwipeLayout bpSwipe = rootView.findViewById(id);
      if (bpSwipe == null) {
        break missingId;
      }

      id = R.id.iv_bpm_bp;
      ImageView ivBpmBp = rootView.findViewById(id);
      if (ivBpmBp == null) {
        break missingId;
      }

      id = R.id.iv_bpm_pr;
      ImageView ivBpmPr = rootView.findViewById(id);
      if (ivBpmPr == null) {
        break missingId;
      }

      id = R.id.ll_be_bp_data;
      LinearLayout llBeBpData = rootView.findViewById(id);
      if (llBeBpData == null) {
        break missingId;
      }

      id = R.id.rl_be_bpm_time;
      RelativeLayout rlBeBpmTime = rootView.findViewById(id);
      if (rlBeBpmTime == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found.
      return new BpmListBpItemBinding((LinearLayout) rootView, beBpListDelete, beBpListMenu,
          beBpMark, beBpPr, beBpRecycleBin, beBpTime, beBpValues, beBpmListItem, beBpmMark,
          bpSwipe, ivBpmBp, ivBpmPr, llBeBpData, rlBeBpmTime);
    }
    // Converts the failed ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
