/*
 * Completes the activity_feeling_temperature binding by mapping a twelve-slot array from the
 * inflated tree. Slot 0 is the root LinearLayout, slot 1 the included toolbar binding, and slots 2
 * to 11 the views found by id. With no layout variables, the work left is keeping the toolbar
 * binding in sync: a toolbar change sets bit 0x1, invalidateAll sets the whole-layout bit 0x2, and
 * executeBindings clears the mask and runs the toolbar's pending bindings. Work counts as pending
 * when either this mask or the toolbar has some.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeelingTemperatureBindingImpl extends ActivityFeelingTemperatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root (slot 0), occupies slot 1, and uses a layout
        // resource from the base library's R class rather than this module's.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot; for example R.id.temDropSwitch goes to slot 11, which
        // the constructor casts to ViSwitch, so the order here and the casts must change together.
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlPrDasBoardReminder, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvDeviceReminder, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.reminderInDashboardSwitch, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlLowThreshold, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvLowThreshold, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.sensitivityImage, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlHighThreshold, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvHighThreshold, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.sensitivityImage1, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.temDropSwitch, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeelingTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeelingTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count; that one slot is local field 0, which onFieldChange
        // treats as the toolbar.
        super(bindingComponent, root, 1
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.evvelor.baselib.view.ViSwitch) bindings[11]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so rebind requests from it go through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-layout bit is set here; the toolbar bit stays clear because the
                // toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This mask is checked first and the toolbar second, so pending work on either side
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the owner, so anything lifecycle-aware inside it follows the same
        // lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Field id 0 is the only change that sets the toolbar bit; returning true lets the library
        // schedule a rebind.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a change raised during the pass sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
