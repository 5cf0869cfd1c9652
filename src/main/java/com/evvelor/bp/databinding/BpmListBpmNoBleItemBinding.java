/*
 * Gives typed, ready-looked-up references to the views of one list-row layout: a swipe container
 * holding a delete label, a menu area, a mark image, three text views and the containers around
 * them. Callers get an instance through either inflate overload, which inflates the row layout, or
 * through bind on a view inflated elsewhere. Both paths end in bind, which finds every required
 * view by id once and fails fast if any is absent. After that the public fields can be read
 * directly with no further lookups, and getRoot returns the top-level LinearLayout to use as the
 * row's view.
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

public final class BpmListBpmNoBleItemBinding implements ViewBinding {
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
  public final TextView beBpTime;

  @NonNull
  public final TextView beBpValues;

  @NonNull
  public final LinearLayout beBpmListItem;

  @NonNull
  public final BaseSwipeLayout bpSwipe;

  @NonNull
  public final LinearLayout llBeBpData;

  @NonNull
  public final RelativeLayout rlBeBpmTime;

  /**
   * Private so the only way to build an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private BpmListBpmNoBleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beBpListDelete, @NonNull RelativeLayout beBpListMenu,
      @NonNull ImageView beBpMark, @NonNull TextView beBpPr, @NonNull TextView beBpTime,
      @NonNull TextView beBpValues, @NonNull LinearLayout beBpmListItem,
      @NonNull BaseSwipeLayout bpSwipe, @NonNull LinearLayout llBeBpData,
      @NonNull RelativeLayout rlBeBpmTime) {
    this.rootView = rootView;
    this.beBpListDelete = beBpListDelete;
    this.beBpListMenu = beBpListMenu;
    this.beBpMark = beBpMark;
    this.beBpPr = beBpPr;
    this.beBpTime = beBpTime;
    this.beBpValues = beBpValues;
    this.beBpmListItem = beBpmListItem;
    this.bpSwipe = bpSwipe;
    this.llBeBpData = llBeBpData;
    this.rlBeBpmTime = rlBeBpmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmListBpmNoBleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmListBpmNoBleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs; the parent still supplies layout params for the root.
    // Attaching is then done by hand, so a true attachToParent needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.bpm_list_bpm_no_ble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmListBpmNoBleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so leaving the labelled block by break leaves id
    // naming the view that was not found. Lookups run in field order, so if both be_bp_mark and
    // bp_swipe are absent, the message names be_bp_mark.
    missingId: {
      id = R.id.be_bp_list_delete;
      // findViewById searches the root and all its descendants; a view with this id but of another
      // class fails with a ClassCastException at this assignment instead of yielding null.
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

      id = R.id.bp_swipe;
      BaseSwipeLayout bpSwipe = rootView.findViewById(id);
      if (bpSwipe == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws a ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new BpmListBpmNoBleItemBinding((LinearLayout) rootView, beBpListDelete, beBpListMenu,
          beBpMark, beBpPr, beBpTime, beBpValues, beBpmListItem, bpSwipe, llBeBpData, rlBeBpmTime);
    }
    // Reached only by a break; getResourceName turns the int id into its readable resource name so
    // the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
