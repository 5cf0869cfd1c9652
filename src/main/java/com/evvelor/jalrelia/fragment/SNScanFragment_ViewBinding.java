/*
 * Assigns SNScanFragment's view fields from the inflated layout and sets them back to null on
 * unbind; ButterKnife.bind in onCreateView finds and builds it.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.evvelor.jalrelia.R;

import pl.droidsonroids.gif.GifImageView;

public class SNScanFragment_ViewBinding implements Unbinder {
  private SNScanFragment target;

  public SNScanFragment_ViewBinding(SNScanFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is missing and throw if the view has
    // another type; only gifImageView below is required and throws when absent.
    target.btnBack = Utils.findOptionalViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_o2ring_connect, "field 'gifImageView'", GifImageView.class);
    target.deviceTitle = Utils.findOptionalViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    target.device_image = Utils.findOptionalViewAsType(source, R.id.device_image, "field 'device_image'", GifImageView.class);
    target.pin_tip = Utils.findOptionalViewAsType(source, R.id.pin_tip, "field 'pin_tip'", TextView.class);
    target.pinView = Utils.findOptionalViewAsType(source, R.id.pinview, "field 'pinView'", PinView.class);
    target.linearProgress = Utils.findOptionalViewAsType(source, R.id.ll_progress, "field 'linearProgress'", LinearLayout.class);
    target.tvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    SNScanFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.gifImageView = null;
    target.deviceTitle = null;
    target.device_image = null;
    target.pin_tip = null;
    target.pinView = null;
    target.linearProgress = null;
    target.tvProgress = null;
  }
}
