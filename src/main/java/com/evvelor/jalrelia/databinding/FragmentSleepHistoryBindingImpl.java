/*
 * Concrete binding for the sleep history layout. It locates the root view and eighteen views with
 * ids and stores them in the parent's fields; the layout has no variables, includes or
 * expressions. mapBindings fills a 19-slot array using sViewsWithIds, and the constructor casts
 * each slot to the parent's field type. The root (slot 0) becomes refresh. The dirty-flag methods
 * keep the usual rebind cycle running, but executeBindings only clears the mask because no view
 * values are set.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class FragmentSleepHistoryBindingImpl extends FragmentSleepHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 are numbered by id. For example, R.id.chart maps to slot 8, which the
        // constructor casts to SleepWeekChart as the first view argument.
        sViewsWithIds.put(R.id.tv_refresh, 1);
        sViewsWithIds.put(R.id.tv_hour, 2);
        sViewsWithIds.put(R.id.tv_unit0, 3);
        sViewsWithIds.put(R.id.tv_minute, 4);
        sViewsWithIds.put(R.id.tv_unit1, 5);
        sViewsWithIds.put(R.id.tv_sleep_tips, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.chart, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.tv_week, 10);
        sViewsWithIds.put(R.id.tv_line1, 11);
        sViewsWithIds.put(R.id.tv_month, 12);
        sViewsWithIds.put(R.id.tv_line2, 13);
        sViewsWithIds.put(R.id.tv_year, 14);
        sViewsWithIds.put(R.id.sleep_data_rv, 15);
        sViewsWithIds.put(R.id.foot, 16);
        sViewsWithIds.put(R.id.tv_more, 17);
        sViewsWithIds.put(R.id.rv, 18);
    }

    public FragmentSleepHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root in slot 0 plus the 18 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSleepHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false. bindings[0],
        // the root, is the TwinklingRefreshLayout passed as refresh.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.SleepWeekChart) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // refresh is the root view, so clearing its tag here and calling setRootTag next both act
        // on the same view.
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 stands for no variable; it exists only to make the binding count as
                // pending until executeBindings runs.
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
        // Accepts any variableId and value without storing them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
