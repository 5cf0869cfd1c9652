/*
 * Connects ScreenModeActivity's back-button layout and list fields to the views with ids
 * lin_bright_back and lv_brightness_list, and nulls them on unbind. Without an explicit root, the
 * views are looked up under the window's decor view.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class ScreenModeActivity_ViewBinding implements Unbinder {
  private ScreenModeActivity target;

  public ScreenModeActivity_ViewBinding(ScreenModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenModeActivity_ViewBinding(ScreenModeActivity target, View source) {
    this.target = target;

    // The lookup fails if either id is missing from source or the view has a different class.
    target.lin_bright_back = Utils.findRequiredViewAsType(source, R.id.lin_bright_back, "field 'lin_bright_back'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_brightness_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ScreenModeActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_bright_back = null;
    target.mListView = null;
  }
}
