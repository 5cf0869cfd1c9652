/*
 * Wires layout activity_ecg_mark. mapBindings fills six slots: the root at 0, an included toolbar
 * binding at 1, and four views found by id at 2 to 5. The toolbar binding is the single watched
 * local field, so invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to it. Its all-properties changes set dirty bit 0x1 here, and 0x2 marks a full
 * invalidation.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;

public class ActivityEcgMarkBindingImpl extends ActivityEcgMarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Index 0 places the include directly in the root view, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2, after the root and the include's binding.
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl, 2);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.btn_switch, 3);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv1, 4);
    sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv2, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEcgMarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, the toolbar binding and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityEcgMarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The watched-field count of 1 covers the toolbar binding. Arguments follow the parent's
    // parameter order, so slot 3, the switch, comes first.
    super(bindingComponent, root, 1
        , (com.evvelor.baselib.view.ViSwitch) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through here.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing it in, so a full pass replaces any smaller pending bits.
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
    // The toolbar keeps its own flags, so work pending only there still counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports every variable id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar binding; no other id is watched.
        return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
              // Keeps a pending full invalidation: 0x2 | 0x1 gives 0x3.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the toolbar's pass runs, so a change arriving during it schedules another
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
