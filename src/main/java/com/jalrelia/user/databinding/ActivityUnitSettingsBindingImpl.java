/*
 * Concrete binding for the unit settings layout. It maps the root, the included toolbar and
 * sixteen id views into an 18-slot array and hands the views to the parent class. It registers the
 * toolbar binding as observed local field 0, so a full change there sets dirty flag 0x1L. The flag
 * work is mirrored down to the toolbar: invalidateAll() invalidates it, hasPendingBindings() asks
 * it, setLifecycleOwner() forwards to it and executeBindings() runs its pending bindings after
 * clearing its own flags.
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

public class ActivityUnitSettingsBindingImpl extends ActivityUnitSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: the root, the toolbar and sixteen id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits under the root (index 0) and its binding goes to slot 1, inflated from
        // base_layout_second_toolbar in the base library.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Id views take slots 2 to 17, each row directly followed by its text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit_weight_cl, 2);
        sViewsWithIds.put(R.id.tv_weight_unit_value, 3);
        sViewsWithIds.put(R.id.unit_height_cl, 4);
        sViewsWithIds.put(R.id.tv_height_unit_value, 5);
        sViewsWithIds.put(R.id.unit_temp_cl, 6);
        sViewsWithIds.put(R.id.tv_temp_unit_value, 7);
        sViewsWithIds.put(R.id.unit_blood_sugar, 8);
        sViewsWithIds.put(R.id.tv_blood_sugar_unit_value, 9);
        sViewsWithIds.put(R.id.unit_blood_lipids, 10);
        sViewsWithIds.put(R.id.tv_blood_lipids_unit_value, 11);
        sViewsWithIds.put(R.id.unit_uric_acid, 12);
        sViewsWithIds.put(R.id.tv_uric_acid_unit_value, 13);
        sViewsWithIds.put(R.id.cl_bp_standard, 14);
        sViewsWithIds.put(R.id.bp_standard, 15);
        sViewsWithIds.put(R.id.cl_er3_lead_standard, 16);
        sViewsWithIds.put(R.id.lead_standard, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUnitSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the size given to IncludedLayouts, or slots would be missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUnitSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar; the casts pick slots by index, so slot 1 is the toolbar
        // binding and slots 2 to 17 are the rows and text views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during the tree walk so the root is not treated as unbound later.
        this.mboundView0.setTag(null);
        // Registers the toolbar as local field 0, so its change notices reach onFieldChange() with
        // localFieldId 0.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root so a later bind or lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) as the full-rebind marker; flag 0 is left for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both levels rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the toolbar is asked only when none are set.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar so its LiveData bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change counts; a change to a single property of the toolbar is not
        // tracked here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps a pending 0x2L, so after both events the flags read 0x3L until
                    // executeBindings() clears them.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change arriving during the
            // pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // No views here take bound values, so the only work is running the toolbar's pending
        // bindings.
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
