/*
 * Connects DeviceModelActivity's bound fields and back handler to its views. The constructor looks
 * up the RecyclerView, the date TextView and the back control, by default under the window's decor
 * view, and routes clicks on the back control to target.back(); unbind reverses all of it.
 */
package com.evvelor.jalrelia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

public class DeviceModelActivity_ViewBinding implements Unbinder {
    private DeviceModelActivity target;

    private View viewLinDeviceBack;

    public DeviceModelActivity_ViewBinding(DeviceModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceModelActivity_ViewBinding(final DeviceModelActivity target, View source) {
        this.target = target;

        target.rv_device_model_list = Utils.findRequiredViewAsType(source, R.id.rv_device_model_list, "field 'rv_device_model_list'", RecyclerView.class);
        target.tvDataDate = Utils.findRequiredViewAsType(source, R.id.tv_data_date, "field 'tvDataDate'", TextView.class);
        // The description strings name the field or method in the error raised when the view is
        // missing from the layout.
        viewLinDeviceBack = Utils.findRequiredView(source, R.id.lin_device_back, "method 'back'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls back()
        // once.
        viewLinDeviceBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceModelActivity target = this.target;
        if (target == null) {
            // A second unbind throws, so bindings must be released exactly once; BaseActivity does
            // this in onDestroy.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes any later unbind call fail at the check above.
        this.target = null;

        target.rv_device_model_list = null;
        target.tvDataDate = null;

        viewLinDeviceBack.setOnClickListener(null);
        viewLinDeviceBack = null;
    }
}
