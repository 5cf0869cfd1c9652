/*
 * Binds layout bp_widget_report to typed fields for twenty-four views below its RelativeLayout
 * root: one ImageView, seven LinearLayouts, four RelativeLayouts and twelve TextViews. The inflate
 * overloads build the tree and pass it to bind. bind looks up every id in a fixed order and
 * constructs the instance only when all twenty-four are found. A single missing view aborts the
 * whole binding with a NullPointerException that names it, so a layout that lacks or renames any
 * of these ids fails at run time in bind.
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

public final class BpWidgetReportBinding implements ViewBinding {
  /**
   * Held apart from the four nested RelativeLayout fields and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMeasureDateTime;

  @NonNull
  public final LinearLayout llRecordHr;

  @NonNull
  public final LinearLayout llRecordingDuration;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llResult1;

  @NonNull
  public final LinearLayout llResult2;

  @NonNull
  public final LinearLayout llSt;

  /**
   * This and the following three are nested RelativeLayouts looked up by id; none of them is the
   * root.
   */
  @NonNull
  public final RelativeLayout rlOtherInfo;

  @NonNull
  public final RelativeLayout rlSummary;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final TextView tvLabelMeasureDateTime;

  @NonNull
  public final TextView tvLabelRecordHr;

  @NonNull
  public final TextView tvLabelRecordResult;

  @NonNull
  public final TextView tvLabelRecordingDuration;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportPage;

  @NonNull
  public final TextView tvRuler;

  @NonNull
  public final TextView tvValueMeasureDateTime;

  @NonNull
  public final TextView tvValueRecordHr;

  @NonNull
  public final TextView tvValueRecordNote;

  @NonNull
  public final TextView tvValueRecordResult;

  @NonNull
  public final TextView tvValueRecordingDuration;

  /**
   * Private and called only from bind once all lookups succeed, so each field is non-null. Many
   * parameters share a type, so their order must match the argument list in bind exactly: swapping
   * two TextViews would still compile but would bind each field to the wrong view.
   */
  private BpWidgetReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llMeasureDateTime, @NonNull LinearLayout llRecordHr,
      @NonNull LinearLayout llRecordingDuration, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llResult1, @NonNull LinearLayout llResult2,
      @NonNull LinearLayout llSt, @NonNull RelativeLayout rlOtherInfo,
      @NonNull RelativeLayout rlSummary, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWave, @NonNull TextView tvLabelMeasureDateTime,
      @NonNull TextView tvLabelRecordHr, @NonNull TextView tvLabelRecordResult,
      @NonNull TextView tvLabelRecordingDuration, @NonNull TextView tvReport,
      @NonNull TextView tvReportPage, @NonNull TextView tvRuler,
      @NonNull TextView tvValueMeasureDateTime, @NonNull TextView tvValueRecordHr,
      @NonNull TextView tvValueRecordNote, @NonNull TextView tvValueRecordResult,
      @NonNull TextView tvValueRecordingDuration) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llMeasureDateTime = llMeasureDateTime;
    this.llRecordHr = llRecordHr;
    this.llRecordingDuration = llRecordingDuration;
    this.llRemark = llRemark;
    this.llResult1 = llResult1;
    this.llResult2 = llResult2;
    this.llSt = llSt;
    this.rlOtherInfo = rlOtherInfo;
    this.rlSummary = rlSummary;
    this.rlTitle = rlTitle;
    this.rlWave = rlWave;
    this.tvLabelMeasureDateTime = tvLabelMeasureDateTime;
    this.tvLabelRecordHr = tvLabelRecordHr;
    this.tvLabelRecordResult = tvLabelRecordResult;
    this.tvLabelRecordingDuration = tvLabelRecordingDuration;
    this.tvReport = tvReport;
    this.tvReportPage = tvReportPage;
    this.tvRuler = tvRuler;
    this.tvValueMeasureDateTime = tvValueMeasureDateTime;
    this.tvValueRecordHr = tvValueRecordHr;
    this.tvValueRecordNote = tvValueRecordNote;
    this.tvValueRecordResult = tvValueRecordResult;
    this.tvValueRecordingDuration = tvValueRecordingDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpWidgetReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpWidgetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching stays off so the inflater can build layout params for
    // the root from it; the real attach happens just below.
    View root = inflater.inflate(R.layout.bp_widget_report, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpWidgetReportBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so at a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Each lookup searches the root and its descendants; the declared type must match the view's
      // class in the layout, otherwise ClassCastException is thrown here instead of the
      // missing-view error.
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_measure_date_time;
      LinearLayout llMeasureDateTime = rootView.findViewById(id);
      if (llMeasureDateTime == null) {
        break missingId;
      }

      id = R.id.ll_record_hr;
      LinearLayout llRecordHr = rootView.findViewById(id);
      if (llRecordHr == null) {
        break missingId;
      }

      id = R.id.ll_recording_duration;
      LinearLayout llRecordingDuration = rootView.findViewById(id);
      if (llRecordingDuration == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_result1;
      LinearLayout llResult1 = rootView.findViewById(id);
      if (llResult1 == null) {
        break missingId;
      }

      id = R.id.ll_result2;
      LinearLayout llResult2 = rootView.findViewById(id);
      if (llResult2 == null) {
        break missingId;
      }

      id = R.id.ll_st;
      LinearLayout llSt = rootView.findViewById(id);
      if (llSt == null) {
        break missingId;
      }

      id = R.id.rl_other_info;
      RelativeLayout rlOtherInfo = rootView.findViewById(id);
      if (rlOtherInfo == null) {
        break missingId;
      }

      id = R.id.rl_summary;
      RelativeLayout rlSummary = rootView.findViewById(id);
      if (rlSummary == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wave;
      RelativeLayout rlWave = rootView.findViewById(id);
      if (rlWave == null) {
        break missingId;
      }

      // Order only affects which id is reported when several are missing; for example, with both
      // ll_remark and tv_report absent, the message names ll_remark because it is checked first.
      id = R.id.tv_label_measure_date_time;
      TextView tvLabelMeasureDateTime = rootView.findViewById(id);
      if (tvLabelMeasureDateTime == null) {
        break missingId;
      }

      id = R.id.tv_label_record_hr;
      TextView tvLabelRecordHr = rootView.findViewById(id);
      if (tvLabelRecordHr == null) {
        break missingId;
      }

      id = R.id.tv_label_record_result;
      TextView tvLabelRecordResult = rootView.findViewById(id);
      if (tvLabelRecordResult == null) {
        break missingId;
      }

      id = R.id.tv_label_recording_duration;
      TextView tvLabelRecordingDuration = rootView.findViewById(id);
      if (tvLabelRecordingDuration == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_report_page;
      TextView tvReportPage = rootView.findViewById(id);
      if (tvReportPage == null) {
        break missingId;
      }

      id = R.id.tv_ruler;
      TextView tvRuler = rootView.findViewById(id);
      if (tvRuler == null) {
        break missingId;
      }

      id = R.id.tv_value_measure_date_time;
      TextView tvValueMeasureDateTime = rootView.findViewById(id);
      if (tvValueMeasureDateTime == null) {
        break missingId;
      }

      id = R.id.tv_value_record_hr;
      TextView tvValueRecordHr = rootView.findViewById(id);
      if (tvValueRecordHr == null) {
        break missingId;
      }

      id = R.id.tv_value_record_note;
      TextView tvValueRecordNote = rootView.findViewById(id);
      if (tvValueRecordNote == null) {
        break missingId;
      }

      id = R.id.tv_value_record_result;
      TextView tvValueRecordResult = rootView.findViewById(id);
      if (tvValueRecordResult == null) {
        break missingId;
      }

      id = R.id.tv_value_recording_duration;
      TextView tvValueRecordingDuration = rootView.findViewById(id);
      // This is the last required view, so getting past this check means all twenty-four lookups
      // succeeded.
      if (tvValueRecordingDuration == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; the argument order here decides which view each
      // field receives.
      return new BpWidgetReportBinding((RelativeLayout) rootView, ivLogo, llMeasureDateTime,
          llRecordHr, llRecordingDuration, llRemark, llResult1, llResult2, llSt, rlOtherInfo,
          rlSummary, rlTitle, rlWave, tvLabelMeasureDateTime, tvLabelRecordHr, tvLabelRecordResult,
          tvLabelRecordingDuration, tvReport, tvReportPage, tvRuler, tvValueMeasureDateTime,
          tvValueRecordHr, tvValueRecordNote, tvValueRecordResult, tvValueRecordingDuration);
    }
    // Reached only by a break: getResourceName turns the numeric id into its package:id/entry name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
