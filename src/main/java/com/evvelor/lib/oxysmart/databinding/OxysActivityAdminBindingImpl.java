/*
 * Concrete binding for the admin layout: it locates seventeen views, sets the bc text, installs
 * click listeners and forwards clicks to the AdminActivity held in ac. A bit mask records which
 * inputs changed since the last pass. Each setter sets a bit and requests a rebind, and
 * executeBindings takes and clears the mask under the object's lock, then updates only the views
 * tied to the set bits. Each of the six listeners carries a source id that
 * _internalCallbackOnClick maps to an activity method.
 */
package com.evvelor.lib.oxysmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.oxysmart.BR;
import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.activity.AdminActivity;
import com.evvelor.lib.oxysmart.generated.callback.OnClickListener;

public class OxysActivityAdminBindingImpl extends OxysActivityAdminBinding implements com.evvelor.lib.oxysmart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 8 through 16 of the bindings array; views with binding
        // expressions take slots 0 to 7 through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.pic_device_update, 9);
        sViewsWithIds.put(R.id.tv_device_update, 10);
        sViewsWithIds.put(R.id.device_update_msg, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.tv_lock_flash, 13);
        sViewsWithIds.put(R.id.tv_burn_setting, 14);
        sViewsWithIds.put(R.id.tv_device_info, 15);
        sViewsWithIds.put(R.id.tv_reset_all, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListener mCallback6;
    /**
     * Listener ids select cases in _internalCallbackOnClick: 1 linHelpBack, 2 rlDeviceUpdate, 3
     * rlLockFlash, 4 rlBurnSetting, 5 rlDeviceInfo, 6 rlResetAll.
     */
    private OnClickListener mCallback4;
    private OnClickListener mCallback2;
    private OnClickListener mCallback5;
    private OnClickListener mCallback3;
    private OnClickListener mCallback1;

    public OxysActivityAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for the root and one for each listed
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OxysActivityAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so there is no observable field for onFieldChange to track;
        // the remaining arguments map array slots to the typed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Tags that marked bound views are cleared once those views have been found.
        this.branchCodeVal.setTag(null);
        this.linHelpBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBurnSetting.setTag(null);
        this.rlDeviceInfo.setTag(null);
        this.rlDeviceUpdate.setTag(null);
        this.rlLockFlash.setTag(null);
        this.rlResetAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the listeners exist, so the first pass can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, yet executeBindings tests the text against 0x5, so a full pass
                // still updates branchCodeVal and reinstalls every listener.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id so the caller knows the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException.
        if (BR.bc == variableId) {
            setBc((String) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.evvelor.lib.oxysmart.activity.AdminActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBc(@Nullable String Bc) {
        this.mBc = Bc;
        synchronized(this) {
            // With only bit 0x1 set, the next pass updates the text and leaves the listeners
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bc);
        super.requestRebind();
    }
    public void setAc(@Nullable com.evvelor.lib.oxysmart.activity.AdminActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; a new activity still takes effect because
            // each click reads mAc at the moment it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bc = mBc;

        // 0x5 covers the bc bit and the full-invalidate bit: flags of 0x1 or 0x4 both rewrite the
        // text, while 0x2 alone does not.
        if ((dirtyFlags & 0x5L) != 0) {
            this.branchCodeVal.setText(bc);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.linHelpBack.setOnClickListener(mCallback1);
            this.rlBurnSetting.setOnClickListener(mCallback4);
            this.rlDeviceInfo.setOnClickListener(mCallback5);
            this.rlDeviceUpdate.setOnClickListener(mCallback2);
            this.rlLockFlash.setOnClickListener(mCallback3);
            this.rlResetAll.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mAc to a local before the null check, so the call uses the activity
        // seen at that moment; with no activity the click is dropped.
        switch(sourceId) {
            case 1: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    // jumpTo receives the clicked view, which lets one method serve sources 1, 2,
                    // 4 and 5.
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    ac.lockFlash();
                }
                break;
            }
            case 4: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.evvelor.lib.oxysmart.activity.AdminActivity ac = mAc;
                if (ac != null) {
                    ac.resetAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bc
        flag 1 (0x2L): ac
        flag 2 (0x4L): null
    flag mapping end*/
}
