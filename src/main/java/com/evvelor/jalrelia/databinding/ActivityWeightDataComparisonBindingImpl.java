/*
 * Links the weight comparison layout to its binding fields and the included toolbar binding. The
 * static tables map three view ids to slots 1 to 3 and put the toolbar include in slot 4.
 * mapBindings fills a five-element array from the tree, and the private constructor casts its
 * entries into fields. A dirty flag marks pending passes, and executeBindings clears it and then
 * runs the toolbar's pending bindings. The lifecycle owner and pending checks are passed on to the
 * toolbar.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityWeightDataComparisonBindingImpl extends ActivityWeightDataComparisonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the id-mapped views at 1 to 3, and the include at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include hangs off the root view in slot 0, goes to slot 4, and takes its
        // layout id from this module's R class.
        sIncludes.setIncludes(0,
            new String[] {"base_layout_second_toolbar"},
            new int[] {4},
            new int[] {com.evvelor.jalrelia.R.layout.base_layout_second_toolbar});
        // For example, R.id.tv_start_time maps to slot 1, which the constructor passes as
        // tvStartTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_time, 1);
        sViewsWithIds.put(R.id.tv_end_time, 2);
        sViewsWithIds.put(R.id.rv_comparison, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWeightDataComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match sIncludes so slot 4, the toolbar, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWeightDataComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; the casts follow the alphabetical parameter order,
        // which puts slot 4 second.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar's container, so the toolbar's rebind requests come
        // here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets both low bits (0x3 is 0x1 | 0x2); any nonzero value counts as pending.
                mDirtyFlags = 0x3L;
        }
            // Invalidates the toolbar before scheduling, so the coming pass refreshes it.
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
        // Asked outside this lock, since the toolbar keeps its own dirty state.
        if (toolbar.hasPendingBindings()) {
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
        // Passed on so the include observes with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field id, so no field change marks this binding dirty or
        // schedules a rebind from here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work starts, so changes during the pass schedule another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass; the layout has nothing else to
        // bind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
