/*
 * Connects DeviceInfoActivity's annotated fields to the views with the matching ids and wires two
 * back controls to its back method; unbind undoes all of this. The one-argument constructor
 * searches the activity's whole window decor view. Each lookup is required, so a layout that lacks
 * any of these ids fails at binding time instead of leaving a field null. The two click views are
 * kept so that unbind can clear their listeners.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvBarBackView;

  private View ivBarBackView;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_device_sn_val = Utils.findRequiredViewAsType(source, R.id.tv_device_sn_val, "field 'tv_device_sn_val'", TextView.class);
    target.tv_device_hw_ver_val = Utils.findRequiredViewAsType(source, R.id.tv_device_hw_ver_val, "field 'tv_device_hw_ver_val'", TextView.class);
    target.tv_device_fw_ver_val = Utils.findRequiredViewAsType(source, R.id.tv_device_fw_ver_val, "field 'tv_device_fw_ver_val'", TextView.class);
    target.tv_device_bl_ver_val = Utils.findRequiredViewAsType(source, R.id.tv_device_bl_ver_val, "field 'tv_device_bl_ver_val'", TextView.class);
    target.tv_device_branch_code_val = Utils.findRequiredViewAsType(source, R.id.tv_device_branch_code_val, "field 'tv_device_branch_code_val'", TextView.class);
    target.tv_device_pro_ver_val = Utils.findRequiredViewAsType(source, R.id.tv_device_pro_ver_val, "field 'tv_device_pro_ver_val'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
    tvBarBackView = view;
    // DebouncingOnClickListener guards against a rapid double tap calling back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    ivBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_device_sn_val = null;
    target.tv_device_hw_ver_val = null;
    target.tv_device_fw_ver_val = null;
    target.tv_device_bl_ver_val = null;
    target.tv_device_branch_code_val = null;
    target.tv_device_pro_ver_val = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    tvBarBackView.setOnClickListener(null);
    tvBarBackView = null;
    ivBarBackView.setOnClickListener(null);
    ivBarBackView = null;
  }
}
