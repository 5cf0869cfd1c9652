/*
 * Concrete binding for fd_activity_main that finds the root LinearLayout, two included bindings
 * and the pager, and tracks them with a three-bit dirty mask. Bit 0x1 is the bottom navigation
 * include, 0x2 is the toolbar include and 0x4 is a full invalidation. Invalidation, pending
 * checks, lifecycle owner and rebinding are each passed on to both includes.
 */
package com.welromex.fetaldoppler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;

public class FdActivityMainBindingImpl extends FdActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root at 0, the toolbar at 1, bnve at 2 and viewPager at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the root at index 0, and the names and slots are paired by
        // position: fd_toolbar goes to 1 and fd_bnve to 2.
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar", "fd_bnve"},
            new int[] {1, 2},
            new int[] {com.welromex.fetaldoppler.R.layout.fd_toolbar, com.welromex.fetaldoppler.R.layout.fd_bnve});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FdActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FdActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. The arguments follow the base parameter order, bnve from slot 2,
        // toolbar from slot 1 and the pager from slot 3, not the slot order.
        super(bindingComponent, root, 2
            , (com.welromex.fetaldoppler.databinding.FdBnveBinding) bindings[2]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[1]
            , (com.welromex.fetaldoppler.widget.MyViewPager) bindings[3]
            );
        this.setContainedBinding(this.bnve);
        this.setContainedBinding(this.fdToolbar);
        // The root is kept privately here because the base class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits with the full-invalidation flag, and both includes
                // are invalidated separately.
                mDirtyFlags = 0x4L;
        }
        fdToolbar.invalidateAll();
        bnve.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in either include counts as pending for this binding.
        if (fdToolbar.hasPendingBindings()) {
            return true;
        }
        if (bnve.hasPendingBindings()) {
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
        fdToolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        bnve.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is bnve and sets bit 0x1, and id 1 is the toolbar and sets bit 0x2. This
        // order differs from the slot order in the bindings array.
        switch (localFieldId) {
            case 0 :
                return onChangeBnve((com.welromex.fetaldoppler.databinding.FdBnveBinding) object, fieldId);
            case 1 :
                return onChangeFdToolbar((com.welromex.fetaldoppler.databinding.FdToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBnve(com.welromex.fetaldoppler.databinding.FdBnveBinding Bnve, int fieldId) {
        // Only a whole-binding change (BR._all) marks bnve dirty, and other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFdToolbar(com.welromex.fetaldoppler.databinding.FdToolbarBinding FdToolbar, int fieldId) {
        // Same rule for the toolbar, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock first, so changes during the two rebinds below set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fdToolbar);
        executeBindingsOn(bnve);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bnve
        flag 1 (0x2L): fdToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
