/*
 * Binds the activity_new_home layout, whose ConstraintLayout root sits in slot 0 and whose
 * FrameLayout, found by id, sits in slot 1. There are no includes, variables or observed fields,
 * so the binding only keeps a one-bit dirty mask that invalidateAll sets and executeBindings
 * clears.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityNewHomeBindingImpl extends ActivityNewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no includes; only linear_fragment needs an id lookup.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_fragment, 1);
    }

    public ActivityNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        // homeContainer is the slot-0 root, so its tag is cleared through that field rather than
        // through a separate view field.
        this.homeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, because no contained binding needs invalidating.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to bind; clearing the mask is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
