/*
 * Binds the views of an O2 scan fragment's layout to that fragment's fields by resource id, and
 * clears those fields again on unbind. The constructor looks every view up in the given root view
 * and stores the fragment so that unbind can later null the same fields; unbind can run only once
 * per binding.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class O2ScanFragment_ViewBinding implements Unbinder {
  private O2ScanFragment target;

  public O2ScanFragment_ViewBinding(O2ScanFragment target, View source) {
    this.target = target;

    target.progress = Utils.findOptionalViewAsType(source, R.id.pb, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.chooseDevice = Utils.findOptionalViewAsType(source, R.id.choose_device, "field 'chooseDevice'", LinearLayout.class);
    // Two lookups here are required. Butter Knife's required lookup throws if the layout has no
    // view with this id, while the optional lookups leave the field null.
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

  /**
   * Nulling the fragment's view fields lets the destroyed view hierarchy be released while the
   * fragment itself lives on.
   */
  @Override
  public void unbind() {
    O2ScanFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
