/*
 * Binds the general device-settings screen. Its root ConstraintLayout holds a toolbar include and
 * a LinearLayout; the LinearLayout holds sixteen included settings layouts, and twenty-one plain
 * views are found by id. Construction flattens the view tree into a forty-slot array, hands the
 * slots to the superclass fields, links each include as a contained binding and marks everything
 * dirty. It sets no values on its own views, so invalidation, the pending check, the lifecycle
 * owner and binding execution are all passed on to the seventeen included bindings. A long bit
 * set, written under this instance's lock, records which include reported a change, and
 * executeBindings clears it before running the includes.
 */
package com.jalrelia.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.BR;

/**
 * Concrete binding for the layout. The superclass declares the public view and include fields,
 * such as deviceO2 and toolbar, and the private constructor fills them from the mapped slots.
 */
public class BaseGeneralDeviceSettingsBindingImpl extends BaseGeneralDeviceSettingsBinding {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, so each include lands
     * in a fixed slot of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots, 19 to 39, in the same
     * array the includes use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 40, the total slot count: 0 for the root, 1 for the LinearLayout, 2 for the
        // toolbar, 3 to 18 for the sixteen device includes and 19 to 39 for the twenty-one
        // id-mapped views, so 1+1+1+16+21 = 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Includes under slot 0, the root, where the toolbar layout goes to slot 2. The three
        // arrays are parallel, so a tag, its slot and its layout id must stay at the same
        // position.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {2},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Includes under slot 1, the LinearLayout, in order: o2 at 3, remote at 4, and so on up to
        // t31 at 18. The casts in the private constructor depend on this order; for example, slot
        // 14 is blood_device_settings and is cast to BloodDeviceSettingsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"o2_device_settings", "remote_device_setting_layout", "bp2_device_settings", "bp3c_device_settings", "bp2w_device_settings", "pc100_device_settings", "er1_device_settings", "er3_device_settings", "duoek_device_settings", "baby_tone_device_settings", "oxysmart_device_settings", "blood_device_settings", "pf10_2_device_settings", "layout_baby_sleep_clip_setting", "ventilator_device_settings", "t31_device_settings"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {com.jalrelia.device.R.layout.o2_device_settings, com.jalrelia.device.R.layout.remote_device_setting_layout, com.jalrelia.device.R.layout.bp2_device_settings, com.jalrelia.device.R.layout.bp3c_device_settings, com.jalrelia.device.R.layout.bp2w_device_settings, com.jalrelia.device.R.layout.pc100_device_settings, com.jalrelia.device.R.layout.er1_device_settings, com.jalrelia.device.R.layout.er3_device_settings, com.jalrelia.device.R.layout.duoek_device_settings, com.jalrelia.device.R.layout.baby_tone_device_settings, com.jalrelia.device.R.layout.oxysmart_device_settings, com.jalrelia.device.R.layout.blood_device_settings, com.jalrelia.device.R.layout.pf10_2_device_settings, com.jalrelia.device.R.layout.layout_baby_sleep_clip_setting, com.jalrelia.device.R.layout.ventilator_device_settings, com.jalrelia.device.R.layout.t31_device_settings});
        // Id-mapped slots start right after the last include, at 19, so they must not overlap
        // slots 0 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrelia.device.R.id.iv_current_device_image, 19);
        sViewsWithIds.put(com.jalrelia.device.R.id.tv_current_device, 20);
        sViewsWithIds.put(com.jalrelia.device.R.id.tv_current_device_bleState, 21);
        sViewsWithIds.put(com.jalrelia.device.R.id.bv_dash_battery, 22);
        sViewsWithIds.put(com.jalrelia.device.R.id.iv_device_charge, 23);
        sViewsWithIds.put(com.jalrelia.device.R.id.guideline2, 24);
        sViewsWithIds.put(com.jalrelia.device.R.id.device_other_title, 25);
        sViewsWithIds.put(com.jalrelia.device.R.id.website, 26);
        sViewsWithIds.put(com.jalrelia.device.R.id.view, 27);
        sViewsWithIds.put(com.jalrelia.device.R.id.rlOperationGuide, 28);
        sViewsWithIds.put(com.jalrelia.device.R.id.helpCenter, 29);
        sViewsWithIds.put(com.jalrelia.device.R.id.view_1, 30);
        sViewsWithIds.put(com.jalrelia.device.R.id.firmwareVersion, 31);
        sViewsWithIds.put(com.jalrelia.device.R.id.firm_ware, 32);
        sViewsWithIds.put(com.jalrelia.device.R.id.firm_ware_iv_new, 33);
        sViewsWithIds.put(com.jalrelia.device.R.id.firmware_version_value, 34);
        sViewsWithIds.put(com.jalrelia.device.R.id.firm_ware_image, 35);
        sViewsWithIds.put(com.jalrelia.device.R.id.tv_branch_code, 36);
        sViewsWithIds.put(com.jalrelia.device.R.id.branchCode_value, 37);
        sViewsWithIds.put(com.jalrelia.device.R.id.restoreFactorySettings, 38);
        // Slot 39 is the last one, which matches the size 40 passed to both IncludedLayouts and
        // mapBindings.
        sViewsWithIds.put(com.jalrelia.device.R.id.delete_device, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the container of the device includes. It is held only in this class, is not listed
     * in sViewsWithIds and is reached through its slot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public entry point. It builds the 40-slot array from root using the include and id tables,
     * then passes it to the private constructor.
     */
    public BaseGeneralDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every cast below must match the type found at that slot, or
     * construction fails with a ClassCastException.
     */
    private BaseGeneralDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the local field count, one per include, and it matches flags 0 to 16 and the
        // cases of onFieldChange. The arguments follow the superclass constructor's parameter
        // order, not slot order, so slot 37 comes first and slot 26 comes last.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (com.evvelor.baselib.view.NewBatteryLevelView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (com.jalrelia.device.databinding.LayoutBabySleepClipSettingBinding) bindings[16]
            , (com.jalrelia.device.databinding.BabyToneDeviceSettingsBinding) bindings[12]
            , (com.jalrelia.device.databinding.BloodDeviceSettingsBinding) bindings[14]
            , (com.jalrelia.device.databinding.Bp2DeviceSettingsBinding) bindings[5]
            , (com.jalrelia.device.databinding.Bp2wDeviceSettingsBinding) bindings[7]
            , (com.jalrelia.device.databinding.Bp3cDeviceSettingsBinding) bindings[6]
            , (com.jalrelia.device.databinding.DuoekDeviceSettingsBinding) bindings[11]
            , (com.jalrelia.device.databinding.Er1DeviceSettingsBinding) bindings[9]
            , (com.jalrelia.device.databinding.Er3DeviceSettingsBinding) bindings[10]
            , (com.jalrelia.device.databinding.O2DeviceSettingsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.jalrelia.device.databinding.OxysmartDeviceSettingsBinding) bindings[13]
            , (com.jalrelia.device.databinding.Pc100DeviceSettingsBinding) bindings[8]
            , (com.jalrelia.device.databinding.Pf102DeviceSettingsBinding) bindings[15]
            , (com.jalrelia.device.databinding.T31DeviceSettingsBinding) bindings[18]
            , (com.jalrelia.device.databinding.VentilatorDeviceSettingsBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.jalrelia.device.databinding.RemoteDeviceSettingLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Links each include to this binding as its container. A contained binding hands its
        // rebind requests to the containing one, so all the links are made before invalidateAll
        // runs on the includes at the end.
        setContainedBinding(this.deviceBabySleepClip);
        setContainedBinding(this.deviceBabyTone);
        setContainedBinding(this.deviceBlood);
        setContainedBinding(this.deviceBp2);
        setContainedBinding(this.deviceBp2w);
        setContainedBinding(this.deviceBp3C);
        setContainedBinding(this.deviceDuoEk);
        setContainedBinding(this.deviceEr1);
        setContainedBinding(this.deviceEr3);
        setContainedBinding(this.deviceO2);
        setContainedBinding(this.deviceOxySmart);
        setContainedBinding(this.devicePc100);
        setContainedBinding(this.devicePf10II);
        setContainedBinding(this.deviceT31);
        setContainedBinding(this.deviceVentilator);
        // Slot 0 is the root ConstraintLayout itself. Its tag is reset now that the slot array has
        // been built.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1, the LinearLayout that parents the sixteen device includes; its tag is reset the
        // same way.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // remote and toolbar are linked after the root views, but still before invalidateAll, like
        // every other include.
        setContainedBinding(this.remote);
        setContainedBinding(this.toolbar);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until that bind runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of each of the seventeen includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 17 sits just above the per-include bits 0 to 16 in the flag mapping.
                // Assigning it, rather than OR-ing it in, drops any single-include bits, which the
                // full rebind covers anyway.
                mDirtyFlags = 0x20000L;
        }
        // Each include also gets its own full invalidation, so its views are rebound and not only
        // this binding's flag.
        toolbar.invalidateAll();
        deviceO2.invalidateAll();
        remote.invalidateAll();
        deviceBp2.invalidateAll();
        deviceBp3C.invalidateAll();
        deviceBp2w.invalidateAll();
        devicePc100.invalidateAll();
        deviceEr1.invalidateAll();
        deviceEr3.invalidateAll();
        deviceDuoEk.invalidateAll();
        deviceBabyTone.invalidateAll();
        deviceOxySmart.invalidateAll();
        deviceBlood.invalidateAll();
        devicePf10II.invalidateAll();
        deviceBabySleepClip.invalidateAll();
        deviceVentilator.invalidateAll();
        deviceT31.invalidateAll();
        // Schedules executeBindings. The flag is set before this call, so a hasPendingBindings
        // call made in between already sees work pending.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its includes has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, under the lock. Any set bit means work is pending,
            // including bit 17 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then checks each include in the same order that invalidateAll and executeBindings use.
        // The first include with pending work ends the scan.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (deviceO2.hasPendingBindings()) {
            return true;
        }
        if (remote.hasPendingBindings()) {
            return true;
        }
        if (deviceBp2.hasPendingBindings()) {
            return true;
        }
        if (deviceBp3C.hasPendingBindings()) {
            return true;
        }
        if (deviceBp2w.hasPendingBindings()) {
            return true;
        }
        if (devicePc100.hasPendingBindings()) {
            return true;
        }
        if (deviceEr1.hasPendingBindings()) {
            return true;
        }
        if (deviceEr3.hasPendingBindings()) {
            return true;
        }
        if (deviceDuoEk.hasPendingBindings()) {
            return true;
        }
        if (deviceBabyTone.hasPendingBindings()) {
            return true;
        }
        if (deviceOxySmart.hasPendingBindings()) {
            return true;
        }
        if (deviceBlood.hasPendingBindings()) {
            return true;
        }
        if (devicePf10II.hasPendingBindings()) {
            return true;
        }
        if (deviceBabySleepClip.hasPendingBindings()) {
            return true;
        }
        if (deviceVentilator.hasPendingBindings()) {
            return true;
        }
        if (deviceT31.hasPendingBindings()) {
            return true;
        }
        // Reached only when no own flag is set and no include is pending.
        return false;
    }

    /**
     * Stores nothing: every variable id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the same owner to the superclass and to every include, so the whole tree observes
     * against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes are updated one by one in the usual order, ending with deviceT31. An include
        // added later needs a line here as well.
        toolbar.setLifecycleOwner(lifecycleOwner);
        deviceO2.setLifecycleOwner(lifecycleOwner);
        remote.setLifecycleOwner(lifecycleOwner);
        deviceBp2.setLifecycleOwner(lifecycleOwner);
        deviceBp3C.setLifecycleOwner(lifecycleOwner);
        deviceBp2w.setLifecycleOwner(lifecycleOwner);
        devicePc100.setLifecycleOwner(lifecycleOwner);
        deviceEr1.setLifecycleOwner(lifecycleOwner);
        deviceEr3.setLifecycleOwner(lifecycleOwner);
        deviceDuoEk.setLifecycleOwner(lifecycleOwner);
        deviceBabyTone.setLifecycleOwner(lifecycleOwner);
        deviceOxySmart.setLifecycleOwner(lifecycleOwner);
        deviceBlood.setLifecycleOwner(lifecycleOwner);
        devicePf10II.setLifecycleOwner(lifecycleOwner);
        deviceBabySleepClip.setLifecycleOwner(lifecycleOwner);
        deviceVentilator.setLifecycleOwner(lifecycleOwner);
        deviceT31.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local field id of a changed observable. Ids 0 to 16 map to the includes as
     * in the flag mapping; any other id returns false, so nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case casts object to the include type that belongs to that id. A mismatch
            // between id and type would throw a ClassCastException.
            case 0 :
                return onChangeDeviceEr1((com.jalrelia.device.databinding.Er1DeviceSettingsBinding) object, fieldId);
            case 1 :
                return onChangeDevicePf10II((com.jalrelia.device.databinding.Pf102DeviceSettingsBinding) object, fieldId);
            case 2 :
                return onChangeDeviceBp2((com.jalrelia.device.databinding.Bp2DeviceSettingsBinding) object, fieldId);
            case 3 :
                return onChangeRemote((com.jalrelia.device.databinding.RemoteDeviceSettingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeDeviceBabyTone((com.jalrelia.device.databinding.BabyToneDeviceSettingsBinding) object, fieldId);
            case 5 :
                return onChangeDeviceEr3((com.jalrelia.device.databinding.Er3DeviceSettingsBinding) object, fieldId);
            case 6 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
            case 7 :
                return onChangeDeviceBlood((com.jalrelia.device.databinding.BloodDeviceSettingsBinding) object, fieldId);
            case 8 :
                return onChangeDeviceBp2w((com.jalrelia.device.databinding.Bp2wDeviceSettingsBinding) object, fieldId);
            case 9 :
                return onChangeDeviceOxySmart((com.jalrelia.device.databinding.OxysmartDeviceSettingsBinding) object, fieldId);
            case 10 :
                return onChangeDeviceBabySleepClip((com.jalrelia.device.databinding.LayoutBabySleepClipSettingBinding) object, fieldId);
            case 11 :
                return onChangeDeviceO2((com.jalrelia.device.databinding.O2DeviceSettingsBinding) object, fieldId);
            case 12 :
                return onChangeDeviceDuoEk((com.jalrelia.device.databinding.DuoekDeviceSettingsBinding) object, fieldId);
            case 13 :
                return onChangeDeviceBp3C((com.jalrelia.device.databinding.Bp3cDeviceSettingsBinding) object, fieldId);
            case 14 :
                return onChangeDevicePc100((com.jalrelia.device.databinding.Pc100DeviceSettingsBinding) object, fieldId);
            case 15 :
                return onChangeDeviceT31((com.jalrelia.device.databinding.T31DeviceSettingsBinding) object, fieldId);
            case 16 :
                return onChangeDeviceVentilator((com.jalrelia.device.databinding.VentilatorDeviceSettingsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Tracks only the whole-object change BR._all. It sets bit 0 (0x1) for deviceEr1 under the
     * lock and returns true so a rebind follows; any other field id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeDeviceEr1(com.jalrelia.device.databinding.Er1DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for devicePf10II, with bit 1: 1 << 1 = 0x2.
     */
    private boolean onChangeDevicePf10II(com.jalrelia.device.databinding.Pf102DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBp2 uses bit 2: 1 << 2 = 0x4.
     */
    private boolean onChangeDeviceBp2(com.jalrelia.device.databinding.Bp2DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * remote uses bit 3: 1 << 3 = 0x8.
     */
    private boolean onChangeRemote(com.jalrelia.device.databinding.RemoteDeviceSettingLayoutBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBabyTone uses bit 4: 1 << 4 = 0x10.
     */
    private boolean onChangeDeviceBabyTone(com.jalrelia.device.databinding.BabyToneDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceEr3 uses bit 5: 1 << 5 = 0x20.
     */
    private boolean onChangeDeviceEr3(com.jalrelia.device.databinding.Er3DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * toolbar uses bit 6: 1 << 6 = 0x40, although it is the first include in slot order.
     */
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBlood uses bit 7: 1 << 7 = 0x80.
     */
    private boolean onChangeDeviceBlood(com.jalrelia.device.databinding.BloodDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBp2w uses bit 8: 1 << 8 = 0x100.
     */
    private boolean onChangeDeviceBp2w(com.jalrelia.device.databinding.Bp2wDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceOxySmart uses bit 9: 1 << 9 = 0x200.
     */
    private boolean onChangeDeviceOxySmart(com.jalrelia.device.databinding.OxysmartDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBabySleepClip uses bit 10: 1 << 10 = 0x400.
     */
    private boolean onChangeDeviceBabySleepClip(com.jalrelia.device.databinding.LayoutBabySleepClipSettingBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceO2 uses bit 11: 1 << 11 = 0x800. Because OR is used, a change from deviceO2 after one
     * from deviceEr1 leaves 0x801.
     */
    private boolean onChangeDeviceO2(com.jalrelia.device.databinding.O2DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceDuoEk uses bit 12: 1 << 12 = 0x1000.
     */
    private boolean onChangeDeviceDuoEk(com.jalrelia.device.databinding.DuoekDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceBp3C uses bit 13: 1 << 13 = 0x2000.
     */
    private boolean onChangeDeviceBp3C(com.jalrelia.device.databinding.Bp3cDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * devicePc100 uses bit 14: 1 << 14 = 0x4000.
     */
    private boolean onChangeDevicePc100(com.jalrelia.device.databinding.Pc100DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceT31 uses bit 15: 1 << 15 = 0x8000.
     */
    private boolean onChangeDeviceT31(com.jalrelia.device.databinding.T31DeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * deviceVentilator uses bit 16: 1 << 16 = 0x10000, the highest per-include bit, just below bit
     * 17 from invalidateAll.
     */
    private boolean onChangeDeviceVentilator(com.jalrelia.device.databinding.VentilatorDeviceSettingsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending binding work for the whole tree.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run. A change reported while they execute
            // sets its bit again and causes another pass, instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // Each include executes its own pending bindings. No values are set on this binding's own
        // views, so this is the whole pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(deviceO2);
        executeBindingsOn(remote);
        executeBindingsOn(deviceBp2);
        executeBindingsOn(deviceBp3C);
        executeBindingsOn(deviceBp2w);
        executeBindingsOn(devicePc100);
        executeBindingsOn(deviceEr1);
        executeBindingsOn(deviceEr3);
        executeBindingsOn(deviceDuoEk);
        executeBindingsOn(deviceBabyTone);
        executeBindingsOn(deviceOxySmart);
        executeBindingsOn(deviceBlood);
        executeBindingsOn(devicePf10II);
        executeBindingsOn(deviceBabySleepClip);
        executeBindingsOn(deviceVentilator);
        // deviceT31 runs last, in the same order that invalidateAll and hasPendingBindings use.
        executeBindingsOn(deviceT31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceEr1
        flag 1 (0x2L): devicePf10II
        flag 2 (0x4L): deviceBp2
        flag 3 (0x8L): remote
        flag 4 (0x10L): deviceBabyTone
        flag 5 (0x20L): deviceEr3
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): deviceBlood
        flag 8 (0x100L): deviceBp2w
        flag 9 (0x200L): deviceOxySmart
        flag 10 (0x400L): deviceBabySleepClip
        flag 11 (0x800L): deviceO2
        flag 12 (0x1000L): deviceDuoEk
        flag 13 (0x2000L): deviceBp3C
        flag 14 (0x4000L): devicePc100
        flag 15 (0x8000L): deviceT31
        flag 16 (0x10000L): deviceVentilator
    flag mapping end*/
}
