/*
 * Binds CkPodScanFragment's back button, title, device-choice text and device RecyclerView from an
 * inflated layout. The constructor assigns the fragment's fields from the source view, and unbind
 * clears them once the fragment no longer needs them.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

public class CkPodScanFragment_ViewBinding implements Unbinder {
  private CkPodScanFragment target;

  public CkPodScanFragment_ViewBinding(CkPodScanFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    // The field name chooseDeiceTv is bound to the view with id choose_a_device. Renaming either
    // side means changing this string as well.
    target.chooseDeiceTv = Utils.findRequiredViewAsType(source, R.id.choose_a_device, "field 'chooseDeiceTv'", TextView.class);
    target.addDeviceGridview = Utils.findRequiredViewAsType(source, R.id.add_device_gridview, "field 'addDeviceGridview'", RecyclerView.class);
  }

  @Override public void unbind() {
    CkPodScanFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is dropped
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.deviceTitle = null;
    target.chooseDeiceTv = null;
    target.addDeviceGridview = null;
  }
}
