/*
 * Connects a ScanDeviceFragment to its inflated layout. The constructor looks up each view in
 * source, stores it in the fragment's field and wires the back area to target.back(); unbind
 * undoes both. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction, and the quoted field or method name appears in the error.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanDeviceFragment_ViewBinding implements Unbinder {
  private ScanDeviceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBack;

  public ScanDeviceFragment_ViewBinding(final ScanDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_duoek_scan_device_title = Utils.findRequiredViewAsType(source, R.id.tv_duoek_scan_device_title, "field 'tv_duoek_scan_device_title'", TextView.class);
    target.iv_duoek_device_image = Utils.findRequiredViewAsType(source, R.id.iv_duoek_device_image, "field 'iv_duoek_device_image'", ImageView.class);
    target.gif_duoek_device_image = Utils.findRequiredViewAsType(source, R.id.gif_duoek_device_image, "field 'gif_duoek_device_image'", GifImageView.class);
    target.pin_tip = Utils.findRequiredViewAsType(source, R.id.pin_tip, "field 'pin_tip'", TextView.class);
    target.duoek_tv_pin_tip_step_1 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_1, "field 'duoek_tv_pin_tip_step_1'", TextView.class);
    target.duoek_tv_pin_tip_step_2 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_2, "field 'duoek_tv_pin_tip_step_2'", TextView.class);
    target.duoek_tv_pin_tip_end = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_end, "field 'duoek_tv_pin_tip_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    viewBack = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // leads to one back() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again; the fields are
    // then nulled so the fragment keeps no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_duoek_scan_device_title = null;
    target.iv_duoek_device_image = null;
    target.gif_duoek_device_image = null;
    target.pin_tip = null;
    target.duoek_tv_pin_tip_step_1 = null;
    target.duoek_tv_pin_tip_step_2 = null;
    target.duoek_tv_pin_tip_end = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
