/*
 * Connects the detail screen's inflated layout to typed view references and binds no data of its
 * own. The static table gives each view id a slot in the array that mapBindings fills from the
 * root. The private constructor casts those slots into the superclass's fields and then marks the
 * binding dirty. The dirty flag is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityHistoryTempDetailBindingImpl extends ActivityHistoryTempDetailBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array, filled once in the static block and
     * only read afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root view, so ids start at 1; the highest slot, 53 for
        // tv_device, is why the public constructor asks for an array of 54.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf_container, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ctl1, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.iv_magnifier, 9);
        sViewsWithIds.put(R.id.tv_temp, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.chart, 12);
        sViewsWithIds.put(R.id.group1, 13);
        sViewsWithIds.put(R.id.tv_temp2, 14);
        sViewsWithIds.put(R.id.tv_unit2, 15);
        sViewsWithIds.put(R.id.tv_avg_value, 16);
        sViewsWithIds.put(R.id.tv_avg, 17);
        sViewsWithIds.put(R.id.temp_chart, 18);
        sViewsWithIds.put(R.id.temp_chart_t31, 19);
        sViewsWithIds.put(R.id.group2, 20);
        sViewsWithIds.put(R.id.ctl2, 21);
        sViewsWithIds.put(R.id.tv_start_time, 22);
        sViewsWithIds.put(R.id.tv_start_time_value, 23);
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.tv_recording_time, 25);
        sViewsWithIds.put(R.id.tv_recording_time_value, 26);
        sViewsWithIds.put(R.id.line2, 27);
        sViewsWithIds.put(R.id.tv_max, 28);
        sViewsWithIds.put(R.id.tv_max_value, 29);
        sViewsWithIds.put(R.id.tv_unit3, 30);
        sViewsWithIds.put(R.id.line3, 31);
        sViewsWithIds.put(R.id.tv_avg_temp, 32);
        sViewsWithIds.put(R.id.tv_avg_temp_value, 33);
        sViewsWithIds.put(R.id.tv_unit4, 34);
        sViewsWithIds.put(R.id.line7, 35);
        sViewsWithIds.put(R.id.tv_min, 36);
        sViewsWithIds.put(R.id.tv_min_value, 37);
        sViewsWithIds.put(R.id.tv_unit5, 38);
        sViewsWithIds.put(R.id.line4, 39);
        sViewsWithIds.put(R.id.cl_high_times, 40);
        sViewsWithIds.put(R.id.tv_high_times, 41);
        sViewsWithIds.put(R.id.tv_unit6, 42);
        sViewsWithIds.put(R.id.tv_h_value_times, 43);
        sViewsWithIds.put(R.id.line5, 44);
        sViewsWithIds.put(R.id.cl_low_times, 45);
        sViewsWithIds.put(R.id.tv_low_times, 46);
        sViewsWithIds.put(R.id.tv_unit7, 47);
        sViewsWithIds.put(R.id.tv_l_value_times, 48);
        sViewsWithIds.put(R.id.group3, 49);
        sViewsWithIds.put(R.id.tv_add, 50);
        sViewsWithIds.put(R.id.et_note, 51);
        sViewsWithIds.put(R.id.tv_sum, 52);
        sViewsWithIds.put(R.id.tv_device, 53);
    }
    /**
     * Starts at -1 so every bit reads as dirty from the moment the object exists; the
     * constructor's invalidateAll then narrows it to 1, and any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns a 54-slot array indexed as sViewsWithIds says; the count
     * must stay one more than the highest slot in that table whenever an id is added.
     */
    public ActivityHistoryTempDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, in the exact order of its constructor
     * parameters: slot 12 (chart) is passed first as a TempDetailChart and slot 47 (tv_unit7) last
     * as a TextView. Swapping two arguments of the same type would compile but bind the wrong
     * views, and a wrong type fails with ClassCastException here.
     */
    private ActivityHistoryTempDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.TempDetailChart) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[35]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.evvelor.baselib.view.TempDetailChart2) bindings[18]
            , (com.evvelor.baselib.view.TempT31DetailChart) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later bind calls on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock because executeBindings resets the same flag under that lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    /**
     * True from the end of construction until executeBindings runs, since only that method resets
     * the flag to 0.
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
            mDirtyFlags = 0;
        }
    }
}
