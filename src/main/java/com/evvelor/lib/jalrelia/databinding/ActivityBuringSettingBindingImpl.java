/*
 * Maps the burn-settings layout into nine view slots, attaches four click listeners, and forwards
 * every click to the activity held in mAc. mDirtyFlags tracks pending work, and every read or
 * write of it happens under the instance lock. Bit 0x2, set by invalidateAll, is the only bit that
 * makes executeBindings attach the listeners. Bit 0x1, set by setAc, only schedules a pass,
 * because each click reads mAc at the moment it happens.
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
 * Binds the burn-settings layout: its scanner, hardware-version, code-lock and send views hand
 * their clicks to the screen held in ac (BurnSettingActivity.onClick), which tells them apart by id.
 */
public class ActivityBuringSettingBindingImpl extends ActivityBuringSettingBinding implements com.evvelor.lib.jalrelia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5–8 come from these ids. Slot 0 is the root, and slots 1–4 are the views found by
    // their layout tags, the ones whose tags the constructor clears.
    sViewsWithIds.put(R.id.input_sn, 5);
    sViewsWithIds.put(R.id.tv_hardware_version, 6);
    sViewsWithIds.put(R.id.rl_branch_code, 7);
    sViewsWithIds.put(R.id.input_code, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBuringSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-entry array: the root in slot 0, the tagged views in 1–4 and the
    // id-mapped views in 5–8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBuringSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example,
    // bindings[4] goes first as the send button, and input_sn's slot 5 goes fifth.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.Switch) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tags are cleared once the mapping has read them; setRootTag then stores this
    // binding as the root's tag.
    this.mboundView0.setTag(null);
    this.btnSend.setTag(null);
    this.codeLockSwitch.setTag(null);
    this.etHardwareVersion.setTag(null);
    this.ivScanner.setTag(null);
    setRootTag(root);
    mCallback1 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 4);
    // Leaves only flag 0x2 set, so the first executeBindings attaches the four listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces the all-ones start value with the one flag
        // executeBindings acts on.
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
    if (BR.ac == variableId) {
      // A value that is not a BurnSettingActivity throws ClassCastException here.
      setAc((com.evvelor.lib.jalrelia.activity.BurnSettingActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAc(@Nullable com.evvelor.lib.jalrelia.activity.BurnSettingActivity Ac) {
    this.mAc = Ac;
    synchronized(this) {
      // Flag 0x1 alone causes no listener work in executeBindings; the new activity takes effect
      // when the next click reads mAc.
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
      // The flags are copied and cleared under the lock, so a setter that runs during the pass
      // sets its flag again and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.ivScanner.setOnClickListener(mCallback1);
        this.etHardwareVersion.setOnClickListener(mCallback2);
        this.codeLockSwitch.setOnClickListener(mCallback3);
        this.btnSend.setOnClickListener(mCallback4);
    }
  }
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  /**
   * sourceId (1–4) is not used: every click goes to the same onClick together with the tapped
   * view.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mAc is read once, so the null check and the call see the same object. Clicks that come
    // before setAc, or after setAc(null), are dropped.
    com.evvelor.lib.jalrelia.activity.BurnSettingActivity ac = mAc;
    if (ac != null) {
        ac.onClick(callbackArg_0);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): ac
        flag 1 (0x2L): null
    flag mapping end*/
}
