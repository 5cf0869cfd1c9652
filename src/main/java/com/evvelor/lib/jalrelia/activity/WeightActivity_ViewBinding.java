/*
 * Binds WeightActivity's two view fields to views found by id, and clears them again on unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class WeightActivity_ViewBinding implements Unbinder {
    private WeightActivity target;

    public WeightActivity_ViewBinding(WeightActivity target) {
        // Searches the whole window through its decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public WeightActivity_ViewBinding(WeightActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in the message.
        target.lin_weight_back = Utils.findRequiredViewAsType(source, R.id.lin_weight_back, "field 'lin_weight_back'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        WeightActivity target = this.target;
        // The target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_weight_back = null;
        target.mEditText = null;
    }
}
