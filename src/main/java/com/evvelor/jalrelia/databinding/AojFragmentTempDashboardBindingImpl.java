/*
 * Maps the aoj_fragment_temp_dashboard layout into a four-slot array and fills the parent's fields
 * from it. It relays invalidation, lifecycle ownership and binding execution to the two included
 * bindings, deviceManager first. mDirtyFlags keeps one bit per include plus one bit for a full
 * invalidation. executeBindings clears the flags before running each include's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class AojFragmentTempDashboardBindingImpl extends AojFragmentTempDashboardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root LinearLayout, 1 and 2 are the includes in the order named, and 3
    // is be_logo from sViewsWithIds; the 4 must match the count given to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"base_dashboard_top_layout", "general_guide_layout"},
      new int[] {1, 2},
      new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
        R.layout.general_guide_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.be_logo, 3);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public AojFragmentTempDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AojFragmentTempDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2 covers the two includes, which onFieldChange handles as local fields 0 and
    // 1.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
      , (GeneralGuideLayoutBinding) bindings[2]
      );
    setContainedBinding(this.deviceManager);
    setContainedBinding(this.generalGuideLayout);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x4 as the full-invalidation bit because bits 0x1 and 0x2 belong to the two
        // includes; the value is assigned, not OR-ed, so their bits are dropped.
        mDirtyFlags = 0x4L;
    }
    deviceManager.invalidateAll();
    generalGuideLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own flags; the first include with pending work ends the search.
    if (deviceManager.hasPendingBindings()) {
        return true;
    }
    if (generalGuideLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    deviceManager.setLifecycleOwner(lifecycleOwner);
    generalGuideLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field id: 0 goes to deviceManager, 1 to generalGuideLayout, and any
    // other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        case 1 :
            return onChangeGeneralGuideLayout((GeneralGuideLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
    // field id 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGeneralGuideLayout(GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
    // Mirrors onChangeDeviceManager but marks bit 0x2; a whole-object change (field id 0) is the
    // only case that dirties this binding.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, deviceManager before generalGuideLayout.
    executeBindingsOn(deviceManager);
    executeBindingsOn(generalGuideLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceManager
      flag 1 (0x2L): generalGuideLayout
      flag mapping end*/
}
