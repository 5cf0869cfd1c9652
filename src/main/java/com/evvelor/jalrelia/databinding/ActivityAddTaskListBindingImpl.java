/*
 * Connects ActivityAddTaskListBinding to the views of its layout. mapBindings fills a four-slot
 * array: the root at 0, the included toolbar at 1, rv at 2 and guideline4 at 3. The private
 * constructor then casts those slots into the parent's fields and keeps the root privately in
 * mboundView0. The dirty flags record only toolbar changes and full invalidation, and executing
 * bindings just runs the toolbar's, so invalidation, pending checks and the lifecycle owner are
 * all passed on to it. mDirtyFlags is only touched while holding this object's lock.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

public class ActivityAddTaskListBindingImpl extends ActivityAddTaskListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 4 covers slots 0 to 3 and must agree with the size given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root, slot 0, contains one include: base_layout_second_toolbar is bound into slot 1
    // using the baselib layout id.
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    // rv goes to slot 2 and guideline4 to slot 3; the constructor reads bindings[2] and
    // bindings[3] accordingly.
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.rv, 2);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.guideline4, 3);
  }
  /**
   * The layout's root, kept only here; the abstract class exposes no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAddTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAddTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's marker tag after mapping. setRootTag then stores this binding on root for
    // later lookups.
    this.mboundView0.setTag(null);
    // Registers this as the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Queues the first pass, which also covers the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with bit 1, the full-invalidation bit, invalidates the toolbar as
        // well, then schedules a rebind.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either this binding or the toolbar counts, so the answer reflects both.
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
    // The toolbar gets the same owner, so it observes on the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the toolbar, is tracked. Returning true asks the base class to schedule a
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * The Toolbar argument is unused; any specific property id returns false and sets no flag.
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
        // Flags are reset before running the toolbar, so a change made during the pass re-marks
        // this binding for a later pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id without storing anything.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
