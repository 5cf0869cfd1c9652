/*
 * Concrete binding for activity_setting_goal_weight. It maps four id views and an included toolbar
 * into a six-slot array and passes them to its parent class. Invalidation, pending checks, the
 * lifecycle owner and executeBindings are all forwarded to the toolbar. No variable or field
 * change is handled locally.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivitySettingGoalWeightBindingImpl extends ActivitySettingGoalWeightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, the id views at 1 to 4, and the included toolbar at
        // 5, which setIncludes places under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"base_layout_second_toolbar"},
            new int[] {5},
            new int[] {com.evvelor.jalrelia.R.layout.base_layout_second_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.ruler_view_setting, 2);
        sViewsWithIds.put(R.id.tv_weight_setting, 3);
        sViewsWithIds.put(R.id.tv_weight_unit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingGoalWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-element array filled from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingGoalWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves one observable slot. bindings[2] must be a RulerView from
        // baselib, and bindings[5] must be the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.evvelor.baselib.view.RulerView) bindings[2]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Requires toolbar to be assigned by super first. It routes the toolbar's rebind requests
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets flags 0 and 1 together. Either one keeps hasPendingBindings true until
                // executeBindings clears them.
                mDirtyFlags = 0x3L;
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
        // A toolbar with pending work also reports true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag starts true and is never changed, so every id is accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so a reported change never dirties this binding. Toolbar
        // work still flows through invalidateAll and executeBindings.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
