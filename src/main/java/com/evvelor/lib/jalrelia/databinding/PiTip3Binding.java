/*
 * Abstract binding for the pi_tip3 layout that exposes no views. Its static inflate and bind
 * methods delegate to ViewDataBinding, which returns a concrete subclass such as PiTip3BindingImpl
 * that owns the text views.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

@SuppressWarnings("unchecked")
public abstract class PiTip3Binding extends ViewDataBinding {

    /**
     * Takes no view parameters, so callers get only the root and base-class behaviour.
     */
    protected PiTip3Binding(Object DataBindingComponent, View root, int localFieldCount
    ) {
        super(DataBindingComponent, root, localFieldCount);
    }

    public static PiTip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component. With attachToParent true the root joins parent; otherwise
        // parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<PiTip3Binding>inflateInternal(inflater, R.layout.pi_tip3, parent, attachToParent, component);
    }

    public static PiTip3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root unattached and without parent layout parameters.
        return ViewDataBinding.<PiTip3Binding>inflateInternal(inflater, R.layout.pi_tip3, null, false, component);
    }

    public static PiTip3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTip3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from pi_tip3.
        return (PiTip3Binding) bind(component, view, R.layout.pi_tip3);
    }
}
