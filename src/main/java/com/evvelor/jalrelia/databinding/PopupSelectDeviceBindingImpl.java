/*
 * Maps the device selection popup's inflated tree onto the base class's fields. The public
 * constructor walks the tree once with mapBindings into a 42-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 41 are the ids in sViewsWithIds. The private constructor casts
 * each slot and passes it to the base constructor. No variables or observable fields exist, so a
 * long dirty flag is the only state. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class PopupSelectDeviceBindingImpl extends PopupSelectDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 41 with no gaps and no repeats. Each is the index mapBindings
        // uses for that id's view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_share_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.layer_glu, 3);
        sViewsWithIds.put(R.id.layer_ecg, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.ctl_glu, 6);
        // Example: R.id.ctl_bkm13_1 maps to slot 7. The private constructor passes bindings[7] as
        // its first ConstraintLayout, and the base stores it in ctlBkm131.
        sViewsWithIds.put(R.id.ctl_bkm13_1, 7);
        sViewsWithIds.put(R.id.iv_bkm13_1, 8);
        sViewsWithIds.put(R.id.rb_bkm13_1, 9);
        sViewsWithIds.put(R.id.tv_bkm13_1, 10);
        sViewsWithIds.put(R.id.ctl_poctor_800, 11);
        sViewsWithIds.put(R.id.iv_poctor_800, 12);
        sViewsWithIds.put(R.id.rb_poctor_800, 13);
        sViewsWithIds.put(R.id.tv_poctor_800, 14);
        sViewsWithIds.put(R.id.ctl_g_777g, 15);
        sViewsWithIds.put(R.id.iv_g_777g, 16);
        sViewsWithIds.put(R.id.rb_g_777g, 17);
        sViewsWithIds.put(R.id.tv_g_777g, 18);
        sViewsWithIds.put(R.id.ctl_g_427b, 19);
        sViewsWithIds.put(R.id.iv_g_427b, 20);
        sViewsWithIds.put(R.id.rb_g_427b, 21);
        sViewsWithIds.put(R.id.tv_g_427b, 22);
        sViewsWithIds.put(R.id.ctl_g_none, 23);
        sViewsWithIds.put(R.id.iv_g_none, 24);
        sViewsWithIds.put(R.id.rb_g_none, 25);
        sViewsWithIds.put(R.id.tv_g_none, 26);
        sViewsWithIds.put(R.id.tv2, 27);
        sViewsWithIds.put(R.id.ctl_ecg, 28);
        sViewsWithIds.put(R.id.ctl_h600, 29);
        sViewsWithIds.put(R.id.iv_h600, 30);
        sViewsWithIds.put(R.id.rb_h600, 31);
        sViewsWithIds.put(R.id.tv_h600, 32);
        sViewsWithIds.put(R.id.ctl_m5, 33);
        sViewsWithIds.put(R.id.iv_m5, 34);
        sViewsWithIds.put(R.id.rb_m5, 35);
        sViewsWithIds.put(R.id.tv_m5, 36);
        sViewsWithIds.put(R.id.ctl_ecg_none, 37);
        sViewsWithIds.put(R.id.iv_ecg_none, 38);
        sViewsWithIds.put(R.id.rb_ecg_none, 39);
        sViewsWithIds.put(R.id.tv_ecg_none, 40);
        sViewsWithIds.put(R.id.tv_done, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupSelectDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is slot 0 for the root plus the 41 mapped ids. Adding an id to the map means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private PopupSelectDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, so the indexes jump around.
        // layerEcg takes bindings[4] and layerGlu takes bindings[3] because the map lists
        // layer_glu first. Each cast has to match the view's real class, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root itself. Clearing its tag removes the layout marker it carried, and
        // setRootTag attaches this binding to the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran after super and set every bit. invalidateAll narrows that to
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable exists to track separately. Any
                // invalidation means one full pass.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pending-bindings pass instead of running it now, so the flag
        // stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so this callback never
        // has a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. View contents come from the layout and from callers using the
            // fields, not from this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
