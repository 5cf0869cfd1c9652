/*
 * Fills IxnedexScanFragment's fields from an inflated layout by id and nulls them again on unbind.
 * The constructor must get a view that holds all three ids.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

/**
 * Holds IxnedexScanFragment's back button, title and device list.
 */
public class IxnedexScanFragment_ViewBinding implements Unbinder {
  private IxnedexScanFragment target;

  public IxnedexScanFragment_ViewBinding(IxnedexScanFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view is not of the named
    // class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    target.addDeviceGridview = Utils.findRequiredViewAsType(source, R.id.add_device_gridview, "field 'addDeviceGridview'", RecyclerView.class);
  }

  @Override public void unbind() {
    IxnedexScanFragment target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.deviceTitle = null;
    target.addDeviceGridview = null;
  }
}
