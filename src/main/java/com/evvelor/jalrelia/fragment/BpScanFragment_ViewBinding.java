/*
 * Binds BpScanFragment's back button, title text, device GIF and binding-tips text from an
 * inflated layout, and clears them again. The constructor fills the fragment's fields from the
 * source view, and unbind later sets them back to null.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

import pl.droidsonroids.gif.GifImageView;

public class BpScanFragment_ViewBinding implements Unbinder {
  private BpScanFragment target;

  public BpScanFragment_ViewBinding(BpScanFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. Butter Knife's
    // findRequiredViewAsType throws if the id is absent, so a layout without any of these four
    // views fails here.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    target.gif_bp_device_image =
        Utils.findRequiredViewAsType(source, R.id.gif_bp_device_image, "field 'gif_bp_device_image'", GifImageView.class);
    target.tv_bp_bind_tips = Utils.findRequiredViewAsType(source, R.id.tv_bp_bind_tips, "field 'tv_bp_bind_tips'", TextView.class);
  }

  @Override public void unbind() {
    BpScanFragment target = this.target;
    // Clearing this.target before the fields means a second unbind call reaches this check and
    // throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.deviceTitle = null;
    target.gif_bp_device_image = null;
    target.tv_bp_bind_tips = null;
  }
}
