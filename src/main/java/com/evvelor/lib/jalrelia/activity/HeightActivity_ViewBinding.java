/*
 * Binds HeightActivity's back row and height wheel from the window's decor view. Binding throws if
 * either view is missing or has the wrong type, and unbind clears both fields again.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.jalrelia.R;

public class HeightActivity_ViewBinding implements Unbinder {
  private HeightActivity target;

  @UiThread
  public HeightActivity_ViewBinding(HeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightActivity_ViewBinding(HeightActivity target, View source) {
    this.target = target;

    target.lin_height_back = Utils.findRequiredViewAsType(source, R.id.lin_height_back, "field 'lin_height_back'", LinearLayout.class);
    target.wheel_height_left = Utils.findRequiredViewAsType(source, R.id.wheel_height_left, "field 'wheel_height_left'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightActivity target = this.target;
    // A second unbind throws. The first one cleared target before clearing the fields, which keeps
    // this check in force.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_height_back = null;
    target.wheel_height_left = null;
  }
}
