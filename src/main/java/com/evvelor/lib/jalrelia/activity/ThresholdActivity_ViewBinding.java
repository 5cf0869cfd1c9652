/*
 * Binds ThresholdActivity's back container and list view by id from a root view, throwing if
 * either is missing or has another type. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView. unbind nulls both fields and rejects a second call.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class ThresholdActivity_ViewBinding implements Unbinder {
  private ThresholdActivity target;

  public ThresholdActivity_ViewBinding(ThresholdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThresholdActivity_ViewBinding(ThresholdActivity target, View source) {
    this.target = target;

    target.lin_threshold_back = Utils.findRequiredViewAsType(source, R.id.lin_threshold_back,
        "field 'lin_threshold_back'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_threshold_list,
        "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ThresholdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_threshold_back = null;
    target.mListView = null;
  }
}
