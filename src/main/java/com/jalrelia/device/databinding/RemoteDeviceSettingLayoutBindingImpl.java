/*
 * Concrete binding for remote_device_setting_layout. The public constructor has mapBindings fill a
 * 13-slot array from the view tree. The private one casts slots 1 to 12 into the superclass fields
 * and keeps the root LinearLayout from slot 0. The remaining methods run a rebind cycle on a
 * single dirty bit. No variable or observed field is kept, so executeBindings clears that bit
 * without writing to any view.
 */
package com.jalrelia.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

public class RemoteDeviceSettingLayoutBindingImpl extends RemoteDeviceSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 12 in the order listed here, after the root's slot 0, and mapBindings
        // must be given 13 so that slot 12 fits.
        sViewsWithIds.put(R.id.ll_main_user_container, 1);
        sViewsWithIds.put(R.id.rl_spo2_reminder, 2);
        sViewsWithIds.put(R.id.tv_spo2_threshold, 3);
        sViewsWithIds.put(R.id.rlPrReminder, 4);
        sViewsWithIds.put(R.id.tvPrThreshold, 5);
        sViewsWithIds.put(R.id.setOfflineSwitch, 6);
        sViewsWithIds.put(R.id.rl_share_remote_device, 7);
        sViewsWithIds.put(R.id.rl_download_records, 8);
        sViewsWithIds.put(R.id.rl_update_linker, 9);
        sViewsWithIds.put(R.id.rl_reset_linker_wifi, 10);
        sViewsWithIds.put(R.id.ll_shared_by_container, 11);
        sViewsWithIds.put(R.id.tv_shared_by_name, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RemoteDeviceSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RemoteDeviceSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that id; for example, slot 6,
        // R.id.setOfflineSwitch, is cast to ViSwitch and becomes setOfflineSwitch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.evvelor.baselib.view.ViSwitch) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, from which DataBindingUtil.getBinding
        // can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Returns false since nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
