/*
 * Gives typed access to the views of the item_history_ecg layout: a LinearLayout root and nine
 * children, one of them a SwipeMenuLayout. inflate builds the layout and passes its root to bind.
 * bind looks the children up by id in a fixed order and throws on the first one missing, so the
 * private constructor only ever receives a complete set.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.baselib.view.SwipeMenuLayout;
import com.evvelor.ixnedex.R;

public final class ItemHistoryEcgBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; the nine public fields are views found within
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEcgDetails;

  @NonNull
  public final TextView itemEcgDiagState;

  @NonNull
  public final TextView itemEcgDuration;

  @NonNull
  public final TextView itemEcgMeasureTime;

  @NonNull
  public final TextView itemEcgName;

  @NonNull
  public final TextView itemHistoryDelete;

  @NonNull
  public final TextView itemHistoryReport;

  @NonNull
  public final LinearLayout itemLinearStart;

  @NonNull
  public final SwipeMenuLayout swipeLayoutview;

  private ItemHistoryEcgBinding(@NonNull LinearLayout rootView, @NonNull TextView itemEcgDetails,
      @NonNull TextView itemEcgDiagState, @NonNull TextView itemEcgDuration,
      @NonNull TextView itemEcgMeasureTime, @NonNull TextView itemEcgName,
      @NonNull TextView itemHistoryDelete, @NonNull TextView itemHistoryReport,
      @NonNull LinearLayout itemLinearStart, @NonNull SwipeMenuLayout swipeLayoutview) {
    this.rootView = rootView;
    this.itemEcgDetails = itemEcgDetails;
    this.itemEcgDiagState = itemEcgDiagState;
    this.itemEcgDuration = itemEcgDuration;
    this.itemEcgMeasureTime = itemEcgMeasureTime;
    this.itemEcgName = itemEcgName;
    this.itemHistoryDelete = itemHistoryDelete;
    this.itemHistoryReport = itemHistoryReport;
    this.itemLinearStart = itemLinearStart;
    this.swipeLayoutview = swipeLayoutview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the root is not attached
   * and gets no container layout parameters.
   */
  @NonNull
  public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, the addView call needs a
   * real parent.
   */
  @NonNull
  public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the item's own root instead of the
    // parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.item_history_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root containing all nine ids. If an id is present on a view of another
   * type, the assignment throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemHistoryEcgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order is reported; e.g. with
      // item_ecg_duration and item_ecg_name both absent, id stops at R.id.item_ecg_duration.
      id = R.id.item_ecg_details;
      TextView itemEcgDetails = rootView.findViewById(id);
      if (itemEcgDetails == null) {
        break missingId;
      }

      id = R.id.item_ecg_diag_state;
      TextView itemEcgDiagState = rootView.findViewById(id);
      if (itemEcgDiagState == null) {
        break missingId;
      }

      id = R.id.item_ecg_duration;
      TextView itemEcgDuration = rootView.findViewById(id);
      if (itemEcgDuration == null) {
        break missingId;
      }

      id = R.id.item_ecg_measure_time;
      TextView itemEcgMeasureTime = rootView.findViewById(id);
      if (itemEcgMeasureTime == null) {
        break missingId;
      }

      id = R.id.item_ecg_name;
      TextView itemEcgName = rootView.findViewById(id);
      if (itemEcgName == null) {
        break missingId;
      }

      id = R.id.item_history_delete;
      TextView itemHistoryDelete = rootView.findViewById(id);
      if (itemHistoryDelete == null) {
        break missingId;
      }

      id = R.id.item_history_report;
      TextView itemHistoryReport = rootView.findViewById(id);
      if (itemHistoryReport == null) {
        break missingId;
      }

      id = R.id.item_linear_start;
      LinearLayout itemLinearStart = rootView.findViewById(id);
      if (itemLinearStart == null) {
        break missingId;
      }

      id = R.id.swipeLayoutview;
      SwipeMenuLayout swipeLayoutview = rootView.findViewById(id);
      if (swipeLayoutview == null) {
        break missingId;
      }

      return new ItemHistoryEcgBinding((LinearLayout) rootView, itemEcgDetails, itemEcgDiagState,
          itemEcgDuration, itemEcgMeasureTime, itemEcgName, itemHistoryDelete, itemHistoryReport,
          itemLinearStart, swipeLayoutview);
    }
    // The resource name, not the number, goes into the message, so the failure shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
