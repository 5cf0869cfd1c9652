/*
 * Connects an OxySmartScanFragment's fields to the views of its layout and breaks that link again
 * on unbind. The constructor looks up each required view by id and throws, naming the field, if
 * one is missing or of the wrong type. It wires the back button to target.back() through a
 * debouncing listener. unbind clears every field and the listener.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

public class OxySmartScanFragment_ViewBinding implements Unbinder {
  private OxySmartScanFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnBackView;

  public OxySmartScanFragment_ViewBinding(final OxySmartScanFragment target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if btn_back is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // The debouncing listener drops clicks that come right after an accepted one, so a quick
    // double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'deviceTitle'", TextView.class);
    target.addDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_device, "field 'addDeviceRecyclerView'", RecyclerView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tv_choose_a_device_tip, "field 'tipTextView'", TextView.class);
    target.tipTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_choose_a_device, "field 'tipTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OxySmartScanFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.deviceTitle = null;
    target.addDeviceRecyclerView = null;
    target.tipTextView = null;
    target.tipTitleTextView = null;

    // Removing the listener stops the button from keeping this binding and its fragment reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
