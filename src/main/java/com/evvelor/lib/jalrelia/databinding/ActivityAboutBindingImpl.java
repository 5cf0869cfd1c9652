/*
 * Concrete binding for the about layout that wires one shared click listener onto four rows.
 * Construction maps the inflated tree into a 19-slot array, hands the slots to the parent as typed
 * fields, then calls invalidateAll so a first bind pass is scheduled. setAc stores the activity
 * and sets a dirty flag; executeBindings later takes and clears the flags under the object lock,
 * retargets the reusable OnClickListenerImpl at the current activity and attaches it to the rows.
 * mDirtyFlags is the only state these methods share, and every access to it is guarded by
 * synchronized(this).
 */
package com.evvelor.lib.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.BR;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.AboutActivity;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the bindings array. Slots 0 to 5 are not listed: they hold the
    // root, the inner linear layout and the four clickable rows, whose tags the constructor resets
    // to null after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_device_sn, 6);
    sViewsWithIds.put(R.id.tv_device_sn, 7);
    sViewsWithIds.put(R.id.val_device_sn, 8);
    sViewsWithIds.put(R.id.rl_device_ver, 9);
    sViewsWithIds.put(R.id.app, 10);
    sViewsWithIds.put(R.id.val_device_ver, 11);
    sViewsWithIds.put(R.id.view_disclaimer_top, 12);
    sViewsWithIds.put(R.id.tv_license, 13);
    sViewsWithIds.put(R.id.tv_app_version, 14);
    sViewsWithIds.put(R.id.val_app_version, 15);
    sViewsWithIds.put(R.id.cl_privacy, 16);
    sViewsWithIds.put(R.id.tv_terms, 17);
    sViewsWithIds.put(R.id.tv_privacy, 18);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  // listeners
  @Nullable
  private OnClickListenerImpl mAcOnClickAndroidViewViewOnClickListener;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 19 covers slots 0 through 18, matching the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as local field count because this layout observes no fields; each cast takes the
    // slot of its view, for example slot 10 becomes the app text view and slot 5 the admin mode
    // row.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rlAdminMode.setTag(null);
    this.rlAppVersion.setTag(null);
    this.rlDisclaimer.setTag(null);
    this.rlLicense.setTag(null);
    setRootTag(root);
    // Must come after the fields are set, since the scheduled pass reads the row fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so only the 0x2 flag remains; executeBindings masks with 0x3,
        // so either flag triggers a rebind.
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
    // Returns false for any variable id other than ac, telling the caller this layout has no such
    // variable.
    boolean variableSet = true;
    if (BR.ac == variableId) {
      setAc((com.evvelor.lib.jalrelia.activity.AboutActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAc(@Nullable com.evvelor.lib.jalrelia.activity.AboutActivity Ac) {
    // The activity is stored before the flag is raised, so the pass that sees the flag also sees
    // the new value.
    this.mAc = Ac;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs property observers of ac before the rebind is scheduled.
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
      // Reads and clears the flags in one locked step, so a change made during this pass sets
      // fresh flags and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl acOnClickAndroidViewViewOnClickListener = null;
    com.evvelor.lib.jalrelia.activity.AboutActivity ac = mAc;

    long dirtyFlagsLocal = dirtyFlags & 0x3L;
    // The listener object is created once and reused; with a null activity the local stays null.
    if (dirtyFlagsLocal != 0 && ac != null) {
        // read ac::onClick
        if (mAcOnClickAndroidViewViewOnClickListener == null) {
            mAcOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        acOnClickAndroidViewViewOnClickListener = mAcOnClickAndroidViewViewOnClickListener.setValue(ac);
    }
    // Runs even when ac is null, so the rows have their listener removed rather than keeping one
    // that points at an old activity.
    if (dirtyFlagsLocal != 0) {
        this.rlAdminMode.setOnClickListener(acOnClickAndroidViewViewOnClickListener);
        this.rlAppVersion.setOnClickListener(acOnClickAndroidViewViewOnClickListener);
        this.rlDisclaimer.setOnClickListener(acOnClickAndroidViewViewOnClickListener);
        this.rlLicense.setOnClickListener(acOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards a click to the bound activity's onClick; one instance serves all four rows.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private AboutActivity value;

    // returns null for a null activity, so no listener gets attached
    public OnClickListenerImpl setValue(AboutActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ac
      flag 1 (0x2L): null
  flag mapping end*/
}
