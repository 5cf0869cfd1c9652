/*
 * Connects the views of the dashboard layout to its binding, with one included top layout held as
 * the child binding deviceManager. mapBindings fills a 22-slot array from the view tree, and the
 * private constructor hands those slots to the base class. After that, every rebind, pending check
 * and lifecycle owner is passed on to deviceManager. The mDirtyFlags bit field, guarded by
 * synchronized(this), records what changed: 0x1 for a whole-object change in deviceManager and 0x2
 * for a full invalidation. executeBindings clears it before running the child's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class FragmentLemDashboardBindingImpl extends FragmentLemDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the slot count, one past the highest index used below (21); slot 0 holds the root
        // and slot 1 the included layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Declares that the view in slot 0 contains one include of base_dashboard_top_layout,
        // whose binding mapBindings stores in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        // Each id maps to the slot where mapBindings stores that view; slots 2 to 21 are each used
        // once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.be_logo, 2);
        sViewsWithIds.put(R.id.heaterModel, 3);
        sViewsWithIds.put(R.id.rt_data_layout, 4);
        sViewsWithIds.put(R.id.lem_mode, 5);
        sViewsWithIds.put(R.id.tvModelAuto, 6);
        sViewsWithIds.put(R.id.tvModelActivate, 7);
        sViewsWithIds.put(R.id.tvModelMassage, 8);
        sViewsWithIds.put(R.id.tvModelBeat, 9);
        sViewsWithIds.put(R.id.tvModelRelax, 10);
        sViewsWithIds.put(R.id.tv_work_time, 11);
        sViewsWithIds.put(R.id.workingTime, 12);
        sViewsWithIds.put(R.id.workingTime_unit, 13);
        sViewsWithIds.put(R.id.rl_workingSeekBar, 14);
        sViewsWithIds.put(R.id.workingSeekBar, 15);
        sViewsWithIds.put(R.id.intensity_value, 16);
        sViewsWithIds.put(R.id.workingStrength, 17);
        sViewsWithIds.put(R.id.strengthSeekBar_ll, 18);
        sViewsWithIds.put(R.id.strengthSeekBar, 19);
        sViewsWithIds.put(R.id.minus, 20);
        sViewsWithIds.put(R.id.plus, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLemDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLemDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single id 0 handled in
        // onFieldChange. Arguments follow the base constructor's parameter order, not slot order,
        // so slot 16 (intensity_value) is passed fourth.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Registers deviceManager as a child of this binding; this must come before invalidateAll,
        // which already calls into deviceManager.
        setContainedBinding(this.deviceManager);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups from the view return it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending deviceManager bit is dropped because the full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        deviceManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own flags are 0.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (deviceManager) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding ViewModel, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Sets bit 0x1; returning true makes the library request a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during its run sets a
            // bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both variableId and variable and always reports them as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): null
    flag mapping end*/
}
