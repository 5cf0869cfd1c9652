/*
 * Builds a Bp2wDeviceSettingsBinding by pulling each of its twenty-one views out of an inflated
 * bp2w_device_settings tree. mapBindings places the root LinearLayout in slot 0 and every id in
 * the static table in its own slot. The private constructor then casts those slots into the
 * base-class parameters. Because there are no variables or observable fields, each rebind only
 * clears the dirty flag.
 */
package com.jalrelia.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.device.R;

public class Bp2wDeviceSettingsBindingImpl extends Bp2wDeviceSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot must be read back at the same index, cast to the type its view has in the layout.
        // For example, R.id.x3_measure_mode_btn is slot 5, cast to ViSwitch and passed last as
        // x3MeasureModeBtn, while R.id.sb_heat is slot 12 for sbHeat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bp2_measurement, 1);
        sViewsWithIds.put(R.id.tv_measurement, 2);
        sViewsWithIds.put(R.id.rl_x3_measure_mode, 3);
        sViewsWithIds.put(R.id.tv_rlFigureReminder, 4);
        sViewsWithIds.put(R.id.x3_measure_mode_btn, 5);
        sViewsWithIds.put(R.id.rl_x3_interval_time, 6);
        sViewsWithIds.put(R.id.tv_interval_time, 7);
        sViewsWithIds.put(R.id.set_tv_interval_time, 8);
        sViewsWithIds.put(R.id.tv_interval_time_image, 9);
        sViewsWithIds.put(R.id.cl_heartbeat, 10);
        sViewsWithIds.put(R.id.tv_heartbeat_value, 11);
        sViewsWithIds.put(R.id.sb_heat, 12);
        sViewsWithIds.put(R.id.rl_wifi_setting, 13);
        sViewsWithIds.put(R.id.tv_wifi_setting, 14);
        sViewsWithIds.put(R.id.tv_wifi_setting_image, 15);
        sViewsWithIds.put(R.id.rl_reminder_setting, 16);
        sViewsWithIds.put(R.id.tv_reminder_setting, 17);
        sViewsWithIds.put(R.id.rl_language_setting, 18);
        sViewsWithIds.put(R.id.tv_language_setting, 19);
        sViewsWithIds.put(R.id.iv_language, 20);
        sViewsWithIds.put(R.id.tv_language, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Bp2wDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the twenty-one id slots plus slot 0, so adding an id to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private Bp2wDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so slot 20, for
        // ivLanguage, comes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evvelor.baselib.view.ViSwitch) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.evvelor.baselib.view.ViSwitch) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the view can lead back to it.
        setRootTag(root);
        // Leaves the binding with a pending pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the flags to bit 1 under the lock shared with executeBindings and
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the pass does; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
