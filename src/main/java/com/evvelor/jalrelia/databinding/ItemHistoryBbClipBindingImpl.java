/*
 * Builds the concrete binding for item_history_bb_clip. A static table maps each view id to a
 * slot, the public constructor has mapBindings walk the inflated tree into an array of that many
 * slots, and the private constructor casts each slot and passes it up to ItemHistoryBbClipBinding.
 * The layout has no variables or observed fields, so the rebind cycle only moves one dirty flag:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryBbClipBindingImpl extends ItemHistoryBbClipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to indices in the bindings array. Slot 0 is left out of the table and
     * filled with the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to bind through include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.iv_select_ic goes to slot 1, so bindings[1] is cast to ImageView
        // and passed as the ivSelectIc argument. Changing a number here means changing the
        // matching bindings[n] below.
        sViewsWithIds.put(R.id.iv_select_ic, 1);
        sViewsWithIds.put(R.id.view_bp_point, 2);
        sViewsWithIds.put(R.id.tv_analysis, 3);
        sViewsWithIds.put(R.id.btn_analysis, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_bo, 6);
        sViewsWithIds.put(R.id.tv_pr, 7);
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.star, 10);
        sViewsWithIds.put(R.id.tv_bp_value, 11);
        sViewsWithIds.put(R.id.tv_pr_value, 12);
        sViewsWithIds.put(R.id.tv_avg, 13);
        sViewsWithIds.put(R.id.tv_level, 14);
        sViewsWithIds.put(R.id.tv_weight_unit, 15);
        sViewsWithIds.put(R.id.tv_weight_value, 16);
        sViewsWithIds.put(R.id.tv_bmi_value, 17);
        sViewsWithIds.put(R.id.tv_body_fat_value, 18);
        sViewsWithIds.put(R.id.ctl3, 19);
        sViewsWithIds.put(R.id.tv_temp, 20);
        sViewsWithIds.put(R.id.tv_unit, 21);
        sViewsWithIds.put(R.id.iv_object, 22);
        sViewsWithIds.put(R.id.tv_point, 23);
        sViewsWithIds.put(R.id.tv_min_temp, 24);
        sViewsWithIds.put(R.id.tv_min_unit, 25);
        sViewsWithIds.put(R.id.tv_max_temp, 26);
        sViewsWithIds.put(R.id.tv_max_unit, 27);
        sViewsWithIds.put(R.id.tv_min_text, 28);
        sViewsWithIds.put(R.id.tv_max_text, 29);
        sViewsWithIds.put(R.id.tv_hr, 30);
        sViewsWithIds.put(R.id.tv_hour, 31);
        sViewsWithIds.put(R.id.tv_minute, 32);
        sViewsWithIds.put(R.id.tv_sec, 33);
        sViewsWithIds.put(R.id.iv2, 34);
        sViewsWithIds.put(R.id.tv_unit0, 35);
        sViewsWithIds.put(R.id.tv_unit1, 36);
        sViewsWithIds.put(R.id.blood_glucose, 37);
        sViewsWithIds.put(R.id.group, 38);
        sViewsWithIds.put(R.id.tv_state, 39);
        sViewsWithIds.put(R.id.iv_state, 40);
        sViewsWithIds.put(R.id.tv1, 41);
        sViewsWithIds.put(R.id.chol, 42);
        sViewsWithIds.put(R.id.trig, 43);
        sViewsWithIds.put(R.id.x1, 44);
        sViewsWithIds.put(R.id.x2, 45);
        sViewsWithIds.put(R.id.tv2, 46);
        sViewsWithIds.put(R.id.line, 47);
        sViewsWithIds.put(R.id.tv_time, 48);
        sViewsWithIds.put(R.id.tv_sleep_score, 49);
        sViewsWithIds.put(R.id.iv_demo, 50);
        sViewsWithIds.put(R.id.tv_alarm_value, 51);
        sViewsWithIds.put(R.id.tv_rr_value, 52);
        sViewsWithIds.put(R.id.tv_use_time, 53);
        sViewsWithIds.put(R.id.tv_score, 54);
        sViewsWithIds.put(R.id.tv_pressure, 55);
        sViewsWithIds.put(R.id.tv_ahi, 56);
        sViewsWithIds.put(R.id.iv_more, 57);
        sViewsWithIds.put(R.id.tv_score_unit, 58);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 59 is the array size: slot 0 for the root plus the 58 ids numbered 1 to 58 in the table.
     * Adding an id at slot 59 needs this raised to 60.
     */
    public ItemHistoryBbClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout; a mismatch fails with ClassCastException
     * when the item is created.
     */
    private ItemHistoryBbClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count, which matches onFieldChange below
        // ignoring every change. The remaining arguments follow the superclass parameter order,
        // not slot order: bindings[37] comes first because bloodGlucose is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping has used it. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already put all ones in mDirtyFlags, and this call narrows it
        // to 0x1, one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags change only under the instance lock, so hasPendingBindings and executeBindings see
        // a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running the
        // bindings here.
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

    /**
     * Returns true for any id and stores nothing, because this binding keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag. No view property is set from an expression, so executePendingBindings
     * leaves the views as they are.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
