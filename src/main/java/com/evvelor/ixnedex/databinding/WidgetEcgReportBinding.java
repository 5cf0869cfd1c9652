/*
 * Holds typed references to the views of the widget_ecg_report layout so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both routes end in bind. Bind looks up
 * every id in a fixed order and only then calls the private constructor. The resulting object does
 * not change: every field is final and set once from bind's lookups, and getRoot hands back the
 * top RelativeLayout. If any id is absent, no binding is built and a NullPointerException naming
 * the first absent id is thrown instead.
 */
package com.evvelor.ixnedex.databinding;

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

import com.evvelor.ixnedex.R;

/**
 * Implements ViewBinding through getRoot; instances come only from bind, since the constructor is
 * private.
 */
public final class WidgetEcgReportBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. Bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exReportBirth;

  @NonNull
  public final TextView exReportDate;

  @NonNull
  public final TextView exReportGender;

  @NonNull
  public final TextView exReportHr;

  @NonNull
  public final ImageView exReportLead;

  @NonNull
  public final TextView exReportMode;

  @NonNull
  public final TextView exReportName;

  @NonNull
  public final TextView exReportPage;

  @NonNull
  public final TextView exReportResult;

  @NonNull
  public final LinearLayout exReportSignature;

  @NonNull
  public final RelativeLayout exReportSummary;

  @NonNull
  public final RelativeLayout exReportWave;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSeperator1;

  @NonNull
  public final ImageView ivSeperator2;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHr;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llQrs;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llResult1;

  @NonNull
  public final LinearLayout llResult2;

  @NonNull
  public final LinearLayout llResult3;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlOtherInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMeasureMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQrs;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRuler;

  /**
   * Bind is the only caller. The constructor copies each argument to the same-named field and does
   * no checks of its own, relying on bind having already rejected nulls.
   */
  private WidgetEcgReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView exReportBirth,
      @NonNull TextView exReportDate, @NonNull TextView exReportGender, @NonNull TextView exReportHr,
      @NonNull ImageView exReportLead, @NonNull TextView exReportMode,
      @NonNull TextView exReportName, @NonNull TextView exReportPage,
      @NonNull TextView exReportResult, @NonNull LinearLayout exReportSignature,
      @NonNull RelativeLayout exReportSummary, @NonNull RelativeLayout exReportWave,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSeperator1, @NonNull ImageView ivSeperator2,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llGender, @NonNull LinearLayout llHr,
      @NonNull LinearLayout llName, @NonNull LinearLayout llQrs, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llResult1, @NonNull LinearLayout llResult2,
      @NonNull LinearLayout llResult3, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout rlOtherInfo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBirth, @NonNull TextView tvGender, @NonNull TextView tvHr,
      @NonNull TextView tvMeasureMode, @NonNull TextView tvName, @NonNull TextView tvQrs,
      @NonNull TextView tvRemark, @NonNull TextView tvReport, @NonNull TextView tvRuler) {
    this.rootView = rootView;
    this.exReportBirth = exReportBirth;
    this.exReportDate = exReportDate;
    this.exReportGender = exReportGender;
    this.exReportHr = exReportHr;
    this.exReportLead = exReportLead;
    this.exReportMode = exReportMode;
    this.exReportName = exReportName;
    this.exReportPage = exReportPage;
    this.exReportResult = exReportResult;
    this.exReportSignature = exReportSignature;
    this.exReportSummary = exReportSummary;
    this.exReportWave = exReportWave;
    this.ivLogo = ivLogo;
    this.ivSeperator1 = ivSeperator1;
    this.ivSeperator2 = ivSeperator2;
    this.llBirth = llBirth;
    this.llGender = llGender;
    this.llHr = llHr;
    this.llName = llName;
    this.llQrs = llQrs;
    this.llRemark = llRemark;
    this.llResult1 = llResult1;
    this.llResult2 = llResult2;
    this.llResult3 = llResult3;
    this.llUserInfo = llUserInfo;
    this.rlOtherInfo = rlOtherInfo;
    this.rlTitle = rlTitle;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvHr = tvHr;
    this.tvMeasureMode = tvMeasureMode;
    this.tvName = tvName;
    this.tvQrs = tvQrs;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
    this.tvRuler = tvRuler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, so a caller can add it to a parent or window; no new
    // lookup happens.
    return rootView;
  }

  @NonNull
  public static WidgetEcgReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a parent, layout parameters declared on the root element in
    // the layout are not created, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEcgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true. The parent is still used
    // to build layout parameters from the root element's attributes. Attaching is done separately
    // below because inflating with attach set returns the parent, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.widget_ecg_report, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetEcgReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the error path after it. Lookups stop at the first miss, so only one missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.ex_report_birth;
      // findViewById searches rootView itself and all its descendants. If a view with this id
      // exists but is not a TextView, the cast throws ClassCastException rather than taking the
      // missing-id path.
      TextView exReportBirth = (TextView) rootView.findViewById(id);
      if (exReportBirth == null) {
        break missingId;
      }

      id = R.id.ex_report_date;
      TextView exReportDate = (TextView) rootView.findViewById(id);
      if (exReportDate == null) {
        break missingId;
      }

      id = R.id.ex_report_gender;
      TextView exReportGender = (TextView) rootView.findViewById(id);
      if (exReportGender == null) {
        break missingId;
      }

      id = R.id.ex_report_hr;
      TextView exReportHr = (TextView) rootView.findViewById(id);
      if (exReportHr == null) {
        break missingId;
      }

      id = R.id.ex_report_lead;
      // Example: if ex_report_lead is absent but the four lookups before it succeeded, id now
      // equals R.id.ex_report_lead. The break below then skips every later lookup, and the
      // exception message ends with that resource's name.
      ImageView exReportLead = (ImageView) rootView.findViewById(id);
      if (exReportLead == null) {
        break missingId;
      }

      id = R.id.ex_report_mode;
      TextView exReportMode = (TextView) rootView.findViewById(id);
      if (exReportMode == null) {
        break missingId;
      }

      id = R.id.ex_report_name;
      TextView exReportName = (TextView) rootView.findViewById(id);
      if (exReportName == null) {
        break missingId;
      }

      id = R.id.ex_report_page;
      TextView exReportPage = (TextView) rootView.findViewById(id);
      if (exReportPage == null) {
        break missingId;
      }

      id = R.id.ex_report_result;
      TextView exReportResult = (TextView) rootView.findViewById(id);
      if (exReportResult == null) {
        break missingId;
      }

      id = R.id.ex_report_signature;
      LinearLayout exReportSignature = (LinearLayout) rootView.findViewById(id);
      if (exReportSignature == null) {
        break missingId;
      }

      id = R.id.ex_report_summary;
      RelativeLayout exReportSummary = (RelativeLayout) rootView.findViewById(id);
      if (exReportSummary == null) {
        break missingId;
      }

      id = R.id.ex_report_wave;
      RelativeLayout exReportWave = (RelativeLayout) rootView.findViewById(id);
      if (exReportWave == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_seperator1;
      ImageView ivSeperator1 = (ImageView) rootView.findViewById(id);
      if (ivSeperator1 == null) {
        break missingId;
      }

      id = R.id.iv_seperator2;
      ImageView ivSeperator2 = (ImageView) rootView.findViewById(id);
      if (ivSeperator2 == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = (LinearLayout) rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = (LinearLayout) rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_hr;
      LinearLayout llHr = (LinearLayout) rootView.findViewById(id);
      if (llHr == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_qrs;
      LinearLayout llQrs = (LinearLayout) rootView.findViewById(id);
      if (llQrs == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = (LinearLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_result1;
      LinearLayout llResult1 = (LinearLayout) rootView.findViewById(id);
      if (llResult1 == null) {
        break missingId;
      }

      id = R.id.ll_result2;
      LinearLayout llResult2 = (LinearLayout) rootView.findViewById(id);
      if (llResult2 == null) {
        break missingId;
      }

      id = R.id.ll_result3;
      LinearLayout llResult3 = (LinearLayout) rootView.findViewById(id);
      if (llResult3 == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = (LinearLayout) rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_other_info;
      RelativeLayout rlOtherInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlOtherInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = (TextView) rootView.findViewById(id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_measure_mode;
      TextView tvMeasureMode = (TextView) rootView.findViewById(id);
      if (tvMeasureMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qrs;
      TextView tvQrs = (TextView) rootView.findViewById(id);
      if (tvQrs == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-six child views were found.
      id = R.id.tv_ruler;
      TextView tvRuler = (TextView) rootView.findViewById(id);
      if (tvRuler == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never checked against an id. A view whose
      // class is not RelativeLayout throws ClassCastException here, after all lookups have passed.
      return new WidgetEcgReportBinding((RelativeLayout) rootView, exReportBirth, exReportDate,
          exReportGender, exReportHr, exReportLead, exReportMode, exReportName, exReportPage,
          exReportResult, exReportSignature, exReportSummary, exReportWave, ivLogo, ivSeperator1,
          ivSeperator2, llBirth, llGender, llHr, llName, llQrs, llRemark, llResult1, llResult2,
          llResult3, llUserInfo, rlOtherInfo, rlTitle, tvBirth, tvGender, tvHr, tvMeasureMode,
          tvName, tvQrs, tvRemark, tvReport, tvRuler);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns it
    // into the full resource name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
