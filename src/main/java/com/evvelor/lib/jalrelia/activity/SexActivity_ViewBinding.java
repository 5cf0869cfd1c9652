/*
 * Binds a SexActivity's back row and wheel picker to their views by resource id and releases them
 * on unbind. The fields are set once in the constructor and nulled once in unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.jalrelia.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  public SexActivity_ViewBinding(SexActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    target.lin_sex_back = Utils.findRequiredViewAsType(source, R.id.lin_sex_back, "field 'lin_sex_back'", LinearLayout.class);
    target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_sex, "field 'mWheelPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_sex_back = null;
    target.mWheelPicker = null;
  }
}
