/*
 * Fills the parent's fields with the views of the default layout and keeps a single "all" dirty
 * bit, because nothing in the layout is bound or observed. The static id table assigns slots 1 to
 * 16 and the root takes slot 0. The constructor maps the tree once, stores the root and requests a
 * first bind, and that bind only clears the flag.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class FragmentDefaultLayoutBindingImpl extends FragmentDefaultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are no included layouts, so mapBindings has only the id table to go by.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. For example,
        // tabs is slot 11, which is cast to TabLayout.
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.iv_user_baby_icon, 2);
        sViewsWithIds.put(R.id.iv_refresh, 3);
        sViewsWithIds.put(R.id.tv_cur_member_name, 4);
        sViewsWithIds.put(R.id.iv_data, 5);
        sViewsWithIds.put(R.id.tv_data, 6);
        sViewsWithIds.put(R.id.barrier2, 7);
        sViewsWithIds.put(R.id.iv_activity, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
        sViewsWithIds.put(R.id.tv_sync_data, 14);
        sViewsWithIds.put(R.id.tv_add_data, 15);
        sViewsWithIds.put(R.id.fl_content, 16);
    }

    public FragmentDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observed field slots are reserved. The casts follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.Space) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated again as a view still waiting to be
        // bound.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later bind of the same view can find it.
        setRootTag(root);
        // Must run after the fields are set; it replaces the all-ones starting flags with the
        // single 0x1 bit.
        invalidateAll();
    }

    /**
     * Sets the only flag, 0x1, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the flag is set, that is, between an invalidation and the next
     * executeBindings.
     */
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
        return true;
    }

    /**
     * With no observed fields, any change report is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, running the bindings only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
