/*
 * Builds the concrete binding for a layout whose root LinearLayout holds three included
 * sub-layouts and 39 identified views, and keeps those sub-bindings in step with it. The public
 * constructor has the base library walk the inflated tree into a 43-slot array. The private
 * constructor casts each slot into the superclass fields, links the included bindings and
 * schedules a first pass. Change notices from the included bindings arrive through onFieldChange
 * and set bits in mDirtyFlags. executeBindings clears those bits and runs each included binding's
 * pending work, while invalidation, pending checks and the lifecycle owner are forwarded to the
 * same three bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BloodOxygenDashFragmentBindingImpl extends BloodOxygenDashFragmentBinding {

    /**
     * Slot 0, the root, contains three included layouts whose bindings go to slots 1, 2 and 3,
     * listed by layout name and resource id in that same order. The 43 matches the size of the
     * slot array used in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout", "bbsm_s3_dashboard_layout"},
            new int[] {1, 2, 3},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout, com.evvelor.jalrelia.R.layout.bbsm_s3_dashboard_layout});
        // Maps each view id to its slot in the bindings array. Ids start at slot 4 because slots 0
        // to 3 hold the root and the three includes. For example, R.id.alarm goes to slot 5, which
        // the private constructor casts to a ConstraintLayout and passes as the first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.alarm, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.dash_timer_val, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.alarm_icon_layout, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.alarm_icon, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.alarm_icon_remote, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_State, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_ecg_measuring, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_ecg_recording_time, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_guide_layout, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_guide_image, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_guide_video_help, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_guide_value, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.more_measurement_notes, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_rtData_ll, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.spo2_container, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_spo2, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pi_layout, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_pi, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pi_value, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pi_unit, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_spo2_value, 25);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_spo2_view, 26);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.spo2_bsms, 27);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bsms_spo2_value, 28);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_oxy_dashboard_pr, 29);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_rr, 30);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pr_value, 31);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_pr_view, 32);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.temp_layout, 33);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_temperature, 34);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_temp_unit, 35);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_temp, 36);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_dashboard_motion, 37);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_motion_view, 38);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.remote_linker_connect_status_view, 39);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_pb, 40);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxy_view_container, 41);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pb_spo2_values, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * mapBindings walks the inflated tree from root and places each included binding and each
     * id-mapped view into its slot of a 43-element array, which the private constructor then
     * unpacks.
     */
    public BloodOxygenDashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the count of observed local fields, one per included binding, matching the three
     * cases in onFieldChange. The casts follow the superclass constructor's parameter order, not
     * slot order, so bindings[5] comes first and bindings[4] sixth. Reordering either list breaks
     * the pairing between slots and fields.
     */
    private BloodOxygenDashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evvelor.remotelinkerlib.view.RemoteLinkerReminderView) bindings[9]
            , (com.evvelor.jalrelia.databinding.BbsmS3DashboardLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (com.evvelor.measure.oxy.widget.MotionView) bindings[38]
            , (com.evvelor.measure.oxy.widget.PrView) bindings[32]
            , (com.evvelor.measure.oxy.widget.Spo2View) bindings[26]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.LinearLayout) bindings[21]
            , (com.evvelor.remotelinkerlib.view.RemoteLinkerConnectStatusView) bindings[39]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.evvelor.remotelinkerlib.view.AlarmTextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.evvelor.remotelinkerlib.view.AlarmTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.evvelor.remotelinkerlib.view.AlarmTextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            );
        // After the superclass call these fields hold the bindings from slots 3, 1 and 2; each is
        // linked to this binding as its container.
        setContainedBinding(this.bbsmS3Dashboard);
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        // Slot 0 holds the root view itself. Its tag is cleared, and then setRootTag attaches this
        // binding to root.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // This must run last, because invalidateAll touches the three included binding fields and
        // needs them already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 3, which the flag mapping ties to no variable, and replaces any earlier
        // bits rather than adding to them. Any nonzero value is enough for hasPendingBindings to
        // report work.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated too, so one call here marks the whole nested tree
        // before requestRebind schedules the pass.
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        bbsmS3Dashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock, then asks each included binding in turn and stops
        // at the first that has work. It returns false only when all four sources are clear.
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
        if (bbsmS3Dashboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without reading or storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down to all three included bindings, so they follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
        bbsmS3Dashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which each included binding is observed: 0 is
        // bbsmS3Dashboard, 1 is deviceManager and 2 is generalGuideLayout. This differs from the
        // order used in invalidateAll and executeBindings. Any other id returns false and sets no
        // flag.
        switch (localFieldId) {
            case 0 :
                return onChangeBbsmS3Dashboard((com.evvelor.jalrelia.databinding.BbsmS3DashboardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBbsmS3Dashboard(com.evvelor.jalrelia.databinding.BbsmS3DashboardLayoutBinding BbsmS3Dashboard, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and returns true, which tells the caller a rebind is
        // due. Any other fieldId is ignored and returns false.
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
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Same rule as for bbsmS3Dashboard, but a fieldId of 0 sets bit 0x2.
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
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        // Same rule again, with bit 0x4 for generalGuideLayout.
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
        // Flags are cleared under the lock before the included bindings run. A change notice that
        // arrives during the pass therefore sets a fresh bit rather than being wiped out
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The bits are never tested here, so all three included bindings run their pending work on
        // every pass, whichever bit caused it.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
        executeBindingsOn(bbsmS3Dashboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bbsmS3Dashboard
        flag 1 (0x2L): deviceManager
        flag 2 (0x4L): generalGuideLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
