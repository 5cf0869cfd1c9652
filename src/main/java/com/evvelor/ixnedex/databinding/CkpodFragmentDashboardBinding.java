/*
 * Binds the ckpod_fragment_dashboard layout to typed fields: it looks up 36 views by ID and
 * exposes each one, plus the layout root, as a final field. The two inflate overloads inflate the
 * layout and then pass it to bind. bind checks every required ID in a fixed order before the
 * private constructor stores the results, so an instance exists only when every lookup succeeded.
 * If a view is missing, bind stops at the first one not found and throws with that ID's resource
 * name instead of returning a partial binding.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.checkpod.view.Spo2WaveView;
import com.evvelor.checkpod.view.TempChartView;
import com.evvelor.checkpod.view.WaveView;
import com.evvelor.checkpod.view.WaveViewBg;
import com.evvelor.checkpod.widget.BatteryView;
import com.evvelor.ixnedex.R;

public final class CkpodFragmentDashboardBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to LinearLayout, so the layout's root element must be
   * a LinearLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned once, from the matching lookup in bind, so it
   * refers to a view inside rootView's hierarchy for as long as the binding is kept.
   */
  @NonNull
  public final BatteryView bvDashBattery;

  @NonNull
  public final ImageView ivPrLabel;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivSpo2W;

  @NonNull
  public final LinearLayout llDashboardRecording;

  @NonNull
  public final LinearLayout llDataUpdate;

  @NonNull
  public final LinearLayout llTempValueLast;

  @NonNull
  public final ProgressBar pbSpo2Values;

  @NonNull
  public final TextView piLabel;

  @NonNull
  public final RelativeLayout rlContainerSpo2W;

  @NonNull
  public final RelativeLayout rlContainerSpo2Wave;

  @NonNull
  public final RelativeLayout rlContainerTemp;

  @NonNull
  public final RelativeLayout rlContainerTempLast;

  @NonNull
  public final RelativeLayout rlContainerTempValues;

  @NonNull
  public final RelativeLayout rlContainerTop;

  @NonNull
  public final RelativeLayout rlContainerWave;

  @NonNull
  public final RelativeLayout rlSpo2Values;

  @NonNull
  public final TextView spo2Label;

  /**
   * spo2WaveView, tempChartView, waveBg and waveView use app view classes, so the layout must
   * declare those classes (or subclasses) under these IDs, or the lookup's implicit cast fails.
   */
  @NonNull
  public final Spo2WaveView spo2WaveView;

  @NonNull
  public final TempChartView tempChartView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastTempLastTime;

  @NonNull
  public final TextView tvLastTempTitle;

  @NonNull
  public final TextView tvPiValue;

  @NonNull
  public final TextView tvPrLabel;

  @NonNull
  public final TextView tvPrValue;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvSpo2Value;

  @NonNull
  public final TextView tvSpo2W;

  @NonNull
  public final TextView tvTempNoData;

  @NonNull
  public final TextView tvTempUnitLast;

  @NonNull
  public final TextView tvTempUnitUpdate;

  @NonNull
  public final TextView tvTempValueLast;

  @NonNull
  public final TextView tvTempValueUpdate;

  @NonNull
  public final WaveViewBg waveBg;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, so bind is the only way to build an instance; it performs no null checks because bind
   * has already rejected every missing view before calling it.
   */
  private CkpodFragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView bvDashBattery, @NonNull ImageView ivPrLabel,
      @NonNull ImageView ivRecording, @NonNull ImageView ivSpo2W,
      @NonNull LinearLayout llDashboardRecording, @NonNull LinearLayout llDataUpdate,
      @NonNull LinearLayout llTempValueLast, @NonNull ProgressBar pbSpo2Values,
      @NonNull TextView piLabel, @NonNull RelativeLayout rlContainerSpo2W,
      @NonNull RelativeLayout rlContainerSpo2Wave, @NonNull RelativeLayout rlContainerTemp,
      @NonNull RelativeLayout rlContainerTempLast, @NonNull RelativeLayout rlContainerTempValues,
      @NonNull RelativeLayout rlContainerTop, @NonNull RelativeLayout rlContainerWave,
      @NonNull RelativeLayout rlSpo2Values, @NonNull TextView spo2Label,
      @NonNull Spo2WaveView spo2WaveView, @NonNull TempChartView tempChartView,
      @NonNull Toolbar toolbar, @NonNull TextView tvLastTempLastTime,
      @NonNull TextView tvLastTempTitle, @NonNull TextView tvPiValue, @NonNull TextView tvPrLabel,
      @NonNull TextView tvPrValue, @NonNull TextView tvRecordingTime,
      @NonNull TextView tvSpo2Value, @NonNull TextView tvSpo2W, @NonNull TextView tvTempNoData,
      @NonNull TextView tvTempUnitLast, @NonNull TextView tvTempUnitUpdate,
      @NonNull TextView tvTempValueLast, @NonNull TextView tvTempValueUpdate,
      @NonNull WaveViewBg waveBg, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.bvDashBattery = bvDashBattery;
    this.ivPrLabel = ivPrLabel;
    this.ivRecording = ivRecording;
    this.ivSpo2W = ivSpo2W;
    this.llDashboardRecording = llDashboardRecording;
    this.llDataUpdate = llDataUpdate;
    this.llTempValueLast = llTempValueLast;
    this.pbSpo2Values = pbSpo2Values;
    this.piLabel = piLabel;
    this.rlContainerSpo2W = rlContainerSpo2W;
    this.rlContainerSpo2Wave = rlContainerSpo2Wave;
    this.rlContainerTemp = rlContainerTemp;
    this.rlContainerTempLast = rlContainerTempLast;
    this.rlContainerTempValues = rlContainerTempValues;
    this.rlContainerTop = rlContainerTop;
    this.rlContainerWave = rlContainerWave;
    this.rlSpo2Values = rlSpo2Values;
    this.spo2Label = spo2Label;
    this.spo2WaveView = spo2WaveView;
    this.tempChartView = tempChartView;
    this.toolbar = toolbar;
    this.tvLastTempLastTime = tvLastTempLastTime;
    this.tvLastTempTitle = tvLastTempTitle;
    this.tvPiValue = tvPiValue;
    this.tvPrLabel = tvPrLabel;
    this.tvPrValue = tvPrValue;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSpo2Value = tvSpo2Value;
    this.tvSpo2W = tvSpo2W;
    this.tvTempNoData = tvTempNoData;
    this.tvTempUnitLast = tvTempUnitLast;
    this.tvTempUnitUpdate = tvTempUnitUpdate;
    this.tvTempValueLast = tvTempValueLast;
    this.tvTempValueUpdate = tvTempValueUpdate;
    this.waveBg = waveBg;
    this.waveView = waveView;
  }

  /**
   * Returns the object passed to bind; when the binding came from inflate, this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than the parent, and bind receives that root; parent is only used to build layout params.
    View root = inflater.inflate(R.layout.ckpod_fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null; addView on a null parent would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodFragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after any break out of the block below it names
    // exactly the view that was not found.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw after
    // it; only a full pass through all 36 lookups constructs a binding.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicate ID elsewhere in the tree could be the one bound. The generic result is cast to
      // the local variable's type, so a view of the wrong class under this ID throws
      // ClassCastException here rather than breaking out.
      id = R.id.bv_dash_battery;
      BatteryView bvDashBattery = rootView.findViewById(id);
      if (bvDashBattery == null) {
        break missingId;
      }

      id = R.id.iv_pr_label;
      ImageView ivPrLabel = rootView.findViewById(id);
      if (ivPrLabel == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = rootView.findViewById(id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_spo2_w;
      ImageView ivSpo2W = rootView.findViewById(id);
      if (ivSpo2W == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_recording;
      LinearLayout llDashboardRecording = rootView.findViewById(id);
      if (llDashboardRecording == null) {
        break missingId;
      }

      id = R.id.ll_data_update;
      LinearLayout llDataUpdate = rootView.findViewById(id);
      if (llDataUpdate == null) {
        break missingId;
      }

      id = R.id.ll_temp_value_last;
      LinearLayout llTempValueLast = rootView.findViewById(id);
      if (llTempValueLast == null) {
        break missingId;
      }

      id = R.id.pb_spo2_values;
      ProgressBar pbSpo2Values = rootView.findViewById(id);
      if (pbSpo2Values == null) {
        break missingId;
      }

      id = R.id.pi_label;
      TextView piLabel = rootView.findViewById(id);
      if (piLabel == null) {
        break missingId;
      }

      id = R.id.rl_container_spo2_w;
      RelativeLayout rlContainerSpo2W = rootView.findViewById(id);
      if (rlContainerSpo2W == null) {
        break missingId;
      }

      id = R.id.rl_container_spo2_wave;
      RelativeLayout rlContainerSpo2Wave = rootView.findViewById(id);
      if (rlContainerSpo2Wave == null) {
        break missingId;
      }

      id = R.id.rl_container_temp;
      RelativeLayout rlContainerTemp = rootView.findViewById(id);
      if (rlContainerTemp == null) {
        break missingId;
      }

      id = R.id.rl_container_temp_last;
      RelativeLayout rlContainerTempLast = rootView.findViewById(id);
      if (rlContainerTempLast == null) {
        break missingId;
      }

      id = R.id.rl_container_temp_values;
      RelativeLayout rlContainerTempValues = rootView.findViewById(id);
      if (rlContainerTempValues == null) {
        break missingId;
      }

      id = R.id.rl_container_top;
      RelativeLayout rlContainerTop = rootView.findViewById(id);
      if (rlContainerTop == null) {
        break missingId;
      }

      id = R.id.rl_container_wave;
      RelativeLayout rlContainerWave = rootView.findViewById(id);
      if (rlContainerWave == null) {
        break missingId;
      }

      id = R.id.rl_spo2_values;
      RelativeLayout rlSpo2Values = rootView.findViewById(id);
      if (rlSpo2Values == null) {
        break missingId;
      }

      id = R.id.spo2_label;
      TextView spo2Label = rootView.findViewById(id);
      if (spo2Label == null) {
        break missingId;
      }

      id = R.id.spo2_wave_view;
      Spo2WaveView spo2WaveView = rootView.findViewById(id);
      if (spo2WaveView == null) {
        break missingId;
      }

      id = R.id.temp_chart_view;
      TempChartView tempChartView = rootView.findViewById(id);
      if (tempChartView == null) {
        break missingId;
      }

      // The type is androidx.appcompat.widget.Toolbar, so the layout must use that class; an
      // android.widget.Toolbar under this ID would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_temp_last_time;
      TextView tvLastTempLastTime = rootView.findViewById(id);
      if (tvLastTempLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_temp_title;
      TextView tvLastTempTitle = rootView.findViewById(id);
      if (tvLastTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_pi_value;
      TextView tvPiValue = rootView.findViewById(id);
      if (tvPiValue == null) {
        break missingId;
      }

      id = R.id.tv_pr_label;
      TextView tvPrLabel = rootView.findViewById(id);
      if (tvPrLabel == null) {
        break missingId;
      }

      id = R.id.tv_pr_value;
      TextView tvPrValue = rootView.findViewById(id);
      if (tvPrValue == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = rootView.findViewById(id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_spo2_value;
      TextView tvSpo2Value = rootView.findViewById(id);
      if (tvSpo2Value == null) {
        break missingId;
      }

      id = R.id.tv_spo2_w;
      TextView tvSpo2W = rootView.findViewById(id);
      if (tvSpo2W == null) {
        break missingId;
      }

      id = R.id.tv_temp_no_data;
      TextView tvTempNoData = rootView.findViewById(id);
      if (tvTempNoData == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit_last;
      TextView tvTempUnitLast = rootView.findViewById(id);
      if (tvTempUnitLast == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit_update;
      TextView tvTempUnitUpdate = rootView.findViewById(id);
      if (tvTempUnitUpdate == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_last;
      TextView tvTempValueLast = rootView.findViewById(id);
      if (tvTempValueLast == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_update;
      TextView tvTempValueUpdate = rootView.findViewById(id);
      if (tvTempValueUpdate == null) {
        break missingId;
      }

      id = R.id.wave_bg;
      WaveViewBg waveBg = rootView.findViewById(id);
      if (waveBg == null) {
        break missingId;
      }

      // Last check in the fixed order; reaching the return means all 36 IDs were found. If only
      // wave_view were absent, the first 35 lookups would succeed and id would still hold
      // R.id.wave_view at the throw.
      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup succeeds, so a wrong root
      // type is reported as ClassCastException, not as a missing ID.
      return new CkpodFragmentDashboardBinding((LinearLayout) rootView, bvDashBattery, ivPrLabel,
          ivRecording, ivSpo2W, llDashboardRecording, llDataUpdate, llTempValueLast, pbSpo2Values,
          piLabel, rlContainerSpo2W, rlContainerSpo2Wave, rlContainerTemp, rlContainerTempLast,
          rlContainerTempValues, rlContainerTop, rlContainerWave, rlSpo2Values, spo2Label,
          spo2WaveView, tempChartView, toolbar, tvLastTempLastTime, tvLastTempTitle, tvPiValue,
          tvPrLabel, tvPrValue, tvRecordingTime, tvSpo2Value, tvSpo2W, tvTempNoData, tvTempUnitLast,
          tvTempUnitUpdate, tvTempValueLast, tvTempValueUpdate, waveBg, waveView);
    }
    // getResourceName returns the full name in package:type/entry form, for example a name ending
    // in id/wave_view. It throws Resources.NotFoundException if the ID has no entry in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the fields above, for example a layout variant missing
    // one view; the message names only the first missing ID in lookup order, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
