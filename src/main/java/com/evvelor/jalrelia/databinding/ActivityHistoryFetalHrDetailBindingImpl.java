/*
 * Concrete binding for the fetal hr detail layout that does nothing beyond locating its views
 * once. The constructor has mapBindings walk the tree into a 48-slot array keyed by the id table,
 * casts each slot to its field type in the abstract constructor's order, tags the root and marks
 * itself dirty. No variable, observed field or included binding exists, so executeBindings only
 * clears mDirtyFlags and no view ever receives a value from this class.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityHistoryFetalHrDetailBindingImpl extends ActivityHistoryFetalHrDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so every slot holds a plain view and no contained binding has to be
        // registered or executed.
        sIncludes = null;
        // Each id gets its own slot from 1 to 47; with the root at 0 that makes the 48 slots
        // requested from mapBindings, so a new view id needs the next free slot and a larger count
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.ctl, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.iv_magnifier, 8);
        sViewsWithIds.put(R.id.tv_hr, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.tv_hr_value, 11);
        sViewsWithIds.put(R.id.chart, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.tv_voice, 14);
        sViewsWithIds.put(R.id.ctl_chart, 15);
        sViewsWithIds.put(R.id.audioView, 16);
        sViewsWithIds.put(R.id.tv_PlayPause, 17);
        sViewsWithIds.put(R.id.seekBar, 18);
        sViewsWithIds.put(R.id.tv_start, 19);
        sViewsWithIds.put(R.id.tv_end, 20);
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
        sViewsWithIds.put(R.id.tv_avg, 32);
        sViewsWithIds.put(R.id.tv_avg_value, 33);
        sViewsWithIds.put(R.id.tv_unit4, 34);
        sViewsWithIds.put(R.id.line4, 35);
        sViewsWithIds.put(R.id.tv_min, 36);
        sViewsWithIds.put(R.id.tv_min_value, 37);
        sViewsWithIds.put(R.id.tv_unit5, 38);
        sViewsWithIds.put(R.id.line5, 39);
        sViewsWithIds.put(R.id.tv_fetal_movement, 40);
        sViewsWithIds.put(R.id.tv_fetal_movement_value, 41);
        sViewsWithIds.put(R.id.tv_unit6, 42);
        sViewsWithIds.put(R.id.line6, 43);
        sViewsWithIds.put(R.id.tv_add, 44);
        sViewsWithIds.put(R.id.et_note, 45);
        sViewsWithIds.put(R.id.tv_sum, 46);
        sViewsWithIds.put(R.id.tv_device, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHistoryFetalHrDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the array once by slot number; for example the view with R.id.chart lands in
        // bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryFetalHrDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no local field is observed. Arguments follow the parameter order, not slot
        // order: audioView comes first and is bindings[16] because R.id.audioView maps to 16, then
        // chart is bindings[12].
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.PlayAudioView) bindings[16]
            , (com.evvelor.baselib.view.FetalHrDetailChart) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[43]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Turns the all-ones start value into bit 0 and requests a rebind, so hasPendingBindings
        // reports true until that first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, which the flag table maps to no field, is the only flag this class uses;
                // with no child binding nothing else needs invalidating.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same monitor that every writer of mDirtyFlags holds, so a concurrent
            // invalidation is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id and value are ignored and success is reported, so callers
        // cannot tell an unknown id from a set one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification marks this binding dirty; only
        // invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: no view value is written here.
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
