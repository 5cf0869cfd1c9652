/*
 * Gives typed references to one report row layout: a mark image, a recycle-bin image, two small
 * icons, three text views and their containers, under a LinearLayout root. An instance comes from
 * either inflate overload or from bind on an inflated view. bind resolves each child by id in
 * field order, stops at the first one missing and throws a NullPointerException naming it. A
 * returned binding has no null fields, so rows can be filled directly from them.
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

import com.evvelor.bp.R;

public final class BpmPdfReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout bpmReportItemLl;

  @NonNull
  public final ImageView ivBpmBp;

  @NonNull
  public final ImageView ivBpmPr;

  @NonNull
  public final LinearLayout llBeBpData;

  @NonNull
  public final RelativeLayout rlBeBpmTime;

  /**
   * Private so instances come only from bind; the parameter order must match the argument list at
   * the end of bind.
   */
  private BpmPdfReportItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView beBpMark,
      @NonNull TextView beBpPr, @NonNull ImageView beBpRecycleBin, @NonNull TextView beBpTime,
      @NonNull TextView beBpValues, @NonNull LinearLayout bpmReportItemLl,
      @NonNull ImageView ivBpmBp, @NonNull ImageView ivBpmPr, @NonNull LinearLayout llBeBpData,
      @NonNull RelativeLayout rlBeBpmTime) {
    this.rootView = rootView;
    this.beBpMark = beBpMark;
    this.beBpPr = beBpPr;
    this.beBpRecycleBin = beBpRecycleBin;
    this.beBpTime = beBpTime;
    this.beBpValues = beBpValues;
    this.bpmReportItemLl = bpmReportItemLl;
    this.ivBpmBp = ivBpmBp;
    this.ivBpmPr = ivBpmPr;
    this.llBeBpData = llBeBpData;
    this.rlBeBpmTime = rlBeBpmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmPdfReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmPdfReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bpm_pdf_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmPdfReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it names the missing view; with both
    // be_bp_pr and iv_bpm_pr absent, be_bp_pr is reported because it is checked first.
    missingId: {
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

      // The row container is the root itself, so it is cast rather than looked up and never leads
      // to a break; a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout bpmReportItemLl = (LinearLayout) rootView;

      // From here lookups resume; id is reassigned so a break below cannot report the id of an
      // earlier, already found view.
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

      // Reached only when all nine id lookups succeeded; the root is passed both as the root and
      // as bpmReportItemLl.
      return new BpmPdfReportItemBinding((LinearLayout) rootView, beBpMark, beBpPr, beBpRecycleBin,
          beBpTime, beBpValues, bpmReportItemLl, ivBpmBp, ivBpmPr, llBeBpData, rlBeBpmTime);
    }
    // Reached only by a break; getResourceName turns the stored int id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
