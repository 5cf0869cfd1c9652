/*
 * Binds the SpO2 reminder layout to a SpO2ReminderActivity. The constructor finds the views, wraps
 * this object in one check-change listener and one click listener, each with its own source id,
 * and calls invalidateAll so the first executeBindings attaches them to stRingSwitch and
 * rlRingThreshold. Setting ctx raises only bit 0x1, which executeBindings does not test, so the
 * listeners are attached once and read mCtx when an event arrives. mDirtyFlags is shared between
 * setters and the binding pass and is guarded by synchronized(this).
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.lib.jalrelia.BR;
import com.evvelor.lib.jalrelia.R;

public class ActivitySpo2ReminderBindingImpl extends ActivitySpo2ReminderBinding implements com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener.Listener, com.evvelor.lib.jalrelia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Bit 0x1 marks a ctx change and bit 0x2 a full refresh; the field starts with every bit set,
   * and the invalidateAll in the constructor replaces that with 0x2.
   */
  private long mDirtyFlags = -1L;
  static {
    // Views with ids but no expressions, placed in fixed slots 3 to 7 of the bindings array; slots
    // 0 to 2 hold the root LinearLayout, stRingSwitch and rlRingThreshold.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_ring_switch, 3);
    sViewsWithIds.put(R.id.tv_ring_switch, 4);
    sViewsWithIds.put(R.id.tv_ring_threshold, 5);
    sViewsWithIds.put(R.id.ring_threshold_pic, 6);
    sViewsWithIds.put(R.id.tv_ring_threshold_val, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySpo2ReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the seven views of the superclass plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySpo2ReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is tracked, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.Switch) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags are cleared on the views that carry bindings, and setRootTag then records this binding
    // on the root so a later bind call on that view can find it.
    this.mboundView0.setTag(null);
    this.rlRingThreshold.setTag(null);
    this.stRingSwitch.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener(this, 1);
    mCallback2 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 2);
    // Needed for the listeners to be attached at all, since setCtx never raises bit 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings does not test
        // that bit.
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
    // Any id other than BR.ctx returns false and leaves state unchanged; a value of another type
    // for BR.ctx throws ClassCastException in the cast.
    if (BR.ctx == variableId) {
      setCtx((com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCtx(@Nullable com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity Ctx) {
    this.mCtx = Ctx;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers registered for BR.ctx, then schedules executeBindings.
    notifyPropertyChanged(BR.ctx);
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
        // Flags are copied and cleared under the lock so that a setCtx arriving during this pass
        // raises its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity ctx = mCtx;
    // Runs only on a full refresh; the listeners call back into this binding, not into a captured
    // ctx, so a new ctx needs no re-attachment.
    if ((dirtyFlags & 0x2L) != 0) {

        this.rlRingThreshold.setOnClickListener(mCallback2);
        // The null InverseBindingListener means the checked state is not written back anywhere;
        // only mCallback1 is registered.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.stRingSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // callback impls
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // ctx
    com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity ctx = mCtx;
    // ctx != null
    boolean ctxJavaLangObjectNull = false;


    // mCtx is read when the toggle happens; when it is null the event is ignored, and the new
    // checked value callbackArg_1 is never passed on.
    ctxJavaLangObjectNull = (ctx) != (null);
    if (ctxJavaLangObjectNull) {



        ctx.onOxiSwitchChecked();
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // ctx
    com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity ctx = mCtx;
    // ctx != null
    boolean ctxJavaLangObjectNull = false;


    ctxJavaLangObjectNull = (ctx) != (null);
    if (ctxJavaLangObjectNull) {



        // As with the switch, the tap is ignored while no activity is set, and the clicked view is
        // not passed on.
        ctx.onThrClicked();
    }
  }
}
