/*
 * Looks up BirthdayActivity's two bound views by id in a root view and clears them again on
 * unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.evvelor.lib.jalrelia.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayActivity_ViewBinding(BirthdayActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.lin_birthday_back = Utils.findRequiredViewAsType(source, R.id.lin_birthday_back, "field 'lin_birthday_back'", LinearLayout.class);
    target.mWheelDatePicker = Utils.findRequiredViewAsType(source, R.id.wheel_birthday, "field 'mWheelDatePicker'", WheelDatePicker.class);
  }

  @Override
  public void unbind() {
    BirthdayActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_birthday_back = null;
    target.mWheelDatePicker = null;
  }
}
