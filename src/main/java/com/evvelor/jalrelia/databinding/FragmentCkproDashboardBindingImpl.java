/*
 * Binds the dashboard layout's views to typed fields; the layout has no binding expressions.
 * mapBindings fills an object array from the root using a static table of id-to-slot entries, and
 * two included layouts are bound into slots 1 and 2 as child binding objects. The private
 * constructor casts each slot for the superclass, registers the children and marks everything
 * dirty. mDirtyFlags, guarded by synchronized(this), records which child changed, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class FragmentCkproDashboardBindingImpl extends FragmentCkproDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 30 must equal the slot count passed to mapBindings in the public constructor; slots
        // run 0 to 29, and the highest slot in sViewsWithIds is 29.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The includes hang off slot 0, the root; the first included layout fills slot 1 and the
        // second fills slot 2, so those slots hold binding objects rather than Views, which is why
        // the constructor casts them to binding types.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, R.layout.general_guide_layout});
        // Each id maps to a fixed slot from 3 up; a view with no entry here and no include entry
        // gets no slot at all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.iv_red_heart, 4);
        sViewsWithIds.put(R.id.hr, 5);
        sViewsWithIds.put(R.id.ll_realtime_layout, 6);
        sViewsWithIds.put(R.id.rl_ecg, 7);
        sViewsWithIds.put(R.id.ecg_text, 8);
        sViewsWithIds.put(R.id.rl_wave_bkg, 9);
        sViewsWithIds.put(R.id.rl_wave, 10);
        sViewsWithIds.put(R.id.cl_start_record, 11);
        sViewsWithIds.put(R.id.iv_start_record, 12);
        sViewsWithIds.put(R.id.tv_start_record, 13);
        sViewsWithIds.put(R.id.cl_recording, 14);
        sViewsWithIds.put(R.id.iv_recording, 15);
        sViewsWithIds.put(R.id.tv_recording_time, 16);
        sViewsWithIds.put(R.id.tv_btn_ruler, 17);
        sViewsWithIds.put(R.id.tv_oxy_dashboard_spo2, 18);
        sViewsWithIds.put(R.id.tv_pi_value, 19);
        sViewsWithIds.put(R.id.tv_pi_unit, 20);
        sViewsWithIds.put(R.id.tv_oxy_dashboard_pi, 21);
        sViewsWithIds.put(R.id.tv_spo2_value, 22);
        sViewsWithIds.put(R.id.oxy_dashboard_spo2_value_percent, 23);
        sViewsWithIds.put(R.id.oxy_spo2_view, 24);
        sViewsWithIds.put(R.id.iv_oxy_measuring, 25);
        sViewsWithIds.put(R.id.tv_oxy_recording_time, 26);
        sViewsWithIds.put(R.id.cl_pb, 27);
        sViewsWithIds.put(R.id.oxy_view_container, 28);
        sViewsWithIds.put(R.id.pb_spo2_values, 29);
    }
    /**
     * Slot 0; the root has no field in the superclass, so this class keeps it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCkproDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentCkproDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding, matching localFieldId 0 and 1
        // in onFieldChange. Arguments follow the superclass parameter order, not slot order (slot
        // 27 first, slot 13 last), so moving a view means changing its slot number here and in
        // sViewsWithIds together.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.evvelor.measure.oxy.widget.Spo2View) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Must run after super has stored the child fields, since it reads them; it attaches each
        // included binding to this one.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any child bits and leaving only flag 2
                // (0x4), which keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are asked afterwards, outside it.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Sets flag 0 (0x1) alongside any others: after invalidateAll's 0x4 this gives 0x5.
            // Any fieldId other than 0 returns false with no change.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change recorded while they bind sets a bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    /**
     * The initializer runs once super returns and sets every bit; the constructor's invalidateAll
     * then replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
