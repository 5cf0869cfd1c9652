/*
 * Connects ActivityAddBpDataBinding to real views and keeps its rebinding state. Static tables
 * tell mapBindings which slot of a 19-element array each view lands in: the root at slot 0, the
 * included toolbar layout at slot 1 and the id-bearing views at slots 2 to 18. The private
 * constructor then casts those slots into the parent's fields. executeBindings sets no view values
 * of its own, so the dirty flags track only the toolbar and a full invalidation, and every rebind,
 * pending check and lifecycle owner is passed on to the toolbar binding. Each read or write of
 * mDirtyFlags is done while holding this object's lock.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

public class ActivityAddBpDataBindingImpl extends ActivityAddBpDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 19 is the total slot count: the root at 0, the toolbar include at 1 and seventeen ids at 2
    // to 18. It must equal the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Slot 0, the root, holds one include: base_layout_second_toolbar is bound into slot 1. Its
    // layout id comes from the imported baselib R, which is why this file's own ids are written as
    // com.evvelor.jalrelia.R.
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {R.layout.base_layout_second_toolbar});
    // Maps each view id to its slot. For example, R.id.sys goes to slot 13, and the constructor
    // passes bindings[13] as the sys argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.constraintLayout4, 2);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.date, 3);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.constraintLayout5, 4);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.time, 5);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView12, 6);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView15, 7);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView13, 8);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView14, 9);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView16, 10);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView17, 11);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.guideline10, 12);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.sys, 13);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.dia, 14);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.pulse, 15);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.appCompatTextView22, 16);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.et_note, 17);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.save, 18);
  }

  public ActivityAddBpDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree once and returns the filled array, which the private
    // constructor unpacks; the array length must be the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityAddBpDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the observed local fields, which is just the toolbar binding at local id 0.
    // Each cast must match the view type placed in that slot.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.EditText) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        );
    // Clears the root's plain marker tag once mapping has read it. setRootTag below then attaches
    // this binding to root, so later lookups on the view return this instance.
    this.base.setTag(null);
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets up the first pending pass so that the initial executePendingBindings also reaches the
    // toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 1, rather than ORing it in; per the flag mapping below, bit 1 marks a full
        // invalidation. The toolbar is then invalidated too, and a rebind is scheduled.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding's flags are non-zero or the toolbar still has pending work, so
   * a caller checking this binding also sees the toolbar's changes.
   */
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

  /**
   * Gives the toolbar the same owner, so both bindings observe against one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the toolbar, is observed, and any other id reports no change. Returning
   * true lets the base class schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * The Toolbar parameter is not read. A specific property id returns false, which leaves this
   * binding's flags untouched.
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
        // The flags are cleared before the toolbar runs, so a change that arrives during the pass
        // sets a bit again instead of being wiped out afterward.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  /**
   * Stores nothing, and returns true for every variable id.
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
