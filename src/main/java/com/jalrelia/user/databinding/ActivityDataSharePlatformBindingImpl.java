/*
 * Fills the fields of ActivityDataSharePlatformBinding from an inflated
 * activity_data_share_platform tree and keeps the included toolbar binding in step with this one.
 * Two static tables guide mapBindings into a thirteen-slot array, and the constructor casts each
 * slot to its field type. Slot 0 is the root LinearLayout, slot 1 the toolbar include and slots 2
 * to 12 the views with ids. invalidateAll and onChangeToolbar set bits in mDirtyFlags under this
 * object's lock, and hasPendingBindings reads them together with the toolbar's state.
 * executeBindings clears them and forwards the pass to the toolbar, since no view here receives a
 * bound value.
 */
package com.jalrelia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.BR;
import com.jalrelia.user.R;

public class ActivityDataSharePlatformBindingImpl extends ActivityDataSharePlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: the root, the toolbar include and eleven views with ids; the same count
        // is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these entries; R.id.sb_fitbit maps to 9, which the
        // constructor casts to ViSwitch and passes as sbFitbit.
        sViewsWithIds.put(R.id.ctl, 2);
        sViewsWithIds.put(R.id.clHealth, 3);
        sViewsWithIds.put(R.id.sb_health, 4);
        sViewsWithIds.put(R.id.googlefit, 5);
        sViewsWithIds.put(R.id.sb_google_fit, 6);
        sViewsWithIds.put(R.id.sign_in_googlefit, 7);
        sViewsWithIds.put(R.id.cl_fitbit, 8);
        sViewsWithIds.put(R.id.sb_fitbit, 9);
        sViewsWithIds.put(R.id.cl_sleep_hq, 10);
        sViewsWithIds.put(R.id.cl_other, 11);
        sViewsWithIds.put(R.id.tv_setting, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDataSharePlatformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDataSharePlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so each index must point at a view of
        // the cast type, or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evvelor.baselib.view.ViSwitch) bindings[9]
            , (com.evvelor.baselib.view.ViSwitch) bindings[6]
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that identified the root during mapping; setRootTag then stores this
        // binding on the root so it can be looked up later.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces it with
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Forwarding keeps the toolbar binding on the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
