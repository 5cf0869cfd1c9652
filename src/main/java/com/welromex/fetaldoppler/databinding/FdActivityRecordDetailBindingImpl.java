/*
 * Concrete binding for fd_activity_record_detail. mapBindings walks the root view tree with two
 * tables and fills a 15-slot array, which the private constructor casts into the parent's fields.
 * Slot 0 is the root LinearLayout, slot 1 the included fd_toolbar binding, and slots 2 to 14 the
 * views listed in sViewsWithIds. The toolbar binding is the only observed field. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it, so the toolbar
 * moves in step with this binding.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;

public class FdActivityRecordDetailBindingImpl extends FdActivityRecordDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots in all, the count also passed to mapBindings; slot 0, the root, holds the
        // fd_toolbar include, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar"},
            new int[] {1},
            new int[] {R.layout.fd_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the array index the constructor reads, so changing one means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.share_part, 2);
        sViewsWithIds.put(R.id.chart1, 3);
        sViewsWithIds.put(R.id.response, 4);
        sViewsWithIds.put(R.id.max_val, 5);
        sViewsWithIds.put(R.id.min_val, 6);
        sViewsWithIds.put(R.id.duration_val, 7);
        sViewsWithIds.put(R.id.kicks_val, 8);
        sViewsWithIds.put(R.id.note, 9);
        sViewsWithIds.put(R.id.record_details, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.visualizer, 12);
        sViewsWithIds.put(R.id.play_control, 13);
        sViewsWithIds.put(R.id.tip_no_record, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FdActivityRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array first, then the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FdActivityRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting310.charts.LineChart) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (nl.solmerel.audiowife.P600LView) bindings[11]
            , (com.chibde.visualizer.LineBarVisualizer) bindings[12]
            );
        // Links the toolbar binding to this one, so the toolbar's rebinds run under this binding.
        this.setContainedBinding(this.fdToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind on that view can find it again.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks this binding as a whole; the toolbar is invalidated separately
                // next.
                mDirtyFlags = 0x2L;
        }
        fdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the toolbar still has work.
        if (fdToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no variable: it returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar observes with the same lifecycle.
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
        // Only a change reported as BR._all sets bit 0 and asks for a rebind; any other field id
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving during the bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's own bindings run inside this pass.
        executeBindingsOn(fdToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fdToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
