/*
 * Concrete dialog binding. mapBindings collects the root and four id-mapped views into five slots,
 * and the ViewStub slot is wrapped in a ViewStubProxy and linked to this binding. The remaining
 * views go to the parent constructor. It binds nothing of its own: each executeBindings clears the
 * dirty flags and forwards the pass to the binding of the stub's inflated layout, if one exists.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evvelor.lib.jalrelia.R;

public class PiTipDialogBindingImpl extends PiTipDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_message, 1);
        sViewsWithIds.put(R.id.pi_tip3_stub, 2);
        sViewsWithIds.put(R.id.buttons_container, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PiTipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PiTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding, so the stub's inflated layout is bound with this
        // binding's component and can be reached from this binding's passes.
        this.piTip3Stub
            .setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them.
            mDirtyFlags = 0;
        }
        // Before the stub inflates, getBinding is null and nothing is forwarded. Afterwards every
        // pass here also runs the inflated layout's pending bindings.
        if (piTip3Stub.getBinding() != null) {
            executeBindingsOn(piTip3Stub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
