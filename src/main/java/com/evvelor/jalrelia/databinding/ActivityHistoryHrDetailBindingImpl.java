/*
 * Concrete binding for the activity_history_hr_detail layout. A static table gives each of 57 view
 * ids a slot from 1 to 57. The public constructor has mapBindings walk the inflated tree into an
 * Object[58], and the private constructor casts the slots into the parent's fields, keeping slot
 * 0, the root, in mboundView0. No variables or observables are bound, so the rebind cycle only
 * sets and clears mDirtyFlags: the constructor ends with invalidateAll, requestRebind later runs
 * executeBindings, and hasPendingBindings reports whether that has happened yet.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * All state beyond the inherited view fields is the private root reference and the dirty flags,
 * and both are written only inside this class.
 */
public class ActivityHistoryHrDetailBindingImpl extends ActivityHistoryHrDetailBinding  {

    /**
     * No included layouts, so no slot is filled from a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 57 in layout order, with 0 left for the root, which gives the array
        // size 58. R.id.parent sits at 6, so the parent field is a child view here, not the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.parent, 6);
        sViewsWithIds.put(R.id.ctl, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.iv_magnifier, 9);
        sViewsWithIds.put(R.id.tv_hr, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_hr_value, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.tv_move, 14);
        sViewsWithIds.put(R.id.move_chart, 15);
        sViewsWithIds.put(R.id.ctl2, 16);
        sViewsWithIds.put(R.id.tv_170, 17);
        sViewsWithIds.put(R.id.tv_170_value, 18);
        sViewsWithIds.put(R.id.tv_unit13, 19);
        sViewsWithIds.put(R.id.line13, 20);
        sViewsWithIds.put(R.id.tv_120_170, 21);
        sViewsWithIds.put(R.id.tv_120_170_value, 22);
        sViewsWithIds.put(R.id.tv_unit14, 23);
        sViewsWithIds.put(R.id.line14, 24);
        sViewsWithIds.put(R.id.tv_120, 25);
        sViewsWithIds.put(R.id.tv_120_value, 26);
        sViewsWithIds.put(R.id.tv_unit15, 27);
        sViewsWithIds.put(R.id.tv_120_hour_value, 28);
        sViewsWithIds.put(R.id.tv_120_hour, 29);
        sViewsWithIds.put(R.id.tv_120_170_hour_value, 30);
        sViewsWithIds.put(R.id.tv_120_170_hour, 31);
        sViewsWithIds.put(R.id.tv_170_hour_value, 32);
        sViewsWithIds.put(R.id.tv_170_hour, 33);
        sViewsWithIds.put(R.id.line15, 34);
        sViewsWithIds.put(R.id.ctl3, 35);
        sViewsWithIds.put(R.id.tv_start_time, 36);
        sViewsWithIds.put(R.id.tv_start_time_value, 37);
        sViewsWithIds.put(R.id.line1, 38);
        sViewsWithIds.put(R.id.tv_recording_time, 39);
        sViewsWithIds.put(R.id.tv_recording_time_value, 40);
        sViewsWithIds.put(R.id.line2, 41);
        sViewsWithIds.put(R.id.tv_max, 42);
        sViewsWithIds.put(R.id.tv_max_value, 43);
        sViewsWithIds.put(R.id.tv_unit3, 44);
        sViewsWithIds.put(R.id.line3, 45);
        sViewsWithIds.put(R.id.tv_avg, 46);
        sViewsWithIds.put(R.id.tv_avg_value, 47);
        sViewsWithIds.put(R.id.tv_unit4, 48);
        sViewsWithIds.put(R.id.line4, 49);
        sViewsWithIds.put(R.id.tv_min, 50);
        sViewsWithIds.put(R.id.tv_min_value, 51);
        sViewsWithIds.put(R.id.tv_unit5, 52);
        sViewsWithIds.put(R.id.line5, 53);
        sViewsWithIds.put(R.id.tv_add, 54);
        sViewsWithIds.put(R.id.et_note, 55);
        sViewsWithIds.put(R.id.tv_sum, 56);
        sViewsWithIds.put(R.id.tv_device, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHistoryHrDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each slot index comes from sViewsWithIds. For example, R.id.tv_hr_value maps to slot 12,
        // which becomes tvHrValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryHrDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 13 because chart is the first field alphabetically.
        // Every later cast must follow the parent constructor's parameter list exactly, or views
        // land in the wrong fields or a cast throws.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.HrDetailChart) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[53]
            , (com.evvelor.baselib.view.BoDetailMoveChart) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            );
        // The root has no public field in this layout, so it is kept privately. Clearing its tag
        // removes the layout marker that mapBindings used to recognise it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup from the view finds it.
        setRootTag(root);
        // Placed after every field assignment because it triggers requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this binding, the same monitor used by hasPendingBindings and executeBindings,
        // so a flag write from one thread is seen by the others.
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; bit 1 is the only flag this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings. Calling executePendingBindings runs it at once, for
        // example before measuring views in a test.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this stays true until the scheduled executeBindings runs and
            // writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind consists only of clearing the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
