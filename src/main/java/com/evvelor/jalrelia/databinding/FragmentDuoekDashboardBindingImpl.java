/*
 * Binds a layout rooted at a LinearLayout and wires its two included layouts, deviceManager and
 * generalGuideLayout, as child bindings of this one. The static tables give the includes slots 1
 * and 2 and the eighteen views that have ids slots 3 to 20. mapBindings fills a 21-slot array, and
 * the private constructor hands the slots to the superclass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on both children.
 * onFieldChange turns a child's whole-object change into a bit in the shared dirty-flag word.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentDuoekDashboardBindingImpl extends FragmentDuoekDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Includes nested directly under the root (index 0) go to slots 1 and 2, inflated from the
        // two named layouts. The base top layout is resolved through the baselib R class.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 20 hold plain views; adding the two include slots and the root at slot 0
        // gives the 21 slots passed to mapBindings.
        sViewsWithIds.put(R.id.be_logo, 3);
        sViewsWithIds.put(R.id.cl_ready_ecg_container, 4);
        sViewsWithIds.put(R.id.iv_dashboard_hint_image, 5);
        sViewsWithIds.put(R.id.tv_dashboard_hint, 6);
        sViewsWithIds.put(R.id.tv_dashboard_hands, 7);
        sViewsWithIds.put(R.id.tv_more_note, 8);
        sViewsWithIds.put(R.id.be_rl_ecg_measuring, 9);
        sViewsWithIds.put(R.id.be_ll_ecg_measuring_hr, 10);
        sViewsWithIds.put(R.id.iv_red_heart, 11);
        sViewsWithIds.put(R.id.hr, 12);
        sViewsWithIds.put(R.id.iv_ecg_measuring, 13);
        sViewsWithIds.put(R.id.tv_ecg_recording_time, 14);
        sViewsWithIds.put(R.id.be_ecg_progress_bar, 15);
        sViewsWithIds.put(R.id.rl_hr_bkg, 16);
        sViewsWithIds.put(R.id.rl_hr, 17);
        sViewsWithIds.put(R.id.rl_wave_bkg, 18);
        sViewsWithIds.put(R.id.rl_wave, 19);
        sViewsWithIds.put(R.id.tv_btn_ruler, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDuoekDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDuoekDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the two child bindings are observed as fields 0 and
        // 1, matching the cases in onFieldChange. The casts follow the superclass parameter order,
        // not slot order; for example, the first view comes from slot 15.
        super(bindingComponent, root, 2
            , (com.evvelor.baselib.view.HorizontalProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Registering each child as contained makes its rebind requests go through this binding.
        // This happens before invalidateAll, which touches both children.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the flag with no field behind it and marks a full rebind; bits 0
                // and 1 stay clear.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated as well, so a full refresh also reaches the included layouts.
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
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are 0.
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
        // The owner is passed down so the included layouts observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is deviceManager and 1 is generalGuideLayout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole child, marks this binding dirty; any other
            // property change of the child returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: a flag word of 0x4 becomes 0x4 | 0x2 = 0x6, and
                        // hasPendingBindings then returns true.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets its bit again and is handled in a later pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in place, deviceManager first.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
