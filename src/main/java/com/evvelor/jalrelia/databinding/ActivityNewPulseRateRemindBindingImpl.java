/*
 * Finds every view of the pulse-rate reminder layout once, passes them to the abstract parent, and
 * keeps the included toolbar binding in step with this one. The static tables tell mapBindings
 * which slot of a 19-entry array each view goes into. The private constructor casts those slots
 * into the parent's fields and then calls invalidateAll to schedule the first binding pass. After
 * that, mDirtyFlags, read and written while synchronized on this, records pending work:
 * onFieldChange sets it when the toolbar changes, and executeBindings clears it and runs the
 * toolbar's own bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.BR;
import com.evvelor.jalrelia.R;

public class ActivityNewPulseRateRemindBindingImpl extends ActivityNewPulseRateRemindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and includes base_layout_second_toolbar, whose binding lands in slot
        // 1. The 19 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Maps view ids to slots 2 through 18. A view whose id is not listed here is not kept in
        // the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlRateVibrationReminder, 2);
        sViewsWithIds.put(R.id.rateVibrationReminder, 3);
        sViewsWithIds.put(R.id.stVibrationSwitch, 4);
        sViewsWithIds.put(R.id.rlRateSoundReminder, 5);
        sViewsWithIds.put(R.id.tvDeviceReminder, 6);
        sViewsWithIds.put(R.id.stSoundSwitch, 7);
        sViewsWithIds.put(R.id.rlPrDasBoardReminder, 8);
        sViewsWithIds.put(R.id.tvReminderInDash, 9);
        sViewsWithIds.put(R.id.dasPrBoardSwitch, 10);
        sViewsWithIds.put(R.id.rlPrLowThreshold, 11);
        sViewsWithIds.put(R.id.tvLowThreshold, 12);
        sViewsWithIds.put(R.id.tvHrLowThresholdVal, 13);
        sViewsWithIds.put(R.id.interval_time_image, 14);
        sViewsWithIds.put(R.id.rlPrUpThreshold, 15);
        sViewsWithIds.put(R.id.tvPrThreshold, 16);
        sViewsWithIds.put(R.id.tvHrUpThresholdVal, 17);
        sViewsWithIds.put(R.id.tvThreshold_image, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewPulseRateRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled 19-entry array that
        // the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNewPulseRateRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar is watched, as local field 0. Each slot
        // is cast to its field's type, so a slot changed in sViewsWithIds must change here too.
        // For example, interval_time_image is put at 14, and bindings[14] becomes
        // intervalTimeImage.
        super(bindingComponent, root, 1
            , (com.evvelor.baselib.view.ViSwitch) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.evvelor.baselib.view.ViSwitch) bindings[7]
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, so the views are bound before they
        // are first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending. 0x2 is flag 1, which the mapping below
                // ties to no field, so it marks the whole binding stale.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so a full refresh also covers its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the same lock that writes them. The toolbar is checked
            // afterwards, so pending work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id falls through to false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, a change of the toolbar binding as a whole, sets flag 0x1 and returns true
        // to request a rebind. A change to any single toolbar property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a change flagged during that run
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
