/*
 * Binds the back button in a ScanDeviceFragment view to its back method through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class ScanDeviceFragment_ViewBinding implements Unbinder {
    private ScanDeviceFragment target;

    private View viewb92;

    public ScanDeviceFragment_ViewBinding(final ScanDeviceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks btn_back, naming the back method in its
        // message.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewb92 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewb92.setOnClickListener(null);
        viewb92 = null;
    }
}
