/*
 * Concrete binding for activity_home_layout. It finds the layout's id-bearing views in the
 * inflated tree, stores them in the abstract parent's fields, and keeps a dirty flag that the
 * library's rebind cycle sets and clears. The layout declares no variables or observables, so a
 * bind pass only resets that flag.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityHomeLayoutBindingImpl extends ActivityHomeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is kept for the root
        // view, so three ids plus the root give the size 4 used below.
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.navigation, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. The slot numbers decide which found
        // view goes into which field: line reads bindings[2] because R.id.line was put with value
        // 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags it with this binding, which lets a later
        // lookup on the root find the binding. invalidateAll then queues the first bind pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. Any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
            // The layout defines no variables, so the value is ignored and true is returned
            // whatever the id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
