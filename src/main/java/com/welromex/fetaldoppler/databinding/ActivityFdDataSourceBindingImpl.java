/*
 * Concrete binding that collects the views of activity_fd_data_source into an array, passes them
 * to the base constructor, and tracks changes with a dirty bit mask. Bit 0x1 marks a change in the
 * included toolbar binding and bit 0x2 marks a full invalidation. executeBindings clears the mask
 * and rebinds the toolbar, because this layout declares no variables of its own.
 */
package com.welromex.fetaldoppler.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;

public class ActivityFdDataSourceBindingImpl extends ActivityFdDataSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: root at 0, the toolbar include at 1 and the three CheckedTextViews
        // at 2 to 4. These match the indices read in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include placed under the root view (index 0) and named fd_toolbar goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar"},
            new int[] {1},
            new int[] {com.welromex.fetaldoppler.R.layout.fd_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_doppler, 2);
        sViewsWithIds.put(R.id.ctv_vcomin, 3);
        sViewsWithIds.put(R.id.ctv_p600l, 4);
    }

    public ActivityFdDataSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFdDataSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, just the toolbar, which onFieldChange handles as
        // id 0. ctv_vcomin sits in slot 3 and ctv_p600l in slot 4, so the arguments follow the
        // base parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[1]
            );
        this.activityDeviceList.setTag(null);
        // Links the toolbar binding to this one so rebinds and lifecycle changes reach it.
        setContainedBinding(this.fdToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits with the full-invalidation flag, and the
                // toolbar is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        fdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this mask is nonzero or the toolbar has pending work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fdToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and this reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes the same lifecycle.
        fdToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFdToolbar((com.welromex.fetaldoppler.databinding.FdToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFdToolbar(com.welromex.fetaldoppler.databinding.FdToolbarBinding FdToolbar, int fieldId) {
        // Only BR._all, meaning the whole included binding changed, sets bit 0x1, and other field
        // ids return false.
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
            // The mask is cleared under the lock before rebinding, so a change that arrives while
            // the toolbar binds sets fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fdToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fdToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
