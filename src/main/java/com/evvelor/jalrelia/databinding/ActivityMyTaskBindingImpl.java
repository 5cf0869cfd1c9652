/*
 * Implements the task screen binding, which pairs an included toolbar with a tab layout and a
 * ViewPager2. The mapping pass puts the root ConstraintLayout in slot 0, the toolbar binding in 1,
 * the tab layout in 2 and the pager in 3. Every lifecycle call (invalidation, pending checks, the
 * lifecycle owner and executeBindings) is repeated on the toolbar binding, so the included layout
 * stays in step with this one.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityMyTaskBindingImpl extends ActivityMyTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include lives under the root, index 0, and its binding takes slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.viewpager2, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is tab layout, toolbar, pager, so the slots are read as 2, 1, 3.
    super(bindingComponent, root, 1
        , (com.angcyo.tablayout.DslTabLayout) bindings[2]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the toolbar's container before the first invalidation.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; bit 0x1 is set only by toolbar changes.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the toolbar binding uses the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
    // Returning true makes the framework schedule a rebind; field ids other than 0 are ignored.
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
        mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the toolbar's work is done in this same pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
