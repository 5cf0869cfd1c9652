/*
 * Looks up four views of a BpwScanActivity by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.evvelor.bpw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.bp.R;

import pl.droidsonroids.gif.GifImageView;

public class BpwScanActivity_ViewBinding implements Unbinder {
  private BpwScanActivity target;

  public BpwScanActivity_ViewBinding(BpwScanActivity target) {
    // When no root view is given, the views are looked up under the decor view of the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BpwScanActivity_ViewBinding(BpwScanActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's helper throws if the id is missing or the view has
    // another type, and names the field in its message.
    target.tvBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_action_back, "field 'tvBtnBack'", LinearLayout.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'tvDeviceTitle'", TextView.class);
    target.gif_bp_device_image = Utils.findRequiredViewAsType(source, R.id.gif_bp_device_image, "field 'gif_bp_device_image'", GifImageView.class);
    target.tv_bp_bind_tips = Utils.findRequiredViewAsType(source, R.id.tv_bp_bind_tips, "field 'tv_bp_bind_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    BpwScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.tvBtnBack = null;
    target.tvDeviceTitle = null;
    target.gif_bp_device_image = null;
    target.tv_bp_bind_tips = null;
  }
}
