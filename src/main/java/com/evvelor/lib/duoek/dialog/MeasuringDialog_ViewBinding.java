/*
 * Binds MeasuringDialog's btn_ok field to the btn_ok view inside a source view and clears it on
 * unbind. unbind works only once: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package com.evvelor.lib.duoek.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class MeasuringDialog_ViewBinding implements Unbinder {

    private MeasuringDialog target;

    @UiThread
    public MeasuringDialog_ViewBinding(MeasuringDialog target, View source) {
        this.target = target;

        target.btn_ok = Utils.findRequiredViewAsType(source,
                R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    public void unbind() {
        MeasuringDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_ok = null;
    }
}
