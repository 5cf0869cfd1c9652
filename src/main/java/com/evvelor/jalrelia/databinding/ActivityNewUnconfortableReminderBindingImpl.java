/*
 * Locates each view of the uncomfortable-reminder layout once, passes them to the abstract parent,
 * and keeps the included toolbar binding in step. The two static tables guide mapBindings in
 * filling a 16-slot array. The private constructor turns those slots into the parent's fields and
 * then calls invalidateAll to schedule the first pass. From then on, mDirtyFlags, always touched
 * while synchronized on this, marks pending work: a toolbar change sets it through onFieldChange,
 * and executeBindings clears it before running the toolbar's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.BR;
import com.evvelor.jalrelia.R;

public class ActivityNewUnconfortableReminderBindingImpl extends ActivityNewUnconfortableReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes base_layout_second_toolbar, whose binding goes into slot 1.
        // The 16 must match the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Maps view ids to slots 2 through 15. A view whose id is missing here is not kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uncomfortableReminderHint, 2);
        sViewsWithIds.put(R.id.RlReminderInDevice, 3);
        sViewsWithIds.put(R.id.tv_reminder, 4);
        sViewsWithIds.put(R.id.reminderInDeviceSwitch, 5);
        sViewsWithIds.put(R.id.rlPrDasBoardReminder, 6);
        sViewsWithIds.put(R.id.tvDashReminder, 7);
        sViewsWithIds.put(R.id.reminderInDashboardSwitch, 8);
        sViewsWithIds.put(R.id.rlStandardSensitivity, 9);
        sViewsWithIds.put(R.id.standardSensitivity, 10);
        sViewsWithIds.put(R.id.standardSensitivity_image, 11);
        sViewsWithIds.put(R.id.rlHighSensitivity, 12);
        sViewsWithIds.put(R.id.highSensitivity, 13);
        sViewsWithIds.put(R.id.highSensitivity_image, 14);
        sViewsWithIds.put(R.id.high_sensitivity_hint, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewUnconfortableReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root once and returns the 16-entry array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewUnconfortableReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar, watched as local field 0. The slot order
        // here must agree with sViewsWithIds. For example, high_sensitivity_hint is put at 15, and
        // bindings[15] is cast to TextView for highSensitivityHint.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.evvelor.baselib.view.ViSwitch) bindings[8]
            , (com.evvelor.baselib.view.ViSwitch) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a contained binding, so its changes arrive at onFieldChange as local
        // field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass before the views are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value signals pending work. 0x2 is flag 1, which the mapping ties to
                // no field, so it stands for a full refresh.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes a full refresh reach the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the own flags under the lock that guards them, then defers to the toolbar, so
            // pending work in either one reports true.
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
        // Passes the owner on so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only one handled; every other id returns false, and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, a change of the toolbar binding as a whole, sets flag 0x1 and returns
        // true. A change to a single toolbar property returns false.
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
        // Ignores variableId and variable alike, and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means any flag set during that run is kept for the
            // next pass instead of being lost.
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
