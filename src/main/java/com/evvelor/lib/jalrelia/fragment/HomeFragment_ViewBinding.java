/*
 * Connects HomeFragment's view fields to views in an inflated layout and clears them on unbind.
 * The constructor looks up nine ids with findRequiredViewAsType, which fails when a view is
 * missing or has another type. unbind nulls the same nine fields and the target, and a second call
 * throws.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Field names differ from ids here, e.g. btnModeSleep binds O2ModeSleep; the quoted string
    // names the field in any error.
    target.btnModeSleep = Utils.findRequiredViewAsType(source, R.id.O2ModeSleep, "field 'btnModeSleep'", Button.class);
    target.btnModeFitness = Utils.findRequiredViewAsType(source, R.id.O2ModeFitness, "field 'btnModeFitness'", Button.class);
    target.mSleep = Utils.findRequiredViewAsType(source, R.id.O2ChartRelativeBnChartSleep, "field 'mSleep'", RelativeLayout.class);
    target.rl_O2ChartBnO2 = Utils.findRequiredViewAsType(source, R.id.rl_O2ChartBnO2, "field 'rl_O2ChartBnO2'", RelativeLayout.class);
    target.mFitness = Utils.findRequiredViewAsType(source, R.id.O2ChartRelativeBnChartFitness, "field 'mFitness'", RelativeLayout.class);
    // mWearO2 is the only LinearLayout; a different view type at that id fails the lookup.
    target.mWearO2 = Utils.findRequiredViewAsType(source, R.id.WearO2ChartRelativeBnChart, "field 'mWearO2'", LinearLayout.class);
    target.mChartMain = Utils.findRequiredViewAsType(source, R.id.O2ReChartMain, "field 'mChartMain'", RelativeLayout.class);
    target.mChartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'mChartTitle'", TextView.class);
    target.iv_home_cloud = Utils.findRequiredViewAsType(source, R.id.iv_home_cloud, "field 'iv_home_cloud'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnModeSleep = null;
    target.btnModeFitness = null;
    target.mSleep = null;
    target.rl_O2ChartBnO2 = null;
    target.mFitness = null;
    target.mWearO2 = null;
    target.mChartMain = null;
    target.mChartTitle = null;
    target.iv_home_cloud = null;
  }
}
