/*
 * Abstract binding for the pi_tip_dialog layout. It exposes the message text, the button row, the
 * positive button and a proxy for a ViewStub whose content is inflated later. Static inflate and
 * bind delegate to ViewDataBinding, which yields a concrete subclass such as
 * PiTipDialogBindingImpl that fills the final fields once.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evvelor.lib.jalrelia.R;

@SuppressWarnings("unchecked")
public abstract class PiTipDialogBinding extends ViewDataBinding {

    public final Button btnPositive;
    public final LinearLayout buttonsContainer;
    public final TextView dialogMessage;
    /**
     * Wraps the stub rather than a view. Before inflation getBinding returns null; after inflation
     * the proxy exposes the inflated view and its binding.
     */
    public final ViewStubProxy piTip3Stub;

    /**
     * Parameters follow field order, and the subclass supplies them from fixed array slots, so the
     * two orders must stay in step.
     */
    protected PiTipDialogBinding(Object DataBindingComponent, View root, int localFieldCount
                                    , Button btnPositive
                                    , LinearLayout buttonsContainer
                                    , TextView dialogMessage
                                    , ViewStubProxy piTip3Stub
    ) {
        super(DataBindingComponent, root, localFieldCount);
        this.btnPositive = btnPositive;
        this.buttonsContainer = buttonsContainer;
        this.dialogMessage = dialogMessage;
        this.piTip3Stub = piTip3Stub;
    }

    public static PiTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to parent; otherwise parent only supplies
        // layout parameters.
        return ViewDataBinding.<PiTipDialogBinding>inflateInternal(inflater, R.layout.pi_tip_dialog, parent, attachToParent, component);
    }

    public static PiTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Leaves the root detached, with no parent layout parameters.
        return ViewDataBinding.<PiTipDialogBinding>inflateInternal(inflater, R.layout.pi_tip_dialog, null, false, component);
    }

    public static PiTipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from pi_tip_dialog.
        return (PiTipDialogBinding) bind(component, view, R.layout.pi_tip_dialog);
    }
}
