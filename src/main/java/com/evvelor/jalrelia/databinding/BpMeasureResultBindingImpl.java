/*
 * Fills BpMeasureResultBinding for the bp_measure_result layout: a static table gives fifteen IDs
 * slots 1 to 15, mapBindings returns a 16-slot array from the root view, and the constructor casts
 * each slot to the type its parent expects. The layout has no variables, so the only state is the
 * mDirtyFlags long, read and written under a lock on this. invalidateAll raises it,
 * executeBindings lowers it and hasPendingBindings reports it.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class BpMeasureResultBindingImpl extends BpMeasureResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes cast in the constructor; cl_avg takes 1
        // and bp_measure_result_done takes 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_avg, 1);
        sViewsWithIds.put(R.id.tv_avg, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.bp_result_cl_layout, 4);
        sViewsWithIds.put(R.id.bp_result_sys_title, 5);
        sViewsWithIds.put(R.id.bp_result_slash, 6);
        sViewsWithIds.put(R.id.bp_result_mmHg_unit, 7);
        sViewsWithIds.put(R.id.bp_result_sys_value, 8);
        sViewsWithIds.put(R.id.bp_result_slash_1, 9);
        sViewsWithIds.put(R.id.bp_result_dia_value, 10);
        sViewsWithIds.put(R.id.bp_result_Pulse_Rate_title, 11);
        sViewsWithIds.put(R.id.bp_result_pulse_rate_unit, 12);
        sViewsWithIds.put(R.id.bp_result_pulse_rate_value, 13);
        sViewsWithIds.put(R.id.bp_result_hint, 14);
        sViewsWithIds.put(R.id.bp_measure_result_done, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BpMeasureResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BpMeasureResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, so slot 15, the done button, comes first
        // and slot 3, tv_level, comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Unlike the ECG binding, the root here is a LinearLayout; casting slot 0 to any other
        // type would throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; requestRebind then schedules executeBindings.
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
        // Reports every variable as set and discards it, as the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no change can arrive, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
