/*
 * Binds the T31 dashboard layout's views to the fields of its abstract parent. It also ties in two
 * included sub-bindings, a device top bar and a guide layout, so they rebind together with this
 * one. The constructor has mapBindings fill a 21-slot array: sIncludes places the includes in
 * slots 1 and 2, and sViewsWithIds places the views with ids in slots 3 to 20. The slots are then
 * cast and passed to the parent constructor. mDirtyFlags tracks pending work under this object's
 * lock. With no variables of its own, executeBindings only clears the mask and runs the two
 * children's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.BR;

public class FragmentT31DashboardBindingImpl extends FragmentT31DashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots are the root ConstraintLayout (slot 0), two includes (slots 1 and 2) and 18
        // views with ids (slots 3 to 20); this count must match the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Names, slot indexes and layout resources are paired by position inside the view at slot
        // 0, so the device bar goes in slot 1 and the guide layout in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
                com.evvelor.jalrelia.R.layout.general_guide_layout});
        // Each id maps to the slot where mapBindings stores its view. For example,
        // R.id.layer_measuring maps to slot 20, which the constructor casts to Layer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_start_recording, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_start_recording, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_start_recording, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_measure, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_temp, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_temp_value, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_unit, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_high, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_h, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_h_value, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_h_unit, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_low, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_l, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_l_value, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_l_unit, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.temp_view, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.layer_measuring, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentT31DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the inflated root and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentT31DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the nested bindings local field ids 0 and 1, matching onFieldChange. The
        // argument order follows the parent's parameters: slot 3 (be_logo) comes first and slot 1
        // comes sixth.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[20]
            , (com.evvelor.measure.oxy.widget.T31TempView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Marks both nested bindings as contained here, so their rebind requests go through this
        // binding.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        // Slot 0 is the root ConstraintLayout. Its tag is set to null after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, and then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), which stands for no variable. The nested bindings are
                // invalidated directly, not through flags 0 and 1.
                mDirtyFlags = 0x4L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        // Queues executeBindings to run later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the mask check; the child queries below run without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while either nested binding still has work, so the parent does
        // not report done before its children.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so that anything the nested bindings observe follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is deviceManager and case 1 is generalGuideLayout. Any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only a BR._all change marks flag 0; for example, a mask of 0x4 becomes 0x5. Other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        // Same rule for the guide layout, which sets flag 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children rebind, so a change raised during their work
            // leaves a new bit set.
            mDirtyFlags = 0;
        }
        // Runs the nested bindings' pending work, the device bar first and then the guide layout.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable without storing it and always returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
