/*
 * Builds one check-change callback and two click callbacks, each carrying a source id, and routes
 * them into the HrReminderActivity in mCtx. The seven slots are the root, then the switch and two
 * threshold rows found by tag, then the switch row and two value labels looked up by id. Flag 0x2,
 * from invalidateAll, attaches the listeners. Flag 0x1, from setCtx, only schedules a pass, since
 * the callbacks read mCtx when an event arrives.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.BR;
import com.evvelor.lib.jalrelia.R;

/**
 * Wires the layout's events to the ctx variable: the switch (binding_1) calls onHrSwitchChecked,
 * the low-threshold row (binding_2) onHrBelowClick and the high-threshold row (binding_3)
 * onHrAboveClick. While ctx is null the events do nothing.
 */
public class ActivityHrReminderBindingImpl extends ActivityHrReminderBinding implements com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener.Listener, com.evvelor.lib.jalrelia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_hr_switch, 4);
    sViewsWithIds.put(R.id.tv_hr_lowthreshold_val, 5);
    // Slots 4–6 hold views that get no listener. Events come from the Switch in slot 1, not from
    // the rl_hr_switch row around it.
    sViewsWithIds.put(R.id.tv_hr_upthreshold_val, 6);
  }

  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityHrReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, three tagged views and three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHrReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: the low row is slot 2, the switch row slot 4,
    // the high row slot 3 and the switch slot 1.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.Switch) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    this.rlHrLowthreshold.setTag(null);
    this.rlHrUpthreshold.setTag(null);
    this.stHrSwitch.setTag(null);
    setRootTag(root);
    // Source ids 1–3 identify the widgets; only the click path checks them, telling 2 from 3.
    mCallback1 = new com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener(this, 1);
    mCallback2 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.evvelor.lib.jalrelia.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with the flag that attaches the listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.ctx == variableId) {
      setCtx((com.evvelor.lib.jalrelia.activity.HrReminderActivity) variable);
      // Returns true only for BR.ctx. A value that is not an HrReminderActivity throws
      // ClassCastException.
      return true;
    }
    return false;
  }

  public void setCtx(@Nullable com.evvelor.lib.jalrelia.activity.HrReminderActivity ctx) {
    this.mCtx = ctx;
    synchronized(this) {
      // Flag 0x1 attaches nothing; the callbacks pick up the new ctx on the next event.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ctx);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setCtx that runs during the pass
      // gets its own later pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rlHrLowthreshold.setOnClickListener(mCallback2);
      this.rlHrUpthreshold.setOnClickListener(mCallback3);
      // The switch gets its listener through the binding adapter with no inverse listener, so its
      // checked state is not written back to any variable.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.stHrSwitch, mCallback1, (androidx.databinding.InverseBindingListener) null);
    }
  }

  public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    com.evvelor.lib.jalrelia.activity.HrReminderActivity ctx = mCtx;
    if (ctx != null) {
      // Neither the button nor the new checked value is passed on; the call takes no arguments.
      ctx.onHrSwitchChecked();
    }
  }

  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.evvelor.lib.jalrelia.activity.HrReminderActivity ctx = mCtx;
    // Events that arrive before setCtx, or after setCtx(null), are dropped.
    if (ctx == null) {
      return;
    }
    // Id 2 is the low-threshold row and id 3 the high-threshold row; any other id does nothing.
    if (sourceId == 2) {
      ctx.onHrBelowClick();
    } else if (sourceId == 3) {
      ctx.onHrAboveClick();
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
