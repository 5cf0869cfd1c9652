/*
 * Concrete binding for fd_fragment_history. It walks the inflated hierarchy once, stores each view
 * that has an id in a numbered slot, and hands those slots to the parent constructor in its
 * argument order. The layout has no variables or expressions, so the rebind cycle only sets and
 * clears a single dirty bit.
 */
package com.welromex.fetaldoppler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;

public class FdFragmentHistoryBindingImpl extends FdFragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O2ReChartMain, 1);
        sViewsWithIds.put(R.id.O2LinearDateSwitch, 2);
        sViewsWithIds.put(R.id.chart_title, 3);
        sViewsWithIds.put(R.id.O2BnWeek, 4);
        sViewsWithIds.put(R.id.O2BnMonth, 5);
        sViewsWithIds.put(R.id.O2ChartViewPager, 6);
        sViewsWithIds.put(R.id.record_history, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FdFragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FdFragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table in the static block, so slot 5 becomes O2BnMonth and slot
        // 4 becomes O2BnWeek; a localFieldCount of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.welromex.fetaldoppler.widget.O2ChartViewPager) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root, which was only needed while mapping;
        // setRootTag then attaches this binding to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the dirty bits consistent between setters on other threads and the rebind
        // that runs on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
