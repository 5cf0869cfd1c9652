/*
 * Binds the scan-device screen's views onto fields of a ScanDeviceActivity and wires the back
 * container's click to the activity's back method, using ButterKnife's lookup helpers. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. unbind reverses the work by clearing every bound field, removing the click
 * listener and dropping both references. It may run only once, because a second call throws.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  private View backView;

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_duoek_scan_device_title = Utils.findRequiredViewAsType(source, R.id.tv_duoek_scan_device_title, "field 'tv_duoek_scan_device_title'", TextView.class);
    target.iv_duoek_device_image = Utils.findRequiredViewAsType(source, R.id.iv_duoek_device_image, "field 'iv_duoek_device_image'", ImageView.class);
    target.pin_tip = Utils.findRequiredViewAsType(source, R.id.pin_tip, "field 'pin_tip'", TextView.class);
    target.duoek_tv_pin_tip_step_1 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_1, "field 'duoek_tv_pin_tip_step_1'", TextView.class);
    target.duoek_tv_pin_tip_step_2 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_2, "field 'duoek_tv_pin_tip_step_2'", TextView.class);
    target.duoek_tv_pin_tip_end = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_end, "field 'duoek_tv_pin_tip_end'", TextView.class);
    // Unlike the field lookups, this view is kept in backView so unbind can detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    backView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so one
    // burst of taps runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceActivity target = this.target;
    // A null target marks bindings already released, so a repeat unbind fails here instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_duoek_scan_device_title = null;
    target.iv_duoek_device_image = null;
    target.pin_tip = null;
    target.duoek_tv_pin_tip_step_1 = null;
    target.duoek_tv_pin_tip_step_2 = null;
    target.duoek_tv_pin_tip_end = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
