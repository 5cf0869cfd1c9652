/*
 * Binds a screen whose root holds one included top layout and a second container that holds two
 * included layouts, bp3_bp_layout and bp3_ecg_layout, and drives those three child bindings
 * through one set of dirty bits. The constructor maps the view tree once, registers the children,
 * then calls invalidateAll. A child reporting a whole-object change sets its own bit through
 * onFieldChange, and executeBindings clears the bits and runs each child's pending bindings. It
 * stores no variables and evaluates no expressions of its own.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class Bp3BpEcgFragmentDashboardBindingImpl extends Bp3BpEcgFragmentDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 and 1 are the two containers, 2 to 4 the included layouts, and 5
        // and 6 the views found by id; mapBindings below uses the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The layout included under slot 0's view goes into slot 2, and the two included under
        // slot 1's view fill slots 3 and 4 in the order of the name array.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {2},
            new int[] { com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        sIncludes.setIncludes(1, 
            new String[] {"bp3_bp_layout", "bp3_ecg_layout"},
            new int[] {3, 4},
            new int[] { com.evvelor.jalrelia.R.layout.bp3_bp_layout,
                com.evvelor.jalrelia.R.layout.bp3_ecg_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.logo, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_more_note_bp, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public Bp3BpEcgFragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Bp3BpEcgFragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per included binding, and their ids 0
        // to 2 are the localFieldId values onFieldChange switches on; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (com.evvelor.jalrelia.databinding.Bp3BpLayoutBinding) bindings[3]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[2]
            , (com.evvelor.jalrelia.databinding.Bp3EcgLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Must run after super, which assigns bp, deviceManager and ecg; registering each child
        // makes it report its changes to this binding.
        setContainedBinding(this.bp);
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.ecg);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is this binding's own refresh bit; plain assignment also drops any child
                // bits, since each child is invalidated right after.
                mDirtyFlags = 0x8L;
        }
        deviceManager.invalidateAll();
        bp.invalidateAll();
        ecg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in turn, so a child with pending work keeps
        // this binding pending even when mDirtyFlags is 0.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (bp.hasPendingBindings()) {
            return true;
        }
        if (ecg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        bp.setLifecycleOwner(lifecycleOwner);
        ecg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBp((com.evvelor.jalrelia.databinding.Bp3BpLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEcg((com.evvelor.jalrelia.databinding.Bp3EcgLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only field id 0, the data binding id for a change to the whole object, sets a bit; for
        // example, such a change from bp with flags at 0 leaves 0x2, and returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBp(com.evvelor.jalrelia.databinding.Bp3BpLayoutBinding Bp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEcg(com.evvelor.jalrelia.databinding.Bp3EcgLayoutBinding Ecg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
        executeBindingsOn(bp);
        executeBindingsOn(ecg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): bp
        flag 2 (0x4L): ecg
        flag 3 (0x8L): null
    flag mapping end*/
}
