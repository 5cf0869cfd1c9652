/*
 * Binds the blood-oxygen reminder screen's layout: a root LinearLayout holding an included
 * second-toolbar layout and sixteen views found by id, which it hands to the abstract parent as
 * typed fields. The layout has no variables or expressions, so its binding work is passing
 * invalidation, the lifecycle owner and rebinds on to the included toolbar binding. The long mask
 * mDirtyFlags records pending work: invalidateAll sets bit 1, and a whole-object change reported
 * by the toolbar sets bit 0. executeBindings clears the mask and then runs the toolbar's own
 * pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.BR;

public class ActivityNewBloodOxygenRemindBindingImpl extends ActivityNewBloodOxygenRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: slot 0 is the root LinearLayout, slot 1 the included toolbar binding,
        // and slots 2 to 17 the views with ids put below; the constructor passes mapBindings the
        // same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view in slot 0 and its binding lands in slot 1. Its layout
        // id comes from the base library R imported above, while the view ids below use the app's
        // own R.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_layout_second_toolbar});
        // Each id maps to a bindings slot, and the private constructor casts each slot back to a
        // type, so changing a number here without changing the matching cast gives the wrong view
        // or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_vibration, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.spo2VibrationReminder, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.vibrationSwitch, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlSoundReminder, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.volumeSwitch, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlSpo2DasBoardReminder, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxgenDashboardReminder, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.dasSpo2BoardSwitch, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlSpo2Vibration, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.setSpo2Vibration, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.setSpo2VibrationVal, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.interval_time_image, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlThreshold, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvThreshold, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvThresholdVal, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvThreshold_image, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewBloodOxygenRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an 18-element array from the
        // two tables above; the private constructor then takes that array apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNewBloodOxygenRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields; field 0 is the toolbar, as onFieldChange
        // shows.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (ViSwitch) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (AppCompatTextView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[3]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (AppCompatTextView) bindings[15]
            , (AppCompatImageView) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (ViSwitch) bindings[4]
            , (ViSwitch) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the slot-0 LinearLayout.
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // starting mask with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing anything, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so both bindings observe under one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((BaseLayoutSecondToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets bit 0; for example, a mask of 0x2 after invalidateAll
                        // becomes 0x3. Any other field id returns false, and no rebind follows.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The mask is cleared under the lock before the toolbar binds, so a change reported during
        // that bind sets its bit again and is not lost.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
