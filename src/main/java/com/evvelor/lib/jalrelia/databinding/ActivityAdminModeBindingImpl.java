/*
 * Concrete binding for the admin mode layout that routes clicks on four rows back to the activity
 * through numbered callbacks. The constructor maps the tree into 14 slots, creates one callback
 * per row, each tagged with a source id, and calls invalidateAll so a bind pass attaches them.
 * Clicks arrive in _internalCallbackOnClick, which reads mAc at that moment and dispatches by
 * source id. Because the activity is read at click time, a later setAc changes the handler target
 * without re-attaching any listener.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.BR;
import com.evvelor.lib.jalrelia.R;

/**
 * Implementing Listener lets each callback object pass its source id and the clicked view back to
 * this binding.
 */
public class ActivityAdminModeBindingImpl extends ActivityAdminModeBinding implements com.evvelor.lib.jalrelia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps ids to bindings slots. Slots 0 to 4, the root and the four clickable rows, are not
    // listed, and the constructor resets their tags to null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_online, 5);
    sViewsWithIds.put(R.id.pic_device_update, 6);
    sViewsWithIds.put(R.id.tv_device_update, 7);
    sViewsWithIds.put(R.id.device_update_msg, 8);
    sViewsWithIds.put(R.id.arrow, 9);
    sViewsWithIds.put(R.id.tv_lock_flash, 10);
    sViewsWithIds.put(R.id.branch_code_val, 11);
    sViewsWithIds.put(R.id.tv_burn_setting, 12);
    sViewsWithIds.put(R.id.tv_device_info, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAdminModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 14 spans slots 0 through 13, the highest index listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAdminModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlBurnSetting.setTag(null);
    this.rlDeviceInfo.setTag(null);
    this.rlDeviceUpdate.setTag(null);
    this.rlLockFlash.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 3);
    // Source ids map to rows as wired in executeBindings: 1 device update, 2 lock flash, 3 burn
    // setting, 4 device info.
    mCallback6 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 4);
    mCallback3 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 2);
    // Runs after the callbacks exist, since the pass it schedules attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x2 flag is set here, and that flag is what attaches the listeners.
        mDirtyFlags = 0x2L;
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
    // Any variable id other than ac is rejected with false.
    if (BR.ac == variableId) {
      setAc((com.evvelor.lib.jalrelia.activity.AdminModeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAc(@Nullable com.evvelor.lib.jalrelia.activity.AdminModeActivity Ac) {
    this.mAc = Ac;
    synchronized(this) {
      // Sets 0x1 only, which executeBindings does not act on; callbacks pick up the new activity
      // when a click happens.
      mDirtyFlags |= 0x1L;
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
      // Takes and clears the flags under the lock, so changes made during the pass trigger a fresh
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evvelor.lib.jalrelia.activity.AdminModeActivity ac = mAc;

    long dirtyFlagsLocal = dirtyFlags & 0x3L;
    // Listeners are attached only after invalidateAll, for example at construction; with flags 0x1
    // alone the masked test is 0 and nothing is rewired.
    if ((dirtyFlagsLocal & 0x2L) != 0) {
        this.rlBurnSetting.setOnClickListener(mCallback5);
        this.rlDeviceInfo.setOnClickListener(mCallback6);
        this.rlDeviceUpdate.setOnClickListener(mCallback3);
        this.rlLockFlash.setOnClickListener(mCallback4);
    }
  }
  // callbacks
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mAc into a local and skips the call when it is null, so a click before
    // setAc, or after setAc with null, does nothing.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.evvelor.lib.jalrelia.activity.AdminModeActivity ac = mAc;



        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {




            // Burn setting row: the clicked view is handed on so the activity can tell which row
            // was tapped.
            ac.jumpTo(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.evvelor.lib.jalrelia.activity.AdminModeActivity ac = mAc;



        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {




            // Device info row, sent to the same jumpTo as the burn setting and device update rows.
            ac.jumpTo(callbackArg_0);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.evvelor.lib.jalrelia.activity.AdminModeActivity ac = mAc;



        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {




            // Device update row, also routed through jumpTo with the clicked view.
            ac.jumpTo(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.evvelor.lib.jalrelia.activity.AdminModeActivity ac = mAc;



        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {




            // Lock flash row: the only case that calls a method taking no view.
            ac.lockFlash();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): ac
        flag 1 (0x2L): null
    flag mapping end*/
}
