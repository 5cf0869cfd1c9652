/*
 * Concrete binding for o2_device_settings. It walks the inflated tree once, collecting the root
 * LinearLayout and sixty-three views found by id into an array, then passes those views to the
 * abstract base in that constructor's order. No variables or expressions are bound, so the binding
 * lifecycle comes down to a dirty flag. The constructor and invalidateAll set the flag and request
 * a rebind, hasPendingBindings reports it, and executeBindings only clears it without touching any
 * view. The flag is read and written under the instance lock.
 */
package com.jalrelia.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.device.R;

public class O2DeviceSettingsBindingImpl extends O2DeviceSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry pairs a view id with its slot in the array that mapBindings returns. Slots 1
        // to 63 are used and slot 0 is the root, which is why 64 is passed as the array size
        // below. A new view needs a new unique slot and a larger size.
        sViewsWithIds.put(R.id.llSetReminder, 1);
        sViewsWithIds.put(R.id.tv_measurement, 2);
        sViewsWithIds.put(R.id.uncomfortableReminder, 3);
        sViewsWithIds.put(R.id.rlSetThresholdReminder, 4);
        sViewsWithIds.put(R.id.setSpo2Reminder, 5);
        sViewsWithIds.put(R.id.setThresholdVal, 6);
        sViewsWithIds.put(R.id.spO2Reminder_image, 7);
        sViewsWithIds.put(R.id.rlPrReminder, 8);
        sViewsWithIds.put(R.id.tv_prReminder, 9);
        sViewsWithIds.put(R.id.setHeartVal, 10);
        sViewsWithIds.put(R.id.tv_prReminder_image, 11);
        sViewsWithIds.put(R.id.rlNoValueReminder, 12);
        sViewsWithIds.put(R.id.tv_noValueReminder, 13);
        sViewsWithIds.put(R.id.setNoValueReminder, 14);
        sViewsWithIds.put(R.id.tv_noValueReminder_image, 15);
        sViewsWithIds.put(R.id.movingReminder, 16);
        sViewsWithIds.put(R.id.movingReminder_baby, 17);
        sViewsWithIds.put(R.id.vs_moving_reminder, 18);
        sViewsWithIds.put(R.id.rlFigureReminder, 19);
        sViewsWithIds.put(R.id.tv_rlFigureReminder, 20);
        sViewsWithIds.put(R.id.setFigureSwitch, 21);
        sViewsWithIds.put(R.id.deviceOfflineReminder, 22);
        sViewsWithIds.put(R.id.tv_deviceOfflineReminder, 23);
        sViewsWithIds.put(R.id.setOfflineSwitch, 24);
        sViewsWithIds.put(R.id.close_All_Reminders, 25);
        sViewsWithIds.put(R.id.llSetO2, 26);
        sViewsWithIds.put(R.id.tv_vibration, 27);
        sViewsWithIds.put(R.id.rlVibrationSwitch, 28);
        sViewsWithIds.put(R.id.tvVibrationSwitch, 29);
        sViewsWithIds.put(R.id.setVibrationSwitch, 30);
        sViewsWithIds.put(R.id.rlSetIntensity, 31);
        sViewsWithIds.put(R.id.setIntensityTitle, 32);
        sViewsWithIds.put(R.id.setIntensityVal, 33);
        sViewsWithIds.put(R.id.setIntensityImage, 34);
        sViewsWithIds.put(R.id.rlSetThreshold, 35);
        sViewsWithIds.put(R.id.setThresholdTitle, 36);
        sViewsWithIds.put(R.id.seThresholdVal, 37);
        sViewsWithIds.put(R.id.seThresholdImage, 38);
        sViewsWithIds.put(R.id.llSettingDevices, 39);
        sViewsWithIds.put(R.id.tv_device, 40);
        sViewsWithIds.put(R.id.rlIntensityVibration, 41);
        sViewsWithIds.put(R.id.tv_vibrationIntensity, 42);
        sViewsWithIds.put(R.id.setIntensityVibrationVal, 43);
        sViewsWithIds.put(R.id.vibrationIntensity_image, 44);
        sViewsWithIds.put(R.id.rlVolumeReminder, 45);
        sViewsWithIds.put(R.id.tv_reminderVolume, 46);
        sViewsWithIds.put(R.id.setThresholdVolumeVal, 47);
        sViewsWithIds.put(R.id.tv_reminderVolume_image, 48);
        sViewsWithIds.put(R.id.rlScreenMode, 49);
        sViewsWithIds.put(R.id.tv_screenMode, 50);
        sViewsWithIds.put(R.id.setScreenModeVal, 51);
        sViewsWithIds.put(R.id.tv_screenMode_image, 52);
        sViewsWithIds.put(R.id.rlScreenBrightness, 53);
        sViewsWithIds.put(R.id.tv_screenBrightness, 54);
        sViewsWithIds.put(R.id.setScreenBrightnessVal, 55);
        sViewsWithIds.put(R.id.tv_screenBrightness_image, 56);
        sViewsWithIds.put(R.id.rlMeasurementInterval, 57);
        sViewsWithIds.put(R.id.tv_measurementInterval, 58);
        sViewsWithIds.put(R.id.setMeasurementInterval, 59);
        sViewsWithIds.put(R.id.tv_measurementInterval_image, 60);
        sViewsWithIds.put(R.id.llRemote, 61);
        sViewsWithIds.put(R.id.tv_remote, 62);
        sViewsWithIds.put(R.id.tv_connect_remote, 63);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public O2DeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the root's descendants and stores each view whose id appears in
        // sViewsWithIds at its mapped index. An id absent from the inflated layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private O2DeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. The first is
        // bindings[25] (close_All_Reminders) for closeAllReminders, and the last is bindings[18]
        // (vs_moving_reminder) for vsMovingReminder. The 0 means no observable local fields are
        // tracked. A cast that disagrees with the view's actual type fails with ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (com.evvelor.baselib.view.ViSwitch) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.evvelor.baselib.view.ViSwitch) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (com.evvelor.baselib.view.ViSwitch) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (com.evvelor.baselib.view.ViSwitch) bindings[18]
            );
        // Slot 0 is the root, kept privately because the base exposes no field for it. Its tag,
        // which mapBindings uses to recognise the layout root, is cleared before setRootTag
        // attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the binding pending. requestRebind then
                // schedules executeBindings through ViewDataBinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock used to write it, so a clear made by
        // executeBindings on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: the value is not stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so no observable field is
        // registered and there is no change callback to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
