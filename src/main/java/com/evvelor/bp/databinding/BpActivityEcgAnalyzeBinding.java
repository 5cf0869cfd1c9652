/*
 * Gives typed access to the ECG analysis screen's views: a back Button, the ECGAnalyzeLinearChart
 * LinearLayout, a title bar and its TextView, a SeekBar and a back ImageView, all under a
 * RelativeLayout root. bind resolves the six children by ID in a fixed order and throws on the
 * first one that is absent, naming it. inflate creates the tree and passes its root to bind.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * All view fields are public and final, assigned once by the private constructor, which only bind
 * calls after every lookup has succeeded.
 */
public final class BpActivityEcgAnalyzeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ECGAnalyzeBnBack;

  @NonNull
  public final LinearLayout ECGAnalyzeLinearChart;

  @NonNull
  public final RelativeLayout ECGAnalyzeReTitle;

  @NonNull
  public final SeekBar ECGAnalyzeSeekBar;

  @NonNull
  public final TextView ECGAnalyzeTextTitle;

  @NonNull
  public final ImageView ivBtnBack;

  private BpActivityEcgAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ECGAnalyzeBnBack, @NonNull LinearLayout ECGAnalyzeLinearChart,
      @NonNull RelativeLayout ECGAnalyzeReTitle, @NonNull SeekBar ECGAnalyzeSeekBar,
      @NonNull TextView ECGAnalyzeTextTitle, @NonNull ImageView ivBtnBack) {
    this.rootView = rootView;
    this.ECGAnalyzeBnBack = ECGAnalyzeBnBack;
    this.ECGAnalyzeLinearChart = ECGAnalyzeLinearChart;
    this.ECGAnalyzeReTitle = ECGAnalyzeReTitle;
    this.ECGAnalyzeSeekBar = ECGAnalyzeSeekBar;
    this.ECGAnalyzeTextTitle = ECGAnalyzeTextTitle;
    this.ivBtnBack = ivBtnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityEcgAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static BpActivityEcgAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets that parent's layout params even though it is not attached
    // here.
    View root = inflater.inflate(R.layout.bp_activity_ecg_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpActivityEcgAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. If both the SeekBar and the
    // back ImageView are missing, the message names ECGAnalyzeSeekBar because its check runs
    // first.
    missingId: {
      id = R.id.ECGAnalyzeBnBack;
      Button ECGAnalyzeBnBack = rootView.findViewById(id);
      if (ECGAnalyzeBnBack == null) {
        break missingId;
      }

      id = R.id.ECGAnalyzeLinearChart;
      LinearLayout ECGAnalyzeLinearChart = rootView.findViewById(id);
      if (ECGAnalyzeLinearChart == null) {
        break missingId;
      }

      id = R.id.ECGAnalyzeReTitle;
      RelativeLayout ECGAnalyzeReTitle = rootView.findViewById(id);
      if (ECGAnalyzeReTitle == null) {
        break missingId;
      }

      id = R.id.ECGAnalyzeSeekBar;
      SeekBar ECGAnalyzeSeekBar = rootView.findViewById(id);
      if (ECGAnalyzeSeekBar == null) {
        break missingId;
      }

      id = R.id.ECGAnalyzeTextTitle;
      TextView ECGAnalyzeTextTitle = rootView.findViewById(id);
      if (ECGAnalyzeTextTitle == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a RelativeLayout or the cast
      // throws.
      return new BpActivityEcgAnalyzeBinding((RelativeLayout) rootView, ECGAnalyzeBnBack,
          ECGAnalyzeLinearChart, ECGAnalyzeReTitle, ECGAnalyzeSeekBar, ECGAnalyzeTextTitle,
          ivBtnBack);
    }
    // id holds the ID of the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
