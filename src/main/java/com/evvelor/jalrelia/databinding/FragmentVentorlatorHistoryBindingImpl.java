/*
 * Binds the views of the FragmentVentorlatorHistory layout, whose root is a
 * TwinklingRefreshLayout, and drives two included layouts, day and dayChart. The constructor runs
 * mapBindings over 17 slots and passes the located views to the superclass. It then makes this
 * binding the container of both included bindings and calls invalidateAll. Dirty state lives in
 * mDirtyFlags, guarded by synchronized(this). executeBindings clears it and then flushes the
 * children's pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVentorlatorHistoryBindingImpl extends FragmentVentorlatorHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 matches the slot count given to mapBindings. Slot 0 is the root, 1 is the
        // LinearLayout that holds the includes, 2–3 are the included bindings, and 4–16 are the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Both included layouts sit inside the view in slot 1. Their bindings go to slots 2 and 3,
        // which the constructor casts to VentilatorDayLayoutBinding and
        // VentilatorHistoryCharLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"ventilator_day_layout", "ventilator_history_char_layout"},
            new int[] {2, 3},
            new int[] { com.evvelor.jalrelia.R.layout.ventilator_day_layout,
                    com.evvelor.jalrelia.R.layout.ventilator_history_char_layout});
        // Maps each view id to its slot. For example, tv_refresh lands in slot 4 and reaches the
        // superclass as bindings[4]. Slot numbers must stay within 4–16 to fit the 17-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_refresh, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_date, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_day, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_week, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_month, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_six_month, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_year, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_time, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_calender, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_tips, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.foot, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_more, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rv, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentVentorlatorHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentVentorlatorHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is day and field 1 is dayChart,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding) bindings[2]
            , (com.evvelor.jalrelia.databinding.VentilatorHistoryCharLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Makes this binding the container of each included binding, so a rebind requested by
        // either child is forwarded here.
        setContainedBinding(this.day);
        setContainedBinding(this.dayChart);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refresh.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. Plain assignment drops any single-child bits, since a
                // full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, because executeBindings only flushes their pending
        // work and would skip them if they were clean.
        day.invalidateAll();
        dayChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding report pending too. Children are queried
        // outside the lock.
        if (day.hasPendingBindings()) {
            return true;
        }
        if (dayChart.hasPendingBindings()) {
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
        // The owner is pushed down so both included bindings observe the same lifecycle.
        day.setLifecycleOwner(lifecycleOwner);
        dayChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDay((com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDayChart((com.evvelor.jalrelia.databinding.VentilatorHistoryCharLayoutBinding) object, fieldId);
        }
        // An unknown local id requests no rebind.
        return false;
    }
    private boolean onChangeDay(com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding Day, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: just after construction the flags are 0x4. A day change ORs in 0x1,
                    // giving 0x5, and returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayChart(com.evvelor.jalrelia.databinding.VentilatorHistoryCharLayoutBinding DayChart, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
            // Flags are cleared before the children run, so a change that arrives during the pass
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(day);
        executeBindingsOn(dayChart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): dayChart
        flag 2 (0x4L): null
    flag mapping end*/
}
