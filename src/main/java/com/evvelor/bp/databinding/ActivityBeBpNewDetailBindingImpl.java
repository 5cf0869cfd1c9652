/*
 * Wires up the views of a detail layout for data binding. The static id table tells mapBindings
 * which slot of a 30-element array each found view goes into, and the private constructor hands
 * those slots to the superclass in that superclass's parameter order. Refresh state lives in
 * mDirtyFlags under this object's lock: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. No variables or observed fields feed
 * any expression, so a binding pass changes no view.
 */
package com.evvelor.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.bp.R;

public class ActivityBeBpNewDetailBindingImpl extends ActivityBeBpNewDetailBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array, slots 1 to 29; slot 0 is not in the
     * table and is read as the root LinearLayout in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.be_bp_detail_toolBar, 1);
        sViewsWithIds.put(R.id.be_action_back, 2);
        sViewsWithIds.put(R.id.be_bp_detail_date, 3);
        sViewsWithIds.put(R.id.be_action_delete, 4);
        sViewsWithIds.put(R.id.be_action_share, 5);
        sViewsWithIds.put(R.id.bp_item_name_section, 6);
        sViewsWithIds.put(R.id.be_bp_new_userImage, 7);
        sViewsWithIds.put(R.id.bp_item_id, 8);
        sViewsWithIds.put(R.id.be_bp_new_values, 9);
        sViewsWithIds.put(R.id.be_bp_new_rl, 10);
        sViewsWithIds.put(R.id.bp_item_val_sys, 11);
        sViewsWithIds.put(R.id.be_bp_new_div, 12);
        sViewsWithIds.put(R.id.bp_item_val_dia, 13);
        sViewsWithIds.put(R.id.bp_item_sys, 14);
        sViewsWithIds.put(R.id.bp_item_sys_unit, 15);
        sViewsWithIds.put(R.id.bp_item_map_val, 16);
        sViewsWithIds.put(R.id.be_bp_new_map_tv, 17);
        sViewsWithIds.put(R.id.bp_item_map_unit, 18);
        sViewsWithIds.put(R.id.bp_item_val_pr, 19);
        sViewsWithIds.put(R.id.bp_item_bpm_label, 20);
        sViewsWithIds.put(R.id.bp_item_bpm_unit, 21);
        sViewsWithIds.put(R.id.bp_item_pp_val, 22);
        sViewsWithIds.put(R.id.be_bp_new_pp_tv, 23);
        sViewsWithIds.put(R.id.bp_item_pp_unit, 24);
        sViewsWithIds.put(R.id.be_bp_result_view, 25);
        sViewsWithIds.put(R.id.be_bp_new_noteImage, 26);
        sViewsWithIds.put(R.id.be_bp_new_noteName, 27);
        sViewsWithIds.put(R.id.bp_item_note_section, 28);
        sViewsWithIds.put(R.id.bp_item_note, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBeBpNewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 must be one more than the highest slot in sViewsWithIds, which is 29, so
        // every mapped view has room, slot 0 included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityBeBpNewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of observed local fields. The casts follow the superclass parameter
        // order, not slot order: the first view argument is slot 2, be_action_back, and a wrong
        // index would pass the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evvelor.bp.widget.BeBpResultView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then attaches this binding to the root
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get bound without a
        // caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in bit 0; with no variables there are no other bits
                // to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers of mDirtyFlags, so the read sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id, known or not, gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to apply;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
