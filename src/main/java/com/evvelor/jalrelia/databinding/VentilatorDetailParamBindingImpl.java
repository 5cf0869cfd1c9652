/*
 * Concrete binding for ventilator_detail_param that finds the layout's views and its five included
 * item layouts, and ties the item bindings to this one. mapBindings fills an eighteen-slot array,
 * using sViewsWithIds for the plain views and sIncludes for the items. The constructor passes the
 * slots to the parent, marks each item as contained and invalidates everything. Later
 * invalidation, pending checks, lifecycle changes and binding passes are each forwarded to the
 * five items in one fixed order: llPressure, llIpap, llEpap, llLeak, llSpo2. There are no
 * variables or expressions, so the dirty flags only record that a pass is pending.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class VentilatorDetailParamBindingImpl extends VentilatorDetailParamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array covers eighteen slots: 0 is the root, 1 to 12 are the plain views listed
        // below, and 13 to 17 are the includes. All five includes are registered against index 0,
        // the root, as their parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"ventilator_detail_param_item", "ventilator_detail_param_item", "ventilator_detail_param_item", "ventilator_detail_param_item", "ventilator_detail_param_item"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {com.evvelor.jalrelia.R.layout.ventilator_detail_param_item, com.evvelor.jalrelia.R.layout.ventilator_detail_param_item, com.evvelor.jalrelia.R.layout.ventilator_detail_param_item, com.evvelor.jalrelia.R.layout.ventilator_detail_param_item, com.evvelor.jalrelia.R.layout.ventilator_detail_param_item});
        // Plain views with ids take slots 1 to 12 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_vt, 1);
        sViewsWithIds.put(R.id.tv_vt_value, 2);
        sViewsWithIds.put(R.id.tv_vm_value, 3);
        sViewsWithIds.put(R.id.tv_rr_value, 4);
        sViewsWithIds.put(R.id.cl_tinsp, 5);
        sViewsWithIds.put(R.id.tv_ti_value, 6);
        sViewsWithIds.put(R.id.cl_sbp, 7);
        sViewsWithIds.put(R.id.tv_sbp_value, 8);
        sViewsWithIds.put(R.id.cl_abp, 9);
        sViewsWithIds.put(R.id.tv_abp_value, 10);
        sViewsWithIds.put(R.id.tv_hr_value, 11);
        sViewsWithIds.put(R.id.tv_pr_value, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VentilatorDetailParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 matches the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VentilatorDetailParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 equals the number of included item bindings. Items are read from
        // slots 13 to 17, so llPressure comes from slot 13, llIpap from 14, llEpap from 15, llLeak
        // from 16 and llSpo2 from 17.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding) bindings[15]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding) bindings[14]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding) bindings[16]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding) bindings[13]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each item as contained lets ViewDataBinding route that item's own rebind
        // requests through this binding instead of scheduling them separately.
        setContainedBinding(this.llPressure);
        setContainedBinding(this.llIpap);
        setContainedBinding(this.llEpap);
        setContainedBinding(this.llLeak);
        setContainedBinding(this.llSpo2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3f sets the low six bits, one more than the five items; any non-zero value
                // keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x3fL;
        }
            // Each item is invalidated too, so its own dirty flag is set before the single rebind
            // request below.
            llPressure.invalidateAll();
            llIpap.invalidateAll();
            llEpap.invalidateAll();
            llLeak.invalidateAll();
            llSpo2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Items are checked after this binding's own flags, in slot order. The first item with
        // pending work ends the search with true; false means neither this binding nor any item
        // has anything to apply.
        if (llPressure.hasPendingBindings()) {
            return true;
        }
        if (llIpap.hasPendingBindings()) {
            return true;
        }
        if (llEpap.hasPendingBindings()) {
            return true;
        }
        if (llLeak.hasPendingBindings()) {
            return true;
        }
        if (llSpo2.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every item so all of them follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        llPressure.setLifecycleOwner(lifecycleOwner);
        llIpap.setLifecycleOwner(lifecycleOwner);
        llEpap.setLifecycleOwner(lifecycleOwner);
        llLeak.setLifecycleOwner(lifecycleOwner);
        llSpo2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the items run, and each executeBindingsOn call runs that
            // item's pending bindings within this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llPressure);
        executeBindingsOn(llIpap);
        executeBindingsOn(llEpap);
        executeBindingsOn(llLeak);
        executeBindingsOn(llSpo2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
