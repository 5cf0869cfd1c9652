/*
 * Concrete binding for activity_pc300_ecg_setting_layout. It locates the views once and then
 * tracks only whether its own first pass or the included toolbar binding still needs work. The
 * static tables tell mapBindings where each view goes in a ten-slot array. The private constructor
 * hands those slots to the parent class. The dirty-flag methods and executeBindings forward
 * rebinding and lifecycle work to titleBar, because no variables are bound here.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityPc300EcgSettingLayoutBindingImpl extends ActivityPc300EcgSettingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 to 9 are
    // the id views below. setIncludes places the toolbar under the view at index 0 and into slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_h600, 2);
    sViewsWithIds.put(R.id.iv_h600, 3);
    sViewsWithIds.put(R.id.rb_h600, 4);
    sViewsWithIds.put(R.id.tv_h600, 5);
    sViewsWithIds.put(R.id.cl_m5, 6);
    sViewsWithIds.put(R.id.iv_m5, 7);
    sViewsWithIds.put(R.id.rb_m5, 8);
    sViewsWithIds.put(R.id.tv_m5, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPc300EcgSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns a 10-element array. Each view or nested
    // binding sits at the index given by the two static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPc300EcgSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0, which onFieldChange handles as
    // titleBar. Each cast must match the view's real class. bindings[1] is the nested toolbar
    // binding that becomes titleBar.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[8]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapping, now that its slot is recorded.
    this.mboundView0.setTag(null);
    // This must run after super has assigned titleBar. It registers the toolbar as a child, so the
    // toolbar's rebind requests go through this binding.
    setContainedBinding(this.titleBar);
    // Tags the root with this binding, so a later bind on the same view finds it.
    setRootTag(root);
    // Marks everything dirty, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1. It covers no variable and only keeps hasPendingBindings true until
        // executeBindings runs. The toolbar is invalidated separately.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar also counts. For example, local flags of 0 with a dirty toolbar
    // still return true.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so the toolbar observes with the same owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding TitleBar, int fieldId) {
    // Only fieldId 0 sets flag 0. For example, after invalidateAll, 0x2 becomes 0x3. Other ids
    // return false, so no rebind is requested.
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
        // Flags are cleared before the child pass, so a change during that pass is recorded again
        // rather than lost.
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now instead of on its own schedule.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
