/*
 * Fills and clears MeasuringDialog's button field for ButterKnife: the constructor looks the
 * button up in the inflated view and stores it on the dialog, and unbind drops both references.
 */
package com.evvelor.lib.jalrelia.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class MeasuringDialog_ViewBinding implements Unbinder {
    private MeasuringDialog target;

    @UiThread
    public MeasuringDialog_ViewBinding(MeasuringDialog target, View source) {
        this.target = target;

        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasuringDialog target = this.target;
        // A second unbind throws, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_ok = null;
    }
}
