/*
 * Looks up BloodOxygenRemindActivity's six bound views by id in a root view (two switches, the
 * threshold text and three rows) and nulls them all again on unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class BloodOxygenRemindActivity_ViewBinding implements Unbinder {
  private BloodOxygenRemindActivity target;

  public BloodOxygenRemindActivity_ViewBinding(BloodOxygenRemindActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first, as it does
    // in setMyContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BloodOxygenRemindActivity_ViewBinding(BloodOxygenRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so the layout must contain all six ids.
    target.vibrationSwitch = Utils.findRequiredViewAsType(source, R.id.vibration_switch, "field 'vibrationSwitch'", Switch.class);
    target.volumeSwitch = Utils.findRequiredViewAsType(source, R.id.volume_switch, "field 'volumeSwitch'", Switch.class);
    target.tvThresholdVal = Utils.findRequiredViewAsType(source, R.id.tv_threshold_val, "field 'tvThresholdVal'", TextView.class);
    target.rlVibrationBlood = Utils.findRequiredViewAsType(source, R.id.rl_vibration_blood, "field 'rlVibrationBlood'", RelativeLayout.class);
    target.rlSoundBlood = Utils.findRequiredViewAsType(source, R.id.rl_sound_blood, "field 'rlSoundBlood'", RelativeLayout.class);
    target.rlThreshold = Utils.findRequiredViewAsType(source, R.id.rl_threshold, "field 'rlThreshold'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BloodOxygenRemindActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; after this, any code that
    // touches them will hit null.
    target.vibrationSwitch = null;
    target.volumeSwitch = null;
    target.tvThresholdVal = null;
    target.rlVibrationBlood = null;
    target.rlSoundBlood = null;
    target.rlThreshold = null;
  }
}
