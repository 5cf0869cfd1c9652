/*
 * Connects ActivityAddWeightDataBinding to concrete views and tracks when it needs rebinding.
 * Static tables direct mapBindings to place the root at slot 0, the included toolbar at slot 1 and
 * eight id-bearing views at slots 2 to 9 of a ten-element array; the private constructor casts
 * those slots into the parent's fields. Since executeBindings sets no values itself, the dirty
 * flags record only toolbar changes and full invalidation, and invalidation, pending checks and
 * the lifecycle owner are all passed on to the toolbar binding. Every access to mDirtyFlags holds
 * this object's lock.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

public class ActivityAddWeightDataBindingImpl extends ActivityAddWeightDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: root 0, toolbar 1 and ids 2 to 9. It must match the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 0 holds one include, base_layout_second_toolbar, which goes to slot 1; its layout id
    // comes from the imported baselib R, so this file's ids are written with the full
    // com.evvelor.jalrelia.R name.
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {R.layout.base_layout_second_toolbar});
    // Each id's slot becomes an array index in the constructor. For example, btn_save maps to 9,
    // and bindings[9] is passed as btnSave, the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_set_date, 2);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_date, 3);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_set_time, 4);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_time, 5);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_weight_setting, 6);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_weight_unit, 7);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.ruler_view_setting, 8);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.btn_save, 9);
  }
  /**
   * Root view of the layout; kept only in this class.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAddWeightDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root's tree once; the array length, 10, must be one more than the
    // highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAddWeightDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the observed local fields, which is only the toolbar at local id 0. Every cast
    // must match the view type in that slot.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.evvelor.baselib.view.RulerView) bindings[8]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root's marker tag once mapping is done; setRootTag then records this binding on
    // root.
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so toolbar rebind requests are handled through
    // this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Arms the first pending pass, which also reaches the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to bit 1, the full-invalidation bit, replacing any earlier bits. It then
        // invalidates the toolbar too and requests a rebind.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True when this binding has dirty bits or the toolbar has pending bindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Hands the toolbar the same owner, so both observe against one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is observed; other ids report no change. A true result lets
    // the base class schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * The Toolbar parameter is never read. A specific property id returns false, and no flag is set.
   */
  private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing happens before the toolbar pass, so a change during that pass sets a bit again
        // and is not wiped out afterward.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  /**
   * Accepts every variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
