/*
 * Binds the sleep-clip dashboard layout to the view fields of its abstract parent, and keeps three
 * included sub-layout bindings (the top device bar, the alarm panel and the guide panel) in step
 * with it. The static tables tell mapBindings which slot of a 28-element array each include or
 * id-tagged view goes into, and the private constructor casts those slots into the parent's
 * fields. A 64-bit dirty mask records pending work: child change callbacks set bits 0 to 2 and
 * invalidateAll sets bit 3. executeBindings clears the mask and then runs each child's pending
 * bindings, because this layout binds no variables of its own.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentBbSleepClipDashboardBindingImpl extends FragmentBbSleepClipDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 28 must equal the count passed to mapBindings and cover every slot used below,
        // 0 to 27. Slot 0 is the root LinearLayout, whose includes fill slots 2 and 4, while the
        // ConstraintLayout in slot 1 hosts the alarm include in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Each call takes three parallel arrays (include tag, target slot, layout resource) that
        // must stay aligned entry by entry. Here tag 0 goes to slot 2 with the baselib top layout.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {2, 4},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout});
        sIncludes.setIncludes(1, 
            new String[] {"hr_alarm_layout"},
            new int[] {3},
            new int[] {com.evvelor.jalrelia.R.layout.hr_alarm_layout});
        // Maps each view id to its slot so mapBindings can store the view there. Slots 5 to 27
        // follow the includes, and each one is cast below to the type its parent field expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.be_logo, 5);
        sViewsWithIds.put(R.id.measuring, 6);
        sViewsWithIds.put(R.id.tv_pos, 7);
        sViewsWithIds.put(R.id.iv_position, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.cl_rr, 10);
        sViewsWithIds.put(R.id.tv_rr_value, 11);
        sViewsWithIds.put(R.id.tv_rr_unit, 12);
        sViewsWithIds.put(R.id.tv_rr_tag, 13);
        sViewsWithIds.put(R.id.rr_on, 14);
        sViewsWithIds.put(R.id.tv_rr_off, 15);
        sViewsWithIds.put(R.id.cl_temp, 16);
        sViewsWithIds.put(R.id.tv_temp_value, 17);
        sViewsWithIds.put(R.id.tv_temp_unit, 18);
        sViewsWithIds.put(R.id.tv_temp_tag, 19);
        sViewsWithIds.put(R.id.iv_kick_alarm, 20);
        sViewsWithIds.put(R.id.cl_recording, 21);
        sViewsWithIds.put(R.id.cl_start_recording, 22);
        sViewsWithIds.put(R.id.iv_start_recording, 23);
        sViewsWithIds.put(R.id.tv_start_recording, 24);
        sViewsWithIds.put(R.id.iv_quest, 25);
        sViewsWithIds.put(R.id.tv_lead_off, 26);
        sViewsWithIds.put(R.id.tv_not_worn_tip, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBbSleepClipDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentBbSleepClipDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per include, matching cases 0 to 2 of onFieldChange.
        // The casts follow the parent constructor's parameter order, not slot order: bindings[3],
        // the alarm include, comes first.
        super(bindingComponent, root, 3
            , (com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[2]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Registers each include as a child binding, so its change notifications reach
        // onFieldChange here.
        setContainedBinding(this.alarm);
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        // Slots 0 and 1 are containers with no id field in the parent, so they are held privately,
        // and their tags are cleared once they have been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 3 outright, which drops any child bits, because the three children
                // are invalidated directly just below.
                mDirtyFlags = 0x8L;
        }
        deviceManager.invalidateAll();
        alarm.invalidateAll();
        generalGuideLayout.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of the mask. The child checks then run in order and stop
        // at the first one that has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (alarm.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this layout has no variable fields
        // to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so all of their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        alarm.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order: 0 is alarm, 1 is deviceManager and 2 is
        // generalGuideLayout. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAlarm((com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlarm(com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding AlarmBinding, int fieldId) {
        // Only fieldId 0 sets the alarm bit 0x1 and reports a change. Any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManagerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask before delegating means that changes raised while the children
            // rebind set fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each call runs only that child's pending bindings, in the order device bar, alarm,
        // guide.
        executeBindingsOn(deviceManager);
        executeBindingsOn(alarm);
        executeBindingsOn(generalGuideLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarm
        flag 1 (0x2L): deviceManager
        flag 2 (0x4L): generalGuideLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
