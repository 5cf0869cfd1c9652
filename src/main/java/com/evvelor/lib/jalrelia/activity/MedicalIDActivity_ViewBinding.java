/*
 * Connects MedicalIDActivity's two view fields to the layout by id, throwing when a view is
 * missing or has the wrong type, and clears them on unbind. The one-argument constructor searches
 * the window's decor view.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class MedicalIDActivity_ViewBinding implements Unbinder {
    private MedicalIDActivity target;

    public MedicalIDActivity_ViewBinding(MedicalIDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicalIDActivity_ViewBinding(MedicalIDActivity target, View source) {
        this.target = target;

        target.lin_medical_ID_back = Utils.findRequiredViewAsType(source, R.id.lin_medical_ID_back, "field 'lin_medical_ID_back'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_medical_ID, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        MedicalIDActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_medical_ID_back = null;
        target.mEditText = null;
    }
}
