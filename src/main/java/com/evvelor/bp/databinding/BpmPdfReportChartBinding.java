/*
 * Gives typed references to a report chart layout whose top-level RelativeLayout doubles as the
 * chart container and holds a summary container. The inflate overloads feed bind, which checks
 * only rl_summary and throws a NullPointerException naming it when absent.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpmPdfReportChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlSummary;

  private BpmPdfReportChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlSummary) {
    this.rootView = rootView;
    this.rlChart = rlChart;
    this.rlSummary = rlSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmPdfReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmPdfReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bpm_pdf_report_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmPdfReportChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The chart container is the root itself, cast rather than found, so rlChart and getRoot are
      // the same object; a root of another class throws a ClassCastException here before any
      // lookup.
      RelativeLayout rlChart = (RelativeLayout) rootView;

      id = R.id.rl_summary;
      RelativeLayout rlSummary = rootView.findViewById(id);
      if (rlSummary == null) {
        break missingId;
      }

      // rlChart and the root argument are the same view passed twice, once as the root and once as
      // the named container.
      return new BpmPdfReportChartBinding((RelativeLayout) rootView, rlChart, rlSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
