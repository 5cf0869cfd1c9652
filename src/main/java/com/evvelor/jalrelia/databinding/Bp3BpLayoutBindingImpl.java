/*
 * Maps the bp3_bp_layout tree onto the fields of Bp3BpLayoutBinding in one pass and keeps a single
 * dirty bit, since it stores no variables, observes no fields and evaluates no expressions. The
 * constructor gathers views by id through sViewsWithIds, hands the slots to the base constructor,
 * tags the root with this binding and calls invalidateAll. executeBindings only clears that bit,
 * so a rebind changes no view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class Bp3BpLayoutBindingImpl extends Bp3BpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no layouts are included here, so every slot holds a plain view.
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings fills. Slots 2 to 42 are each used
        // once, while slot 0, the root, and slot 1, bpMeasuring, are found by binding tag and so
        // need no entry. Example: R.id.bp_error maps to slot 38, which the constructor passes as
        // the third view argument, bpError.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bp_axis, 2);
        sViewsWithIds.put(R.id.bp_device_state_bp_measuring_tips, 16);
        sViewsWithIds.put(R.id.bp_guide, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.iv_bp_guide, 5);
        sViewsWithIds.put(R.id.tv_bp_guide, 6);
        sViewsWithIds.put(R.id.label1, 7);
        sViewsWithIds.put(R.id.ll_container_bpw_measuring, 8);
        sViewsWithIds.put(R.id.iv_bp_step_01, 9);
        sViewsWithIds.put(R.id.bpw_progress_01, 10);
        sViewsWithIds.put(R.id.iv_bp_step_02, 11);
        sViewsWithIds.put(R.id.bpw_progress_02, 12);
        sViewsWithIds.put(R.id.iv_bp_step_03, 13);
        sViewsWithIds.put(R.id.tv_bp_unit, 14);
        sViewsWithIds.put(R.id.bp_measuring_value_bar, 15);
        sViewsWithIds.put(R.id.ll_bp_measuring_bp_value, 17);
        sViewsWithIds.put(R.id.tv_bp_measuring_bp_value, 18);
        sViewsWithIds.put(R.id.tv_bp_measuring_value_unit, 19);
        sViewsWithIds.put(R.id.tv_bp_measuring_tips_msg, 20);
        sViewsWithIds.put(R.id.bp_result, 21);
        sViewsWithIds.put(R.id.label2, 22);
        sViewsWithIds.put(R.id.cl_bp_avg, 23);
        sViewsWithIds.put(R.id.tv_avg, 24);
        sViewsWithIds.put(R.id.tv_level, 25);
        sViewsWithIds.put(R.id.bp_result_normal, 26);
        sViewsWithIds.put(R.id.bp_res_values, 27);
        sViewsWithIds.put(R.id.bp_item_sys, 28);
        sViewsWithIds.put(R.id.bp_item_sys_unit, 29);
        sViewsWithIds.put(R.id.bp_item_val_sys, 30);
        sViewsWithIds.put(R.id.bp_item_val_div, 31);
        sViewsWithIds.put(R.id.bp_item_val_dia, 32);
        sViewsWithIds.put(R.id.bp_item_bpm_label, 33);
        sViewsWithIds.put(R.id.bp_item_bpm_unit, 34);
        sViewsWithIds.put(R.id.bp_item_val_pr, 35);
        sViewsWithIds.put(R.id.tv_bp_result_info, 36);
        sViewsWithIds.put(R.id.bp_result_error, 37);
        sViewsWithIds.put(R.id.bp_error, 38);
        sViewsWithIds.put(R.id.tv_bp_result_error_code, 39);
        sViewsWithIds.put(R.id.tv_bp_result_error_info, 40);
        sViewsWithIds.put(R.id.tv_bp_result_error_s, 41);
        sViewsWithIds.put(R.id.tv_remeasure_tip, 42);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Bp3BpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one past the highest slot, 42; the count must stay above every index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private Bp3BpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each cast takes the slot sViewsWithIds gave that view's
        // id; for example R.id.bp_item_val_sys is slot 30 and lands in bpItemValSys. An index that
        // points at a view of another widget type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.evvelor.baselib.dialog.BeProgressBarWithNumber) bindings[10]
            , (com.evvelor.baselib.dialog.BeProgressBarWithNumber) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            );
        // Slots 1 and 0 were located by tag; those tags are cleared once the fields hold the
        // views.
        this.bpMeasuring.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found from that view; invalidateAll then
        // schedules the first bind, which sets nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole of a rebind here, so hasPendingBindings turns false
            // without any view being touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
