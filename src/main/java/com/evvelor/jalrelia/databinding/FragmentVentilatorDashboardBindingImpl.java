/*
 * Concrete binding for the ventilator dashboard. It maps a four-slot tree in which two included
 * layouts become child bindings, registers those children as contained, and forwards invalidation,
 * pending-binding checks, the lifecycle owner and execution to them. Its own dirty flags record
 * which child reported a change. The layout binds no variables of its own, so executeBindings
 * clears the flags and then runs each child's pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.jalrelia.BR;

public class FragmentVentilatorDashboardBindingImpl extends FragmentVentilatorDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root (0), the two includes (1 and 2) and be_logo (3).
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit inside slot 0, the root LinearLayout. Parallel arrays give each include's
    // tag, its slot and its layout resource; the first resource comes from the base library's R
    // and the second from this app's R.
    sIncludes.setIncludes(0, 
        new String[] {"base_dashboard_top_layout", "general_guide_layout"},
        new int[] {1, 2},
        new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
            com.evvelor.jalrelia.R.layout.general_guide_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentVentilatorDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentVentilatorDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields, with indexes 0 and 1, stand for the two child bindings; onFieldChange
    // dispatches on these indexes.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
        , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks each child as contained by this binding, so a child's rebind requests are passed up to
    // this parent instead of being scheduled on their own.
    setContainedBinding(this.deviceManager);
    setContainedBinding(this.generalGuideLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, the bit for this binding itself; the children are invalidated directly in
        // the next lines instead of through flags 0 and 1.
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
    // A child with pending work makes this binding report pending too, even when its own flags are
    // zero.
    if (deviceManager.hasPendingBindings()) {
        return true;
    }
    if (generalGuideLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    deviceManager.setLifecycleOwner(lifecycleOwner);
    generalGuideLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // For example, a change from the guide layout arrives as localFieldId 1 and sets 0x2; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
      case 1 :
        return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceManager(
      com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) sets the flag; a change to a single named field
      // returns false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeGeneralGuideLayout(
      com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared under the lock before the children run, so a change reported during their
    // execution sets new bits and is not lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(deviceManager);
    executeBindingsOn(generalGuideLayout);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): DeviceManager
      flag 1 (0x2L): GeneralGuideLayout
      flag 2 (0x4L): null
  flag mapping end*/
}
