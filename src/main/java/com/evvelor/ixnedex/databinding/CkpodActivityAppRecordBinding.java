/*
 * Holds typed references to every view with an ID in the ckpod_activity_app_record layout. These
 * are three chart views of types HRChart, SpO2Chart and TempChart, a CustomScrollView, toolbar
 * controls, and many TextViews grouped as average, highest and lowest values plus duration, sleep
 * time and note. Callers either use inflate, which inflates the layout and passes the root to
 * bind, or call bind directly on a view that is already inflated. bind looks up each required view
 * by ID and either builds the object or throws NullPointerException. Every field is final and set
 * once in the private constructor, so the object holds no state beyond these references.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.checkpod.view.CustomScrollView;
import com.evvelor.checkpod.widget.mpchart.HRChart;
import com.evvelor.checkpod.widget.mpchart.SpO2Chart;
import com.evvelor.checkpod.widget.mpchart.TempChart;
import com.evvelor.ixnedex.R;

/**
 * Implementing ViewBinding exposes getRoot, which is the view to place on screen after inflating.
 */
public final class CkpodActivityAppRecordBinding implements ViewBinding {
  /**
   * This is the layout's top view, and it must be a RelativeLayout because bind casts to that type
   * without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view with the matching ID as found in bind. None of them is null once
   * construction succeeds.
   */
  @NonNull
  public final Button btnSearch;

  /**
   * This field and the two chart fields below use the project's own chart classes. bind casts to
   * these exact types, so the layout must declare views of these classes or subclasses of them.
   */
  @NonNull
  public final HRChart chartHr;

  @NonNull
  public final SpO2Chart chartSpo2;

  @NonNull
  public final TempChart chartTemp;

  /**
   * A CustomScrollView rather than a platform ScrollView, so the layout's view under custom_sv
   * must be of that class.
   */
  @NonNull
  public final CustomScrollView customSv;

  @NonNull
  public final ImageView ivBtnShareStart;

  @NonNull
  public final ImageView ivNoteIcon;

  /**
   * The IDs lin_help_back and toolbar also appear in the data-source layout's binding, so those
   * R.id constants are shared between the two layouts.
   */
  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final LinearLayout linMsgSleep;

  @NonNull
  public final LinearLayout linNote;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAvgPr;

  @NonNull
  public final TextView tvAvgPrVal;

  @NonNull
  public final TextView tvAvgSpo2;

  @NonNull
  public final TextView tvAvgSpo2Val;

  @NonNull
  public final TextView tvAvgTemp;

  @NonNull
  public final TextView tvAvgTempValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationVal;

  @NonNull
  public final TextView tvHighestPr;

  @NonNull
  public final TextView tvHighestPrVal;

  @NonNull
  public final TextView tvHighestSpo2;

  @NonNull
  public final TextView tvHighestSpo2Val;

  @NonNull
  public final TextView tvHighestTemp;

  @NonNull
  public final TextView tvHighestTempVal;

  @NonNull
  public final TextView tvLowestPr;

  @NonNull
  public final TextView tvLowestPrVal;

  @NonNull
  public final TextView tvLowestSpo2;

  @NonNull
  public final TextView tvLowestSpo2Value;

  @NonNull
  public final TextView tvLowestTemp;

  @NonNull
  public final TextView tvLowestTempValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteVal;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTimeVal;

