/*
 * Binds IntensityActivity's list to the layout and clears it again: the constructor looks up
 * lv_intensity_list under the given root, which is the window's decor view by default, and stores
 * it in mListView.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class IntensityActivity_ViewBinding implements Unbinder {
  private IntensityActivity target;

  public IntensityActivity_ViewBinding(IntensityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntensityActivity_ViewBinding(IntensityActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_intensity_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    IntensityActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
