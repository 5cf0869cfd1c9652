/*
 * Builds the user list binding from an inflated tree. mapBindings fills seven slots from the
 * static table, the private constructor passes slots 1 to 6 to the parent, and slot 0 is kept as
 * the root LinearLayout. The constructor then tags the root with this binding and requests the
 * first pass. mDirtyFlags, read and written under the object's lock, records whether that pass is
 * still pending. The pass only resets the flags.
 */
package com.jalrelia.ecgai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

public class ActivityUserListBindingImpl extends ActivityUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the slot numbers match the parent's parameter order, from recyclerUserList as 1
        // through userNoDataImg as 6, so the constructor reads the slots in sequence.
        sViewsWithIds.put(R.id.recyclerUserList, 1);
        sViewsWithIds.put(R.id.userAdd, 2);
        sViewsWithIds.put(R.id.userBack, 3);
        sViewsWithIds.put(R.id.userDone, 4);
        sViewsWithIds.put(R.id.userHint, 5);
        sViewsWithIds.put(R.id.userNoDataImg, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout must declare recyclerUserList as a RecyclerView, userBack and userNoDataImg
        // as ImageViews, and the rest as TextViews.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapped root's tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so plain assignment suffices.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
