/*
 * Connects ScreenBrightnessActivity's two view fields to the views with ids lin_bright_back and
 * lv_brightness_list, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view; the two-argument one searches whatever root it is given.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class ScreenBrightnessActivity_ViewBinding implements Unbinder {
  private ScreenBrightnessActivity target;

  public ScreenBrightnessActivity_ViewBinding(ScreenBrightnessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenBrightnessActivity_ViewBinding(ScreenBrightnessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or when the view is not of
    // the stated class.
    target.lin_bright_back = Utils.findRequiredViewAsType(source, R.id.lin_bright_back, "field 'lin_bright_back'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_brightness_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ScreenBrightnessActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_bright_back = null;
    target.mListView = null;
  }
}
