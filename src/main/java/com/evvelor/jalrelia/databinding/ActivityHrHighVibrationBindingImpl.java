/*
 * Concrete binding for activity_hr_high_vibration, a layout that includes
 * base_layout_second_toolbar. The include table puts that layout's binding in slot 1 of a 9-slot
 * array, the id-bearing views fill slots 2 to 8, and the root LinearLayout sits in slot 0. The
 * toolbar binding is registered as contained and as observable local field 0. This class passes
 * invalidation, pending checks, the lifecycle owner and bind passes on to it. Dirty bit 0x1 marks
 * a toolbar change and bit 0x2 marks a full invalidation.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.BR;
import com.evvelor.jalrelia.R;

public class ActivityHrHighVibrationBindingImpl extends ActivityHrHighVibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes at index 0 means the include sits directly under the root view. It is named
        // by its layout and placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_vibration, 2);
        sViewsWithIds.put(R.id.tv_heartbeat, 3);
        sViewsWithIds.put(R.id.btn_switch_vibration, 4);
        sViewsWithIds.put(R.id.rl_hr, 5);
        sViewsWithIds.put(R.id.tv_low_hr, 6);
        sViewsWithIds.put(R.id.tv_hr_value, 7);
        sViewsWithIds.put(R.id.tv_interval_time_image_1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHrHighVibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the toolbar binding and seven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHrHighVibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observable local field, the toolbar binding, which onFieldChange
        // matches as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of toolbar, so rebind requests raised by toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops any pending 0x1. toolbar is invalidated as well so that
                // both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can still be pending when its own flags are clean, because the included
        // toolbar keeps its own dirty flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and counts as handled. Any other field
        // id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock. The toolbar's bindings then run outside it
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
