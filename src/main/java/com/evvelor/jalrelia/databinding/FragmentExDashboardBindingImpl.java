/*
 * Concrete dashboard binding that joins a logo image with two included layouts, one from the base
 * library and one from this app module, and keeps their rebinding tied to its own. Each include
 * has its own dirty bit, set by its change handler, and invalidateAll uses a third bit for the
 * whole binding. hasPendingBindings reports true if any bit is set or either include still has
 * work. executeBindings clears the bits, then rebinds both includes in turn. setVariable keeps no
 * value, so nothing else is bound.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentExDashboardBindingImpl extends FragmentExDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside root slot 0. Names, slot numbers and layout ids line up by
        // position, so base_dashboard_top_layout goes to slot 1 and general_guide_layout to slot
        // 2, leaving be_logo at slot 3 of the four.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.be_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentExDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields. Field 0 is deviceManager and field 1 is
        // generalGuideLayout, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            );
        // Makes this binding the container of each include, so their rebind requests are run
        // through this binding.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole binding dirty. Each include is also invalidated, because its
                // pending state lives in its own binding, which hasPendingBindings checks
                // separately.
                mDirtyFlags = 0x4L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any lifecycle-aware bindings inside them follow
        // this fragment's lifecycle.
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: generalGuideLayout reports fieldId 0 while the flags are 0.
        // onChangeGeneralGuideLayout ORs in 0x2, the flags become 0x2, and this returns true. An
        // unknown localFieldId or a nonzero fieldId returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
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
            // Resetting to 0 before the includes rebind means a change reported during their
            // rebinding sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // The top layout rebinds before the guide layout, in the same order the includes were
        // registered.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
