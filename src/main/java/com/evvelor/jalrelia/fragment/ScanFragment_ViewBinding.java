/*
 * Connects the views of a ScanFragment to its fields from a given root view, and later clears
 * them. The constructor looks up each view by resource id, casts it to the field's type and
 * assigns it to the fragment. unbind then nulls every one of those fields and drops its own
 * reference to the fragment. Because that reference is what unbind checks, calling it a second
 * time throws.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings were already
   * cleared.
   */
  private ScanFragment target;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when source has no view with that id, so code reading
    // these fields must allow for null.
    target.progress = Utils.findOptionalViewAsType(source, R.id.pb, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.chooseDevice = Utils.findOptionalViewAsType(source, R.id.choose_device, "field 'chooseDevice'", LinearLayout.class);
    // A required lookup fails at construction if the id is missing, so the layout must contain
    // this grid and the tip text at bt_tip.
    target.addDeviceGrid = Utils.findRequiredViewAsType(source, R.id.add_device_gridview, "field 'addDeviceGrid'", GridView.class);
    target.myDevices = Utils.findOptionalViewAsType(source, R.id.my_devices, "field 'myDevices'", LinearLayout.class);
    target.myDeviceList = Utils.findOptionalViewAsType(source, R.id.my_device_list, "field 'myDeviceList'", LinearLayout.class);
    target.myDevicePb = Utils.findOptionalViewAsType(source, R.id.my_device_pb, "field 'myDevicePb'", ProgressBar.class);
    target.gridView = Utils.findOptionalViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.linearProgress = Utils.findOptionalViewAsType(source, R.id.ll_progress, "field 'linearProgress'", LinearLayout.class);
    target.btnOffline = Utils.findOptionalViewAsType(source, R.id.btn_offline, "field 'btnOffline'", Button.class);
    target.btnService = Utils.findOptionalViewAsType(source, R.id.btn_service, "field 'btnService'", Button.class);
    target.btTip = Utils.findRequiredViewAsType(source, R.id.bt_tip, "field 'btTip'", TextView.class);
    target.btHelp = Utils.findOptionalViewAsType(source, R.id.bt_help, "field 'btHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views, so any later call finds null and
    // throws.
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.progress = null;
    target.tvProgress = null;
    target.chooseDevice = null;
    target.addDeviceGrid = null;
    target.myDevices = null;
    target.myDeviceList = null;
    target.myDevicePb = null;
    target.gridView = null;
    target.linearProgress = null;
    target.btnOffline = null;
    target.btnService = null;
    target.btTip = null;
    target.btHelp = null;
  }
}
