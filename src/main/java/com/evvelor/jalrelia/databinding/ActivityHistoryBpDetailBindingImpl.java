/*
 * Maps the views of activity_history_bp_detail into the fields of ActivityHistoryBpDetailBinding
 * and keeps its rebind bookkeeping. The static id table gives each view with an id a slot from 1
 * to 36, with the root at 0. mapBindings fills a 37-element array that the private constructor
 * casts into the superclass fields. There are no included layouts, observed fields or variables,
 * so the dirty-flag word only records that one pass is due. invalidateAll sets that flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityHistoryBpDetailBindingImpl extends ActivityHistoryBpDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot numbers must agree with the indexes the constructor reads; for example R.id.chart
        // maps to 26 and bindings[26] becomes the chart field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.ctl, 7);
        sViewsWithIds.put(R.id.view_bp_point, 8);
        sViewsWithIds.put(R.id.tv_bp_value, 9);
        sViewsWithIds.put(R.id.tv_bp_unit, 10);
        sViewsWithIds.put(R.id.tv_avg, 11);
        sViewsWithIds.put(R.id.tv_level, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tv_pr, 15);
        sViewsWithIds.put(R.id.tv_unit, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.guideline2, 19);
        sViewsWithIds.put(R.id.tv_map, 20);
        sViewsWithIds.put(R.id.tv_unit2, 21);
        sViewsWithIds.put(R.id.tv_item_map, 22);
        sViewsWithIds.put(R.id.group, 23);
        sViewsWithIds.put(R.id.tv_pulse_pressure, 24);
        sViewsWithIds.put(R.id.tv_unit3, 25);
        sViewsWithIds.put(R.id.chart, 26);
        sViewsWithIds.put(R.id.tv_add, 27);
        sViewsWithIds.put(R.id.et_note, 28);
        sViewsWithIds.put(R.id.tv_sum, 29);
        sViewsWithIds.put(R.id.tv_device, 30);
        sViewsWithIds.put(R.id.popup2, 31);
        sViewsWithIds.put(R.id.popup2_close, 32);
        sViewsWithIds.put(R.id.popup2_img, 33);
        sViewsWithIds.put(R.id.popup2_content, 34);
        sViewsWithIds.put(R.id.popup2_time, 35);
        sViewsWithIds.put(R.id.popup2_jump, 36);
    }

    public ActivityHistoryBpDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus the 36 mapped ids; adding or removing an id in the table means
        // changing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBpDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which matches onFieldChange
        // always returning false. Casts follow the superclass parameter order, not slot order, so
        // parent gets bindings[0] and toolbar gets bindings[2].
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.BpDetailChart) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[8]
            );
        // Clears the tag on the root view after mapping, then setRootTag records this binding on
        // the root.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so one pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It is labeled null in the map below because no
                // variable backs it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The answer depends only on that flag, since there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id reports success and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there are no expressions to evaluate, so a rebind leaves
            // every view as it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
