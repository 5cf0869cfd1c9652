/*
 * Builds the concrete binding for bo_sleep_layout, whose root ConstraintLayout holds 31 identified
 * views and no included layouts. The public constructor has the base library map the inflated tree
 * into a 32-slot array. The private constructor casts those slots into the superclass fields. A
 * single dirty bit records whether a pass is pending, and executeBindings only clears it without
 * updating any view.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class BoSleepLayoutBindingImpl extends BoSleepLayoutBinding {

    /**
     * Null because this layout includes no other layouts, so only plain views are placed into
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids are numbered 1 to 31. For example,
        // R.id.cl_awake_duration maps to slot 9, which becomes the first view argument,
        // clAwakeDuration.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_score, 1);
        sViewsWithIds.put(R.id.tv_no_sleep, 2);
        sViewsWithIds.put(R.id.cl_sleep_duration, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_hour_asleep, 5);
        sViewsWithIds.put(R.id.tv_unit0, 6);
        sViewsWithIds.put(R.id.tv_minute_asleep, 7);
        sViewsWithIds.put(R.id.tv_unit1, 8);
        sViewsWithIds.put(R.id.cl_awake_duration, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.tv_hour_awake, 11);
        sViewsWithIds.put(R.id.tv_unit2, 12);
        sViewsWithIds.put(R.id.tv_minute_awake, 13);
        sViewsWithIds.put(R.id.tv_unit3, 14);
        sViewsWithIds.put(R.id.cl_spo2, 15);
        sViewsWithIds.put(R.id.tv_3, 16);
        sViewsWithIds.put(R.id.tv_spo2, 17);
        sViewsWithIds.put(R.id.cl_pr, 18);
        sViewsWithIds.put(R.id.tv_4, 19);
        sViewsWithIds.put(R.id.tv_pr, 20);
        sViewsWithIds.put(R.id.tv_sleep_tag, 21);
        sViewsWithIds.put(R.id.tv_point0, 22);
        sViewsWithIds.put(R.id.tv_point0_hint, 23);
        sViewsWithIds.put(R.id.tv_point1, 24);
        sViewsWithIds.put(R.id.tv_point1_hint, 25);
        sViewsWithIds.put(R.id.tv_point2, 26);
        sViewsWithIds.put(R.id.tv_point2_hint, 27);
        sViewsWithIds.put(R.id.tv_point3, 28);
        sViewsWithIds.put(R.id.tv_point3_hint, 29);
        sViewsWithIds.put(R.id.sleep_chart, 30);
        sViewsWithIds.put(R.id.tv_no_data, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * 32 is the root plus the 31 id-mapped views, so the array length covers the highest slot, 31.
     */
    public BoSleepLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BoSleepLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange returns false outright.
        // The casts follow the superclass parameter order, so bindings[9] comes before
        // bindings[18] and bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.evvelor.baselib.view.BabySleepDayChart1) bindings[30]
            , (com.evvelor.baselib.view.CircleProgressView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root. Its tag is cleared and setRootTag attaches this binding to root
        // before invalidateAll schedules the first pass.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 maps to no variable. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, these flags are the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without reading or storing the value.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever observed, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: no view is updated. After this, hasPendingBindings
        // returns false until the next invalidateAll.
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
