/*
 * Binds the dashboard layout at runtime. One pass over the view tree fills a 20-slot array, and
 * the constructor hands those slots to the parent class fields. No variables are bound here, so
 * the only state is a dirty-flag word: one bit for each of the three included bindings, plus one
 * bit for a full refresh. When an included binding reports a change, onFieldChange sets its bit,
 * and executeBindings then clears the word and runs each included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all three included
 * bindings, which keeps them in step with this one.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewEr1DashboardBindingImpl extends FragmentNewEr1DashboardBinding  {

    /**
     * setIncludes(i, ...) states that the view in slot i contains includes whose bindings go into
     * the listed slots. The size 20 matches the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Includes inside slot 0, the root LinearLayout, fill slots 2 and 3. The include inside
        // slot 1, the ConstraintLayout that becomes beLlEcgMeasuringHr, fills slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {2, 3},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
                com.evvelor.jalrelia.R.layout.general_guide_layout});
        sIncludes.setIncludes(1, 
            new String[] {"hr_alarm_layout"},
            new int[] {4},
            new int[] {com.evvelor.jalrelia.R.layout.hr_alarm_layout});
        // Views found by resource id take slots 5 to 19; slots 0 and 1 are instead views the
        // layout marks with binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_text, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.record_value, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_rl_ecg_measuring, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_hr, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_hr_bkg, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_wave_bkg, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_wave, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.leadOffTip, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_hr_label, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_red_heart, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.hr, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_btn_ruler, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_ecg_recording_time, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_ecg_measuring, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root once and returns an Object array of 20 entries, with views and
     * include bindings placed at the slot numbers set in the tables above.
     */
    public FragmentNewEr1DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNewEr1DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the observed field count, one per included binding, matching local field ids
        // 0 to 2 in onFieldChange. The casts pick slots from the tables; for example, hr is slot
        // 16 because R.id.hr maps to 16.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // Views located by tag have that tag cleared once they are mapped. The root is then marked
        // by setRootTag below.
        this.beLlEcgMeasuringHr.setTag(null);
        // Registers each included binding as contained in this one, so that its rebinds are
        // scheduled through this binding.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        setContainedBinding(this.hrAlarm);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // starting value with 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets flag 3 alone, since no variables exist here, then invalidates each included binding and
     * schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        hrAlarm.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first and then each included binding in turn, returning true
     * at the first one that has pending work.
     */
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
        if (hrAlarm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Binds no variables: any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner both to the base class and to each included binding, so all of them share
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
        hrAlarm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to 0 deviceManager, 1 hrAlarm and 2 generalGuideLayout, which differs
     * from the include slot order; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHrAlarm((com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true to request a rebind; any
     * other field id returns false.
     */
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        switch (fieldId) {
            case com.evvelor.jalrelia.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For example, if hrAlarm reports _all after invalidateAll, the word goes from 0x8 to 0x8 |
     * 0x2 = 0xA and stays there until executeBindings clears it.
     */
    private boolean onChangeHrAlarm(com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding HrAlarm, int fieldId) {
        switch (fieldId) {
            case com.evvelor.jalrelia.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        switch (fieldId) {
            case com.evvelor.jalrelia.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the word under the lock before doing any work, so a change that arrives during the
     * pass sets a fresh bit. Each included binding then executes its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
        executeBindingsOn(hrAlarm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): hrAlarm
        flag 2 (0x4L): generalGuideLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
