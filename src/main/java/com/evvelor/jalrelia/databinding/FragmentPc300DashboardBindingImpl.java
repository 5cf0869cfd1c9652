/*
 * Connects the portrait PC300 dashboard layout to typed view fields and keeps its two included
 * layouts in step with it. The static tables assign every view a slot in a 30-entry array that
 * mapBindings fills from the root view. The private constructor casts each slot into the
 * base-class field and registers the includes, deviceManager and generalGuideLayout. No variables
 * are bound here. The dirty flags only record invalidation or changes reported by the two
 * includes, and executeBindings clears them and forwards the work to each include.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPc300DashboardBindingImpl extends FragmentPc300DashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 30 must equal the count passed to mapBindings. Slot 0 is the root LinearLayout,
        // slots 1 and 2 are the includes, and slots 3 to 29 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Both includes hang off slot 0, the root. The three arrays are read position by position,
        // so base_dashboard_top_layout goes to slot 1 with its baselib layout resource, and
        // general_guide_layout goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
                com.evvelor.jalrelia.R.layout.general_guide_layout});
        // Each id-to-slot pair must agree with the cast in the constructor. For example,
        // bv_m5_battery is put at 21, and bindings[21] is cast to NewBatteryLevelView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_land, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.main, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.name, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.reg, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.value, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.unit, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_start, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pc300_data_view, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_h600_ecg, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.hr, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_bg, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_view, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_height, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_m5_ecg, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_m5, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5_connect_state, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bv_m5_battery, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_m5_charge, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5_lead, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_m5_lead, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_add_m5, 25);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_m5_wave_bkg, 26);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_m5_wave, 27);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5_hr, 28);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5_min, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPc300DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, using both tables, and returns the filled array
        // that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentPc300DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is deviceManager and id 1 is
        // generalGuideLayout, as dispatched in onFieldChange. The casts below follow the parameter
        // order of the base constructor, not the slot order.
        super(bindingComponent, root, 2
            , (com.evvelor.baselib.view.NewBatteryLevelView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.evvelor.baselib.view.PC300WaveViewBackGround) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.evvelor.baselib.view.PC300WaveView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as a contained binding makes it a child of this binding, so its
        // rebinding is driven from this binding's executeBindings.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 (0x4) is set, the bit the mapping below reserves for a full
                // invalidate. Any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so each one re-runs its own bindings when this binding
        // executes.
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first, then each include. The result
        // is true as soon as any of them has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is deviceManager and 1 is generalGuideLayout. Any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, sets bit 0x1 and returns true so
        // that a rebind is scheduled. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        // Same rule as for deviceManager, but this one records the change in bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed before the includes execute, so a change reported while they
            // run sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing bindings only means executing
        // the two includes.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
