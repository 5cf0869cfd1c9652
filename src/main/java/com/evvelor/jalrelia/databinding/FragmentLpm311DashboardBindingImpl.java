/*
 * Wires fragment_lpm311_dashboard to its two included layouts and two id'd views. mapBindings
 * fills 5 slots: the root in 0, the includes in 1 and 2, realtime in 3 and left_view in 4. Each
 * included binding owns one observed field and one dirty bit (0x1, 0x2), and 0x4 marks a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to both children in the same order, deviceManager first.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentLpm311DashboardBindingImpl extends FragmentLpm311DashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 5 matches the slot count; setIncludes on slot 0 puts the two included bindings in slots
    // 1 and 2, in the order their names are listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"base_dashboard_top_layout", "general_guide_layout"},
        new int[] {1, 2},
        new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout, com.evvelor.jalrelia.R.layout.general_guide_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.realtime, 3);
    sViewsWithIds.put(R.id.left_view, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentLpm311DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLpm311DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields: id 0 is deviceManager and id 1 is generalGuideLayout, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
        , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // Both children are registered before invalidateAll, which calls into them.
    setContainedBinding(this.deviceManager);
    setContainedBinding(this.generalGuideLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the full-invalidation bit; assigning it overwrites the all-ones start value
            // and any pending child bits.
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
    // Returns at the first child with pending work, so generalGuideLayout is not asked when
    // deviceManager already has some.
    if (deviceManager.hasPendingBindings()) {
      return true;
    }
    if (generalGuideLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    deviceManager.setLifecycleOwner(lifecycleOwner);
    generalGuideLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id picks the child: 0 for deviceManager, 1 for generalGuideLayout; any other
    // id yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
      case 1 :
        return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding ViewModel, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding ViewModel, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x2 marks generalGuideLayout as changed; field ids other than 0 return false
              // and trigger no rebind.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised while they run sets a bit
      // again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(deviceManager);
    executeBindingsOn(generalGuideLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and discards the value.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceManager
      flag 1 (0x2L): generalGuideLayout
      flag 2 (0x4L): null
  flag mapping end*/
}
