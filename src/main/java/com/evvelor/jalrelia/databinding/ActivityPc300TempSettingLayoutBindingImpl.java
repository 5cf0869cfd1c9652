/*
 * Concrete binding for activity_pc300_temp_setting_layout. It maps the views once into a six-slot
 * array and keeps a dirty flag for its own first pass and for the included titleBar binding.
 * Invalidation, pending checks, lifecycle owner and executeBindings are all forwarded to titleBar.
 * setVariable stores nothing, because this layout binds no variables.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityPc300TempSettingLayoutBindingImpl extends ActivityPc300TempSettingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 to 5 are
    // the radio buttons. The toolbar is included under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb_ear, 2);
    sViewsWithIds.put(R.id.rb_object, 3);
    // rb_adult sits in slot 4, yet the constructor passes it first. A slot index and a parameter
    // position are therefore different numbers.
    sViewsWithIds.put(R.id.rb_adult, 4);
    sViewsWithIds.put(R.id.rb_children, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPc300TempSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-element array using sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPc300TempSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves slot 0 for titleBar. The arguments are ordered as rbAdult (4),
    // rbChildren (5), rbEar (2), rbObject (3), then the toolbar (1).
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Requires titleBar to be assigned by super first. It links the toolbar's rebind requests to
    // this binding.
    setContainedBinding(this.titleBar);
    // Lets a later bind on root find this binding.
    setRootTag(root);
    // Ensures the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1, which is tied to no variable. It only marks the first pass as pending.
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
    // A dirty toolbar counts as pending even when the local flags are 0.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and keeps nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    // Only fieldId 0 marks flag 0 and asks the base class for a rebind. For example, 0x2 becomes
    // 0x3.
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
        // Clearing the flags before the toolbar pass keeps any change made during that pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
