/*
 * Binds a view tree rooted at a LinearLayout to 49 ImageView and TextView slots and tracks whether
 * a rebind is pending, but never writes data into those views. A static table gives each view id a
 * slot index. The public constructor has mapBindings fill a 50-slot array from the root, and the
 * private constructor hands slots 1 to 49 to the superclass and keeps slot 0 as the root. A single
 * dirty-flag word, read and written under the instance lock, links invalidateAll (which sets it),
 * hasPendingBindings (which tests it) and executeBindings (which clears it).
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class Ele8WeightPdfRightBindingImpl extends Ele8WeightPdfRightBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and every slot holds a plain
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 49 with no gaps or repeats, and slot 0 is left for the root, which
        // is why the array size passed to mapBindings is 50. Changing a number here means changing
        // the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bfr_1, 1);
        sViewsWithIds.put(R.id.iv_bfr_2, 2);
        sViewsWithIds.put(R.id.iv_bfr_3, 3);
        sViewsWithIds.put(R.id.iv_bfr_4, 4);
        sViewsWithIds.put(R.id.iv_bmi_1, 5);
        sViewsWithIds.put(R.id.iv_bmi_2, 6);
        sViewsWithIds.put(R.id.iv_bmi_3, 7);
        sViewsWithIds.put(R.id.iv_bmi_4, 8);
        sViewsWithIds.put(R.id.iv_obesity_1, 9);
        sViewsWithIds.put(R.id.iv_obesity_2, 10);
        sViewsWithIds.put(R.id.iv_obesity_3, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.tv_athletes, 13);
        sViewsWithIds.put(R.id.tv_ba, 14);
        sViewsWithIds.put(R.id.tv_bfr_1, 15);
        sViewsWithIds.put(R.id.tv_bfr_2, 16);
        sViewsWithIds.put(R.id.tv_bfr_3, 17);
        sViewsWithIds.put(R.id.tv_bfr_4, 18);
        sViewsWithIds.put(R.id.tv_bmi_1, 19);
        sViewsWithIds.put(R.id.tv_bmi_2, 20);
        sViewsWithIds.put(R.id.tv_bmi_3, 21);
        sViewsWithIds.put(R.id.tv_bmi_4, 22);
        sViewsWithIds.put(R.id.tv_bmr, 23);
        sViewsWithIds.put(R.id.tv_body_score, 24);
        sViewsWithIds.put(R.id.tv_fat_control, 25);
        sViewsWithIds.put(R.id.tv_fbw, 26);
        sViewsWithIds.put(R.id.tv_fit, 27);
        sViewsWithIds.put(R.id.tv_gender, 28);
        sViewsWithIds.put(R.id.tv_height, 29);
        sViewsWithIds.put(R.id.tv_invisibleobesity, 30);
        sViewsWithIds.put(R.id.tv_marasmus, 31);
        sViewsWithIds.put(R.id.tv_measure_time, 32);
        sViewsWithIds.put(R.id.tv_muscle, 33);
        sViewsWithIds.put(R.id.tv_muscle_control, 34);
        sViewsWithIds.put(R.id.tv_muscular_slim, 35);
        sViewsWithIds.put(R.id.tv_name, 36);
        sViewsWithIds.put(R.id.tv_obesity, 37);
        sViewsWithIds.put(R.id.tv_obesity_1, 38);
        sViewsWithIds.put(R.id.tv_obesity_2, 39);
        sViewsWithIds.put(R.id.tv_obesity_3, 40);
        sViewsWithIds.put(R.id.tv_overweight, 41);
        sViewsWithIds.put(R.id.tv_sf, 42);
        sViewsWithIds.put(R.id.tv_slightlyobese, 43);
        sViewsWithIds.put(R.id.tv_slim, 44);
        sViewsWithIds.put(R.id.tv_smi, 45);
        sViewsWithIds.put(R.id.tv_target_weight, 46);
        sViewsWithIds.put(R.id.tv_thin, 47);
        sViewsWithIds.put(R.id.tv_vfg, 48);
        sViewsWithIds.put(R.id.tv_weight_control, 49);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Ele8WeightPdfRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id iv_bfr_1 lands in bindings[1] and the one with id
        // tv_weight_control lands in bindings[49].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private Ele8WeightPdfRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered. The casts must follow the superclass parameter order:
        // slots 1 to 11 are ImageViews and slots 12 to 49 are TextViews, and a view of another
        // type in that slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set the flags to all ones. invalidateAll
        // narrows them to 0x1 and schedules the first bind, which does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, so 0x1 marks everything as stale.
                mDirtyFlags = 0x1L;
        }

        // This only schedules the rebind; executeBindings runs later and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the flag is 0x1 and this returns true; after
            // executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are accepted, nothing is stored
        // and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice ever marks this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because there are no expressions to
            // evaluate into the views.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
