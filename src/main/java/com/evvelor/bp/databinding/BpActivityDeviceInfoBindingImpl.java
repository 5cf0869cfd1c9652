/*
 * Binds a device-info screen to a BeDevice and a BpDeviceInfoActivity through Android data
 * binding. setDevice and setAc store their variable, set a dirty bit and request a rebind.
 * executeBindings later copies six device strings into the value TextViews and attaches the back
 * control's click listener. One 64-bit mDirtyFlags word, guarded by synchronizing on this, is
 * shared by the setters and executeBindings: 0x1 marks device, 0x2 marks ac, and 0x4 is set by
 * invalidateAll. Clicks on linHelpBack go through mCallback7 to _internalCallbackOnClick, which
 * forwards them to the activity's jumpTo.
 */
package com.evvelor.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.bp.BR;
import com.evvelor.bp.R;

public class BpActivityDeviceInfoBindingImpl extends BpActivityDeviceInfoBinding implements com.evvelor.bp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of untagged views to slots in the array that mapBindings fills. Slots 0
        // to 7 hold the root and the seven views whose tags the constructor clears, so these
        // entries start at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.rl_device_sn, 9);
        sViewsWithIds.put(R.id.pic_device_sn, 10);
        sViewsWithIds.put(R.id.tv_device_sn, 11);
        sViewsWithIds.put(R.id.rl_device_hw_ver, 12);
        sViewsWithIds.put(R.id.pic_device_hw_ver, 13);
        sViewsWithIds.put(R.id.tv_device_hw_ver, 14);
        sViewsWithIds.put(R.id.rl_device_fw_ver, 15);
        sViewsWithIds.put(R.id.pic_device_fw_ver, 16);
        sViewsWithIds.put(R.id.tv_device_fw_ver, 17);
        sViewsWithIds.put(R.id.rl_device_bl_ver, 18);
        sViewsWithIds.put(R.id.pic_device_bl_ver, 19);
        sViewsWithIds.put(R.id.tv_device_bl_ver, 20);
        sViewsWithIds.put(R.id.rl_device_branch_code, 21);
        sViewsWithIds.put(R.id.pic_device_branch_code, 22);
        sViewsWithIds.put(R.id.tv_device_branch_code, 23);
        sViewsWithIds.put(R.id.rl_device_pro_ver, 24);
        sViewsWithIds.put(R.id.pic_device_pro_ver, 25);
        sViewsWithIds.put(R.id.tv_device_pro_ver, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * 27 is the size of the bindings array, covering slots 0 through 26, one more than the highest
     * slot mapped above.
     */
    public BpActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BpActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change; the remaining arguments pass array slots to the base class in its field order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these bound views, so the tags are free
        // once the views are captured.
        this.linHelpBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceBlVerVal.setTag(null);
        this.tvDeviceBranchCodeVal.setTag(null);
        this.tvDeviceFwVerVal.setTag(null);
        this.tvDeviceHwVerVal.setTag(null);
        this.tvDeviceProVerVal.setTag(null);
        this.tvDeviceSnVal.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.evvelor.bp.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, so the listener and texts are applied without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending device or ac bits are replaced. 0x4
                // still passes both the 0x5 text test and the 0x4 listener test in
                // executeBindings, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an ID this layout does not declare. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.evvelor.baselib.realm.dto.bp.BeDevice) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.evvelor.bp.activity.BpDeviceInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.evvelor.baselib.realm.dto.bp.BeDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Only the text block in executeBindings reads this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.evvelor.bp.activity.BpDeviceInfoActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // No block in executeBindings tests 0x2 alone, because the click handler reads mAc
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a BeDevice already set is not seen;
        // setDevice must be called again to refresh the texts.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvelor.baselib.realm.dto.bp.BeDevice device = mDevice;
        java.lang.String deviceFmV = null;
        java.lang.String deviceProtocolV = null;
        java.lang.String deviceBtlV = null;
        java.lang.String deviceSn = null;
        com.evvelor.bp.activity.BpDeviceInfoActivity ac = mAc;
        java.lang.String deviceBranchCode = null;
        java.lang.String deviceHwV = null;

        // 0x5 is the device bit plus the invalidate bit. After setDevice alone the flags are 0x1,
        // so the texts update and the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null device leaves all six strings null, so each value TextView is given null
                // text.
                if (device != null) {
                    deviceFmV = device.getFmV();
                    deviceProtocolV = device.getProtocolV();
                    deviceBtlV = device.getBtlV();
                    deviceSn = device.getSn();
                    deviceBranchCode = device.getBranchCode();
                    deviceHwV = device.getHwV();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on an invalidation pass. setAc does not need to reattach it because
            // the callback looks up mAc on each click.
            this.linHelpBack.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBlVerVal, deviceBtlV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBranchCodeVal, deviceBranchCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceFwVerVal, deviceFmV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceHwVerVal, deviceHwV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceProVerVal, deviceProtocolV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceSnVal, deviceSn);
        }
    }
    /**
     * sourceId is not checked because this binding has only one callback, ID 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvelor.bp.activity.BpDeviceInfoActivity ac = mAc;
        boolean ac_javaLangObjectNull = false;




        // A click that happens before setAc, or after ac was set to null, is dropped.
        ac_javaLangObjectNull = (ac) != (null);
        if (ac_javaLangObjectNull) {




            ac.jumpTo(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): ac
    flag mapping end*/
}
