/*
 * Binds the device-list screen's views to its activity. The constructor puts the list into the
 * activity's field and makes the back row call back(). unbind clears both again, and may run only
 * once.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DataSourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DataSourceActivity target;

  private View linDeviceBackView;

  public DataSourceActivity_ViewBinding(DataSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataSourceActivity_ViewBinding(final DataSourceActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a RecyclerView.
    target.rv_device_list = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rv_device_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_device_back, "method 'back'");
    linDeviceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DataSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_device_list = null;

    linDeviceBackView.setOnClickListener(null);
    linDeviceBackView = null;
  }
}
