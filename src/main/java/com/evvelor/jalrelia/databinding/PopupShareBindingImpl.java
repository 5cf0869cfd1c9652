/*
 * Maps the share popup's inflated tree onto the base class's fields. The public constructor walks
 * the tree once with mapBindings into a 19-slot array: slot 0 is the root ConstraintLayout and
 * slots 1 to 18 are the ids in sViewsWithIds. The private constructor casts the slots for the base
 * constructor. No variables exist, so a dirty flag is the only state. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class PopupShareBindingImpl extends PopupShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 18 with no gaps or repeats. Each one is where mapBindings puts that
        // id's view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_share_close, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        // Example: R.id.ctl_pdf maps to slot 5. The private constructor passes bindings[5] as its
        // third ConstraintLayout, which the base stores in ctlPdf.
        sViewsWithIds.put(R.id.ctl_pdf, 5);
        sViewsWithIds.put(R.id.iv_pdf, 6);
        sViewsWithIds.put(R.id.rb_pdf, 7);
        sViewsWithIds.put(R.id.tv_pdf, 8);
        sViewsWithIds.put(R.id.ctl_csv, 9);
        sViewsWithIds.put(R.id.iv_csv, 10);
        sViewsWithIds.put(R.id.rb_csv, 11);
        sViewsWithIds.put(R.id.tv_csv, 12);
        sViewsWithIds.put(R.id.ctl_binary, 13);
        sViewsWithIds.put(R.id.iv_binary, 14);
        sViewsWithIds.put(R.id.rb_binary, 15);
        sViewsWithIds.put(R.id.tv_binary, 16);
        sViewsWithIds.put(R.id.dialog_tv_btn_confirm, 17);
        sViewsWithIds.put(R.id.dialog_tv_btn_save_pic, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 for the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopupShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slot order. For instance,
        // ctlBinary comes first with bindings[13]. A cast that does not match the view's real
        // class throws here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root is slot 0. Clearing its tag drops the layout marker, and setRootTag then binds
        // this instance to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a rebind is still scheduled and has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
