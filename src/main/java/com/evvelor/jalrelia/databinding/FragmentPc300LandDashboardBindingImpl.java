/*
 * Connects the landscape PC300 dashboard layout to the fields declared in
 * FragmentPc300LandDashboardBinding and keeps its one included toolbar binding in step.
 * mapBindings fills a 14-slot array from the static tables, and the private constructor casts each
 * slot into a base field and registers the toolbar as a contained binding. With no variables, the
 * dirty flags only record invalidation or a change reported by the toolbar. executeBindings clears
 * them and runs the toolbar's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPc300LandDashboardBindingImpl extends FragmentPc300LandDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: slot 0 is the root ConstraintLayout, slot 1 is the toolbar include, and slots
        // 2 to 13 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar include hangs off the root, slot 0, and is stored in slot 1. Name, slot and
        // layout resource line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // These pairs must match the constructor casts. For example, hr maps to 10, and
        // bindings[10] becomes the TextView hr.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.main, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.name, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.reg, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.value, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.unit, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_start, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pc300_data_view, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.hr, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_bg, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_view, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.wave_height, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPc300LandDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 here must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPc300LandDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of one local field: id 0, the toolbar include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.evvelor.baselib.view.PC300WaveViewBackGround) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.evvelor.baselib.view.PC300WaveView) bindings[12]
            );
        // The root here is a ConstraintLayout, so the cast differs from the portrait layout's
        // LinearLayout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its rebinding runs through this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-invalidate bit in the mapping below. Being nonzero, it
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so it re-runs its own bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock, then the toolbar's
            // pending state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes with the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true so that a rebind is scheduled. Other field
            // ids leave the flags unchanged.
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
            // Zeroed before the toolbar executes, so a change arriving during that call sets a bit
            // again.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so only the toolbar's bindings run.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
