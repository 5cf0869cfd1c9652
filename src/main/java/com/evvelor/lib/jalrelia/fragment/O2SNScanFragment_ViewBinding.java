/*
 * Butter Knife binder for an O2SNScanFragment: the constructor looks up eight views in the
 * fragment's layout by resource id and stores them in the fragment's fields, and unbind() sets all
 * eight back to null once. Seven lookups are optional and leave their field null when the layout
 * lacks that id, so only the GIF view must exist for binding to succeed.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.evvelor.lib.jalrelia.R;

import pl.droidsonroids.gif.GifImageView;

public class O2SNScanFragment_ViewBinding implements Unbinder {
  private O2SNScanFragment target;

  public O2SNScanFragment_ViewBinding(O2SNScanFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findOptionalViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    // The one required lookup: a missing or mistyped gif_o2ring_connect view makes the constructor
    // fail.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_o2ring_connect, "field 'gifImageView'", GifImageView.class);
    target.deviceTitle = Utils.findOptionalViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    target.device_image = Utils.findOptionalViewAsType(source, R.id.device_image, "field 'device_image'", ImageView.class);
    target.pin_tip = Utils.findOptionalViewAsType(source, R.id.pin_tip, "field 'pin_tip'", TextView.class);
    target.pinView = Utils.findOptionalViewAsType(source, R.id.pinview, "field 'pinView'", PinView.class);
    target.linearProgress = Utils.findOptionalViewAsType(source, R.id.ll_progress, "field 'linearProgress'", LinearLayout.class);
    target.tvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    O2SNScanFragment target = this.target;
    // Clearing target first makes a second unbind() throw IllegalStateException.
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
