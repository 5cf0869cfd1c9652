/*
 * Binds the data-claim screen layout to a fixed set of view references, with no variables and no
 * observed fields, so its bind pass only clears a dirty flag. The constructor maps the inflated
 * tree into a 14-slot array, passes slots 1 to 13 to the superclass as typed views, keeps slot 0
 * as the root layout, and then schedules a first rebind. Invalidation, the pending check and
 * execution all share the one mDirtyFlags field, always under a lock on this object.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityDataClaimBindingImpl extends ActivityDataClaimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, R.id.rv goes
     * to slot 7, which the constructor passes on as the RecyclerView. Slot 0 is not listed because
     * it is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_tool_bar_name, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.ctl_belong, 8);
        sViewsWithIds.put(R.id.iv_belong, 9);
        sViewsWithIds.put(R.id.tv_belong, 10);
        sViewsWithIds.put(R.id.ctl_delete, 11);
        sViewsWithIds.put(R.id.iv_delete, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDataClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots: the root plus the 13 ids above. sIncludes is null because no
        // other layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDataClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count. The order of the arguments must match the
        // superclass constructor, so the slot each cast reads decides which view ends up in which
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapping step read on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, and it marks a full invalidation. The
                // field starts as all ones, and the constructor's call replaces that value with
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class holds no variables, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notice can match one, so no rebind is requested.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written here. Clearing the flags is what lets hasPendingBindings
            // return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
