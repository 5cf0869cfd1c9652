/*
 * ButterKnife binding for HeartRateRemindActivity. It fills nine view fields from a view tree, the
 * decor view by default, and wires the two threshold rows to onViewClicked. unbind nulls the
 * fields and detaches those click listeners, and it may run only once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HeartRateRemindActivity_ViewBinding implements Unbinder {
  private HeartRateRemindActivity target;

  /**
   * The two clickable rows are kept here because unbind must remove their listeners after target's
   * fields are cleared.
   */
  private View viewRlHrLowthreshold;

  private View viewRlHrUpthreshold;

  public HeartRateRemindActivity_ViewBinding(HeartRateRemindActivity target) {
    // With only the activity given, views are found in its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateRemindActivity_ViewBinding(final HeartRateRemindActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHrLowthresholdVal = Utils.findRequiredViewAsType(source, R.id.tv_hr_lowthreshold_val, "field 'tvHrLowthresholdVal'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method bound to it; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rl_hr_lowthreshold, "field 'rlHrLowthreshold' and method 'onViewClicked'");
    target.rlHrLowthreshold = Utils.castView(view, R.id.rl_hr_lowthreshold, "field 'rlHrLowthreshold'", RelativeLayout.class);
    viewRlHrLowthreshold = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it already handled. It
    // passes the clicked view to onViewClicked, whose id picks the screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHrUpthreshold = Utils.findRequiredViewAsType(source, R.id.tv_hr_upthreshold, "field 'tvHrUpthreshold'", TextView.class);
    target.tvHrUpthresholdVal = Utils.findRequiredViewAsType(source, R.id.tv_hr_upthreshold_val, "field 'tvHrUpthresholdVal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hr_upthreshold, "field 'rlHrUpthreshold' and method 'onViewClicked'");
    target.rlHrUpthreshold = Utils.castView(view, R.id.rl_hr_upthreshold, "field 'rlHrUpthreshold'", RelativeLayout.class);
    viewRlHrUpthreshold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining rows and switches are plain field bindings with no listener.
    target.rlVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.rl_vibration_switch, "field 'rlVibrationSwitch'", RelativeLayout.class);
    target.rlSoundSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sound_switch, "field 'rlSoundSwitch'", RelativeLayout.class);
    target.stVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.st_vibration_switch, "field 'stVibrationSwitch'", Switch.class);
    target.stSoundSwitch = Utils.findRequiredViewAsType(source, R.id.st_sound_switch, "field 'stSoundSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    HeartRateRemindActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHrLowthresholdVal = null;
    target.rlHrLowthreshold = null;
    target.tvHrUpthreshold = null;
    target.tvHrUpthresholdVal = null;
    target.rlHrUpthreshold = null;
    target.rlVibrationSwitch = null;
    target.rlSoundSwitch = null;
    target.stVibrationSwitch = null;
    target.stSoundSwitch = null;

    // Removing the anonymous listeners stops these views from holding the activity through the
    // captured target.
    viewRlHrLowthreshold.setOnClickListener(null);
    viewRlHrLowthreshold = null;
    viewRlHrUpthreshold.setOnClickListener(null);
    viewRlHrUpthreshold = null;
  }
}
