/*
 * ButterKnife binding that looks up the back row and the list in a view tree, the decor view
 * unless one is passed, and assigns them to the activity's fields.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HRUpThresholdActivity_ViewBinding implements Unbinder {
  private HRUpThresholdActivity target;

  public HRUpThresholdActivity_ViewBinding(HRUpThresholdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HRUpThresholdActivity_ViewBinding(HRUpThresholdActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this throw, naming the field in the error.
    target.lin_hrup_back = Utils.findRequiredViewAsType(source, R.id.lin_hrup_back, "field 'lin_hrup_back'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_hrup_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HRUpThresholdActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_hrup_back = null;
    target.mListView = null;
  }
}
