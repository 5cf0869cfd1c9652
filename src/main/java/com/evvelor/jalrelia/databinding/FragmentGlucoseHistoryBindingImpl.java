/*
 * Turns an inflated view tree into 18 binding slots and hands 17 of them to the base class as
 * typed views. The static table gives each view id a slot. The public constructor lets mapBindings
 * fill the slot array from the root, and the private constructor casts each slot into a field.
 * With no variables and no observed fields, one dirty bit is the only state: invalidateAll sets it
 * and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentGlucoseHistoryBindingImpl extends FragmentGlucoseHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the ids take slots 1 to 17; a new id would need slot 18
        // and a count of 19 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.tv_refresh, 2);
        sViewsWithIds.put(R.id.tabs2, 3);
        sViewsWithIds.put(R.id.tv_glu, 4);
        sViewsWithIds.put(R.id.tv_ket, 5);
        sViewsWithIds.put(R.id.tv_ua, 6);
        sViewsWithIds.put(R.id.tv_week, 7);
        sViewsWithIds.put(R.id.tv_month, 8);
        sViewsWithIds.put(R.id.tv_point_hint, 9);
        sViewsWithIds.put(R.id.tv_range, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.tv_line1, 14);
        sViewsWithIds.put(R.id.tv_line2, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
        sViewsWithIds.put(R.id.rv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGlucoseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 ids; the count must exceed the highest slot in the table, or
        // the slot array is too small.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGlucoseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical id order, not slot order: chart (slot 13) comes first
        // and tv_date (slot 12) fifth. A cast that does not match the view type in the layout
        // throws ClassCastException here. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.FetalHrChart) bindings[13]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tag that let mapBindings recognise the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind or getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so a pending pass reads as just bit 0x1.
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
        // Any id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view is written.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
