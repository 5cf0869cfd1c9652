/*
 * ButterKnife binding that fills the activity's back row and list fields from a view tree, by
 * default the window's decor view, and clears them in unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HRLowThresholdActivity_ViewBinding implements Unbinder {
  private HRLowThresholdActivity target;

  public HRLowThresholdActivity_ViewBinding(HRLowThresholdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HRLowThresholdActivity_ViewBinding(HRLowThresholdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.lin_hrlow_back = Utils.findRequiredViewAsType(source, R.id.lin_hrlow_back, "field 'lin_hrlow_back'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_hrlow_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HRLowThresholdActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_hrlow_back = null;
    target.mListView = null;
  }
}
