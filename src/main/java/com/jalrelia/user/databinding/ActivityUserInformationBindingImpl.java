/*
 * Binds the views of an inflated layout to typed fields. The public constructor uses mapBindings
 * to walk the tree into a 23-slot array, with the static include and id tables fixing the slot of
 * each view. The private constructor then casts those slots into the superclass fields. Rebind
 * state is kept in the mDirtyFlags bitmask, and writers lock on this. The included toolbar is the
 * one nested binding and the one observed field, so invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to it.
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

public class ActivityUserInformationBindingImpl extends ActivityUserInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 23 slots are laid out as follows: index 0 is the root LinearLayout, index 1 holds
        // the included toolbar binding, and indices 2 through 22 hold the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Each put maps a view id to its slot. Slots must stay unique and below 23, or mapBindings
        // would overwrite another view or run past the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userIcon, 2);
        sViewsWithIds.put(R.id.item_user_baby_icon, 3);
        sViewsWithIds.put(R.id.user_edit_tv, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.rlGender, 6);
        sViewsWithIds.put(R.id.userGender, 7);
        sViewsWithIds.put(R.id.iv_gender, 8);
        sViewsWithIds.put(R.id.rlDateOfBirth, 9);
        sViewsWithIds.put(R.id.userDateOfBirth, 10);
        sViewsWithIds.put(R.id.iv_birth, 11);
        sViewsWithIds.put(R.id.rlHeight, 12);
        sViewsWithIds.put(R.id.userHeight, 13);
        sViewsWithIds.put(R.id.rlWeight, 14);
        sViewsWithIds.put(R.id.userWeight, 15);
        sViewsWithIds.put(R.id.tgWeight, 16);
        sViewsWithIds.put(R.id.userTgWeight, 17);
        sViewsWithIds.put(R.id.rlWeightMeasureMode, 18);
        sViewsWithIds.put(R.id.userWeightMeasureMode, 19);
        sViewsWithIds.put(R.id.userAddSave, 20);
        sViewsWithIds.put(R.id.userEditSave, 21);
        sViewsWithIds.put(R.id.userDelete, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every cast
        // there reads a view that is already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and it covers the toolbar as field 0. Arguments follow
        // the superclass parameter order, not slot order: bindings[3] comes first and bindings[2]
        // comes near the end.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's tag after mapping. setRootTag then stores this binding on root so
        // it can be found again from the view.
        this.mboundView0.setTag(null);
        // This makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the whole-layout flag, so a pending toolbar
                // bit 0x1 is dropped, and toolbar.invalidateAll below marks the toolbar itself.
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
        // This is checked after the lock is released. A clean parent with a dirty toolbar still
        // reports pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the toolbar, so its observers follow this screen's lifecycle.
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
        // Only BR._all sets bit 0x1. A change with any other field id leaves the flags unchanged
        // and returns false.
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
            // Flags are reset under the lock before the toolbar runs, so a change that arrives
            // during execution marks them again.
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
