/*
 * Supplies the 33 view references of the fragment_bp_history layout to the abstract parent, in the
 * parent's parameter order. The static table gives each id a slot for mapBindings. The root
 * refresh layout sits in slot 0, and the parent takes it as refresh. There are no variables or
 * observable fields. A single dirty bit records whether a pass is due, and executeBindings clears
 * it without updating any view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentBpHistoryBindingImpl extends FragmentBpHistoryBinding  {

    /**
     * The layout includes no other layouts, so there is nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 32 match the ids below. Slot 0 is left for the root, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_refresh, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_avg, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.tv_bp, 6);
        sViewsWithIds.put(R.id.tv_pr, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_dia, 9);
        sViewsWithIds.put(R.id.tv_dia_hint, 10);
        sViewsWithIds.put(R.id.tv_sys, 11);
        sViewsWithIds.put(R.id.tv_sys_hint, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.tabs, 14);
        sViewsWithIds.put(R.id.tv_day, 15);
        sViewsWithIds.put(R.id.tv_line, 16);
        sViewsWithIds.put(R.id.tv_week, 17);
        sViewsWithIds.put(R.id.tv_line1, 18);
        sViewsWithIds.put(R.id.tv_month, 19);
        sViewsWithIds.put(R.id.tv_line2, 20);
        sViewsWithIds.put(R.id.tv_year, 21);
        sViewsWithIds.put(R.id.add_data_container, 22);
        sViewsWithIds.put(R.id.appCompatImageView11, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.foot, 25);
        sViewsWithIds.put(R.id.tv_more, 26);
        sViewsWithIds.put(R.id.rv, 27);
        sViewsWithIds.put(R.id.group, 28);
        sViewsWithIds.put(R.id.iv, 29);
        sViewsWithIds.put(R.id.tv_no_data, 30);
        sViewsWithIds.put(R.id.add_data_container_1, 31);
        sViewsWithIds.put(R.id.appCompatImageView12, 32);
    }

    public FragmentBpHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 33 is the highest slot (32) plus the root; it must grow if an id with a higher
        // slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentBpHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The argument order matches the parent's
        // parameters, so slot 22 (add_data_container) comes first and slot 0 becomes refresh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.evvelor.baselib.view.PolylinePointChart) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // Drops the layout-supplied tag from the root before the binding stores itself there.
        this.refresh.setTag(null);
        setRootTag(root);
        // Ensures the first pass is scheduled even though it has nothing to update.
        invalidateAll();
    }

    /**
     * The only flag, 0x1, means all; requestRebind schedules the pass that will clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending work comes only from this binding's own flags; it owns no child bindings.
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

    /**
     * Accepts any variable id and reports success without storing anything, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false: with no observed fields, no property change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is updated here.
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
