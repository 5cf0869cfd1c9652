/*
 * Binds a dashboard layout that declares no variables of its own, so every method manages view
 * references, refresh state and two nested layouts. The static tables map each view id and each
 * included layout to a slot in a 26-entry array. mapBindings fills that array from the inflated
 * tree, and the constructor casts the slots into the superclass's typed fields. The only mutable
 * state is mDirtyFlags: bit 0 and bit 1 mark a whole-object change in one of the two nested
 * bindings, and bit 2 asks for a full rebind. Invalidation, pending checks, lifecycle owner and
 * execution are each forwarded to both nested bindings, so they refresh together with the outer
 * layout.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.BR;

public class FragmentCkPodDashboardBindingImpl extends FragmentCkPodDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 to 25, so it must agree with the count of 26 passed to mapBindings in
        // the public constructor; a slot index at or above it would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The includes sit inside slot 0, the root view; the three arrays are parallel, so the
        // layout tag "base_dashboard_top_layout" lands in slot 1 with the baselib layout, and
        // "general_guide_layout" lands in slot 2 with the local one.
        sIncludes.setIncludes(0
            , new String[] {"base_dashboard_top_layout", "general_guide_layout"}
            , new int[] {1, 2}
            , new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout});
        // Slots 3 to 25 are views found by id; moving an id to another slot means changing the
        // matching cast in the private constructor too, or a view is cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.barrier, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.textView28, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.dash_timer_val, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.alarm_icon, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_State, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.group_alarm, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ck_pod_realtime_layout, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_spo2, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pi_value, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pi_unit, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_pi, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_spo2_value, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_spo2_value_percent, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_spo2_view, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_pr, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pr_value, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_pr_unit, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_pr_view, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_temperature, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_temp_unit, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_temp, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.temp_view, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns the filled Object[26], which the private constructor
     * then reads by index.
     */
    public FragmentCkPodDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCkPodDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two nested bindings that onFieldChange
        // handles as ids 0 and 1. The casts follow the superclass parameter order rather than slot
        // order, so the first argument is slot 7, not slot 3.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.evvelor.measure.oxy.widget.PrView) bindings[21]
            , (com.evvelor.measure.oxy.widget.Spo2View) bindings[17]
            , (com.evvelor.measure.oxy.widget.TempView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        );
        // Slot 0 is the root LinearLayout; it is kept only so its tag can be cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering both nested bindings as contained routes a rebind that either of them
        // requests through this outer binding.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind as soon as construction ends; before this the field initializer
        // has left every flag bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set; the nested layouts are invalidated directly below instead of
                // through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets observable data inside both nested layouts use the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is deviceManager and field 1 is generalGuideLayout; any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for the whole object (BR._all) sets bit 0 and returns true; a change
     * to a single property returns false and leaves the flags as they were.
     */
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeDeviceManager, but it sets bit 1.
     */
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the nested bindings run, so a change flagged while they run
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work right away rather than waiting for its own
        // scheduled pass.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