  /**
   * The constructor is private so that only bind creates instances, which means every argument has
   * already passed its null check. The argument order must match the order in which bind passes
   * the views.
   */
  private CkpodActivityAppRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull HRChart chartHr, @NonNull SpO2Chart chartSpo2, @NonNull TempChart chartTemp,
      @NonNull CustomScrollView customSv, @NonNull ImageView ivBtnShareStart,
      @NonNull ImageView ivNoteIcon, @NonNull LinearLayout linHelpBack,
      @NonNull LinearLayout linMsgSleep, @NonNull LinearLayout linNote,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvActivityTitle, @NonNull TextView tvAvgPr,
      @NonNull TextView tvAvgPrVal, @NonNull TextView tvAvgSpo2, @NonNull TextView tvAvgSpo2Val,
      @NonNull TextView tvAvgTemp, @NonNull TextView tvAvgTempValue, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationVal, @NonNull TextView tvHighestPr, @NonNull TextView tvHighestPrVal,
      @NonNull TextView tvHighestSpo2, @NonNull TextView tvHighestSpo2Val,
      @NonNull TextView tvHighestTemp, @NonNull TextView tvHighestTempVal,
      @NonNull TextView tvLowestPr, @NonNull TextView tvLowestPrVal,
      @NonNull TextView tvLowestSpo2, @NonNull TextView tvLowestSpo2Value,
      @NonNull TextView tvLowestTemp, @NonNull TextView tvLowestTempValue, @NonNull TextView tvNote,
      @NonNull TextView tvNoteVal, @NonNull TextView tvSleepTime, @NonNull TextView tvSleepTimeVal) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chartHr = chartHr;
    this.chartSpo2 = chartSpo2;
    this.chartTemp = chartTemp;
    this.customSv = customSv;
    this.ivBtnShareStart = ivBtnShareStart;
    this.ivNoteIcon = ivNoteIcon;
    this.linHelpBack = linHelpBack;
    this.linMsgSleep = linMsgSleep;
    this.linNote = linNote;
    this.toolbar = toolbar;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAvgPr = tvAvgPr;
    this.tvAvgPrVal = tvAvgPrVal;
    this.tvAvgSpo2 = tvAvgSpo2;
    this.tvAvgSpo2Val = tvAvgSpo2Val;
    this.tvAvgTemp = tvAvgTemp;
    this.tvAvgTempValue = tvAvgTempValue;
    this.tvDuration = tvDuration;
    this.tvDurationVal = tvDurationVal;
    this.tvHighestPr = tvHighestPr;
    this.tvHighestPrVal = tvHighestPrVal;
    this.tvHighestSpo2 = tvHighestSpo2;
    this.tvHighestSpo2Val = tvHighestSpo2Val;
    this.tvHighestTemp = tvHighestTemp;
    this.tvHighestTempVal = tvHighestTempVal;
    this.tvLowestPr = tvLowestPr;
    this.tvLowestPrVal = tvLowestPrVal;
    this.tvLowestSpo2 = tvLowestSpo2;
    this.tvLowestSpo2Value = tvLowestSpo2Value;
    this.tvLowestTemp = tvLowestTemp;
    this.tvLowestTempValue = tvLowestTempValue;
    this.tvNote = tvNote;
    this.tvNoteVal = tvNoteVal;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTimeVal = tvSleepTimeVal;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root cannot be resolved against a
   * parent while inflating.
   */
  @NonNull
  public static CkpodActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants the view attached, so the inflated root is returned
    // rather than the parent. The parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.ckpod_activity_app_record, parent, false);
    // attachToParent true requires a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a lookup fails the exception is thrown while the
    // view is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 36 IDs listed below, as long as rootView itself is a
   * RelativeLayout.
   */
  @NonNull
  public static CkpodActivityAppRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. Reaching the return statement means all 36 lookups succeeded.
    missingId: {
      // id is set before each lookup so that a missing view is the one reported. For example, with
      // no R.id.btn_search in the tree, the first break leaves id equal to R.id.btn_search.
      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chart_hr;
      // The cast runs after findViewById returns. If a view with this ID has another class, the
      // result is ClassCastException rather than the missing-view error.
      HRChart chartHr = (HRChart) rootView.findViewById(id);
      if (chartHr == null) {
        break missingId;
      }

      id = R.id.chart_spo2;
      SpO2Chart chartSpo2 = (SpO2Chart) rootView.findViewById(id);
      if (chartSpo2 == null) {
        break missingId;
      }

      id = R.id.chart_temp;
      TempChart chartTemp = (TempChart) rootView.findViewById(id);
      if (chartTemp == null) {
        break missingId;
      }

      id = R.id.custom_sv;
      CustomScrollView customSv = (CustomScrollView) rootView.findViewById(id);
      if (customSv == null) {
        break missingId;
      }

      id = R.id.iv_btn_share_start;
      ImageView ivBtnShareStart = (ImageView) rootView.findViewById(id);
      if (ivBtnShareStart == null) {
        break missingId;
      }

      id = R.id.iv_note_icon;
      ImageView ivNoteIcon = (ImageView) rootView.findViewById(id);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = (LinearLayout) rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.lin_msg_sleep;
      LinearLayout linMsgSleep = (LinearLayout) rootView.findViewById(id);
      if (linMsgSleep == null) {
        break missingId;
      }

      id = R.id.lin_note;
      LinearLayout linNote = (LinearLayout) rootView.findViewById(id);
      if (linNote == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so a root that carried this ID would be returned
      // here.
      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = (TextView) rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_avg_pr;
      TextView tvAvgPr = (TextView) rootView.findViewById(id);
      if (tvAvgPr == null) {
        break missingId;
      }

      id = R.id.tv_avg_pr_val;
      TextView tvAvgPrVal = (TextView) rootView.findViewById(id);
      if (tvAvgPrVal == null) {
        break missingId;
      }

      id = R.id.tv_avg_spo2;
      TextView tvAvgSpo2 = (TextView) rootView.findViewById(id);
      if (tvAvgSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_avg_spo2_val;
      TextView tvAvgSpo2Val = (TextView) rootView.findViewById(id);
      if (tvAvgSpo2Val == null) {
        break missingId;
      }

      id = R.id.tv_avg_temp;
      TextView tvAvgTemp = (TextView) rootView.findViewById(id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tv_avg_temp_value;
      TextView tvAvgTempValue = (TextView) rootView.findViewById(id);
      if (tvAvgTempValue == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_val;
      TextView tvDurationVal = (TextView) rootView.findViewById(id);
      if (tvDurationVal == null) {
        break missingId;
      }

      id = R.id.tv_highest_pr;
      TextView tvHighestPr = (TextView) rootView.findViewById(id);
      if (tvHighestPr == null) {
        break missingId;
      }

      id = R.id.tv_highest_pr_val;
      TextView tvHighestPrVal = (TextView) rootView.findViewById(id);
      if (tvHighestPrVal == null) {
        break missingId;
      }

      id = R.id.tv_highest_spo2;
      TextView tvHighestSpo2 = (TextView) rootView.findViewById(id);
      if (tvHighestSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_highest_spo2_val;
      TextView tvHighestSpo2Val = (TextView) rootView.findViewById(id);
      if (tvHighestSpo2Val == null) {
        break missingId;
      }

      id = R.id.tv_highest_temp;
      TextView tvHighestTemp = (TextView) rootView.findViewById(id);
      if (tvHighestTemp == null) {
        break missingId;
      }

      id = R.id.tv_highest_temp_val;
      TextView tvHighestTempVal = (TextView) rootView.findViewById(id);
      if (tvHighestTempVal == null) {
        break missingId;
      }

      id = R.id.tv_lowest_pr;
      TextView tvLowestPr = (TextView) rootView.findViewById(id);
      if (tvLowestPr == null) {
        break missingId;
      }

      id = R.id.tv_lowest_pr_val;
      TextView tvLowestPrVal = (TextView) rootView.findViewById(id);
      if (tvLowestPrVal == null) {
        break missingId;
      }

      id = R.id.tv_lowest_spo2;
      TextView tvLowestSpo2 = (TextView) rootView.findViewById(id);
      if (tvLowestSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_lowest_spo2_value;
      TextView tvLowestSpo2Value = (TextView) rootView.findViewById(id);
      if (tvLowestSpo2Value == null) {
        break missingId;
      }

      id = R.id.tv_lowest_temp;
      TextView tvLowestTemp = (TextView) rootView.findViewById(id);
      if (tvLowestTemp == null) {
        break missingId;
      }

      id = R.id.tv_lowest_temp_value;
      TextView tvLowestTempValue = (TextView) rootView.findViewById(id);
      if (tvLowestTempValue == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_val;
      TextView tvNoteVal = (TextView) rootView.findViewById(id);
      if (tvNoteVal == null) {
        break missingId;
      }

      // These IDs mix case, as in tv_sleepTime. Renaming an ID in the layout changes its R.id
      // constant, so each reference in this method must follow the rename.
      id = R.id.tv_sleepTime;
      TextView tvSleepTime = (TextView) rootView.findViewById(id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_sleepTime_val;
      TextView tvSleepTimeVal = (TextView) rootView.findViewById(id);
      if (tvSleepTimeVal == null) {
        break missingId;
      }

      // The root cast is not checked, so a rootView that is not a RelativeLayout fails here with
      // ClassCastException even after every lookup succeeds.
      return new CkpodActivityAppRecordBinding((RelativeLayout) rootView, btnSearch, chartHr,
          chartSpo2, chartTemp, customSv, ivBtnShareStart, ivNoteIcon, linHelpBack, linMsgSleep,
          linNote, toolbar, tvActivityTitle, tvAvgPr, tvAvgPrVal, tvAvgSpo2, tvAvgSpo2Val,
          tvAvgTemp, tvAvgTempValue, tvDuration, tvDurationVal, tvHighestPr, tvHighestPrVal,
          tvHighestSpo2, tvHighestSpo2Val, tvHighestTemp, tvHighestTempVal, tvLowestPr,
          tvLowestPrVal, tvLowestSpo2, tvLowestSpo2Value, tvLowestTemp, tvLowestTempValue, tvNote,
          tvNoteVal, tvSleepTime, tvSleepTimeVal);
    }
    // The name comes back as package:type/entry, for example "com.evvelor.ixnedex:id/btn_search".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
