/*
 * Binds the wear oxygen reminder layout to a WearO2ReminderActivity through two routes. Toggles on
 * stSwitch go through mCallback10, attached once on a full refresh, which reads mRa when the event
 * fires and calls onCheck. Taps on rlIntensity go through a cached OnClickListenerImpl that each
 * rebind points at the current mRa and attaches again, so setRa has to be followed by
 * executeBindings before clicks reach the new activity. mDirtyFlags is shared between setters and
 * the binding pass under synchronized(this).
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.lib.jalrelia.BR;
import com.evvelor.lib.jalrelia.R;

public class ActivityWearO2ReminderBindingImpl extends ActivityWearO2ReminderBinding implements com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
  /**
   * Bit 0x1 marks an ra change and bit 0x2 a full refresh; the field starts with every bit set
   * until invalidateAll in the constructor sets it to 0x2.
   */
  private long mDirtyFlags = -1L;
  static {
    // Views with ids but no expressions, in fixed slots 3 to 8; slots 0 to 2 hold the root,
    // stSwitch and rlIntensity.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.rl_switch, 4);
    sViewsWithIds.put(R.id.tv_switch, 5);
    sViewsWithIds.put(R.id.tv_intensity, 6);
    sViewsWithIds.put(R.id.intensity_pic, 7);
    sViewsWithIds.put(R.id.tv_intensity_val, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mRaOnClickAndroidViewViewOnClickListener;

  public ActivityWearO2ReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the eight views of the superclass plus the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityWearO2ReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.Switch) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlIntensity.setTag(null);
    this.stSwitch.setTag(null);
    // Clears the tags of the views that carry bindings, then records this binding on the root for
    // later bind calls.
    setRootTag(root);
    // listeners
    mCallback10 = new com.evvelor.lib.jalrelia.generated.callback.OnCheckedChangeListener(this, 1);
    // Sets bit 0x2, which is needed for the switch listener ever to be attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing; bit 0x2 alone still rebinds the click listener, since the
        // checks below test 0x3.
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
    // Returns false for any id other than BR.ra; a value of the wrong type throws
    // ClassCastException.
    if (BR.ra == variableId) {
      setRa((com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRa(@Nullable com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity Ra) {
    this.mRa = Ra;
    synchronized(this) {
        // Bit 0x1 alone re-runs the click binding but not the switch binding.
        mDirtyFlags |= 0x1L;
    }
    // Notifies BR.ra observers before scheduling the rebind.
    notifyPropertyChanged(BR.ra);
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
        // Copy and clear under the lock, so a setRa arriving during this pass is kept for the next
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity ra = mRa;
    // Stays null when ra is null, so the intensity row is left with no click listener.
    android.view.View.OnClickListener raOnClickAndroidViewViewOnClickListener = null;

    // Either bit gets here. The one cached instance is re-pointed rather than replaced: switching
    // from activity A to B calls setValue(B) on the existing object, which returns itself.
    if ((dirtyFlags & 0x3L) != 0) {



                if (ra != null) {
                    // read ra::onClick
                    raOnClickAndroidViewViewOnClickListener = (((mRaOnClickAndroidViewViewOnClickListener == null) ? (mRaOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRaOnClickAndroidViewViewOnClickListener).setValue(ra));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Attached again on every ra change, including null, which removes the listener.
        this.rlIntensity.setOnClickListener(raOnClickAndroidViewViewOnClickListener);
    }
    // Only a full refresh reaches this, because mCallback10 reads mRa at event time and so does
    // not depend on ra.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.stSwitch, mCallback10, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // callback impls
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // ra
    com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity ra = mRa;
    // ra != null
    boolean raJavaLangObjectNull = false;


    // ra is read when the toggle fires; when it is null the toggle is ignored, and neither the
    // button nor the checked value is passed to onCheck.
    raJavaLangObjectNull = (ra) != (null);
    if (raJavaLangObjectNull) {



        ra.onCheck();
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the activity that clicks are forwarded to; the binding changes it through setValue on
     * each rebind.
     */
    private com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity value;
    /**
     * Returns null for a null activity, so the binding passes null to setOnClickListener instead
     * of a listener that would call through null.
     */
    public OnClickListenerImpl setValue(com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the activity's onClick(View).
      this.value.onClick(arg0); 
    }
  }
}
