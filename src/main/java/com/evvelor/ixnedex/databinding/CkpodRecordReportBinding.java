/*
 * Gives typed access to the ckpod_record_report layout: its RelativeLayout root and the
 * LinearLayout with ID ll_container_item. Callers either inflate the layout, which forwards the
 * new root to bind, or bind an existing tree. bind throws a NullPointerException naming
 * ll_container_item if that child is absent.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodRecordReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the snake_case ID ll_container_item; the assignment from findViewById throws
   * ClassCastException if that view is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainerItem;

  private CkpodRecordReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainerItem) {
    this.rootView = rootView;
    this.llContainerItem = llContainerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodRecordReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodRecordReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the layout's root rather than parent;
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.ckpod_record_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodRecordReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container_item;
      LinearLayout llContainerItem = rootView.findViewById(id);
      if (llContainerItem == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout, matching getRoot's
      // return type.
      return new CkpodRecordReportBinding((RelativeLayout) rootView, llContainerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
