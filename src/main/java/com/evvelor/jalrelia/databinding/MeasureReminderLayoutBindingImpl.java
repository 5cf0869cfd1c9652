/*
 * Fills the reminder screen's binding from the inflated measure_reminder_layout tree and keeps its
 * included toolbar binding in step. mapBindings places each view in a 19-slot array using the
 * index table built in the static block. The private constructor casts those slots into the base
 * fields, then registers the toolbar, tags the root and calls invalidateAll. mDirtyFlags carries
 * the pending state between calls: invalidateAll and onChangeToolbar set bits, hasPendingBindings
 * reads them and the toolbar's state, and executeBindings clears them and passes the rebind to the
 * toolbar. No view receives a bound value, so the only work in a pass is the toolbar's.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class MeasureReminderLayoutBindingImpl extends MeasureReminderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nineteen slots: 0 is the root, 1 the included toolbar, and 2 to 18 the seventeen ids below.
    // Each row takes three consecutive slots, so item2 is 6, tv_time2 is 7 and iv_delete2 is 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {1},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_reminder, 2);
    sViewsWithIds.put(R.id.item1, 3);
    sViewsWithIds.put(R.id.tv_time1, 4);
    sViewsWithIds.put(R.id.iv_delete1, 5);
    sViewsWithIds.put(R.id.item2, 6);
    sViewsWithIds.put(R.id.tv_time2, 7);
    sViewsWithIds.put(R.id.iv_delete2, 8);
    sViewsWithIds.put(R.id.item3, 9);
    sViewsWithIds.put(R.id.tv_time3, 10);
    sViewsWithIds.put(R.id.iv_delete3, 11);
    sViewsWithIds.put(R.id.item4, 12);
    sViewsWithIds.put(R.id.tv_time4, 13);
    sViewsWithIds.put(R.id.iv_delete4, 14);
    sViewsWithIds.put(R.id.item5, 15);
    sViewsWithIds.put(R.id.tv_time5, 16);
    sViewsWithIds.put(R.id.iv_delete5, 17);
    sViewsWithIds.put(R.id.add_item, 18);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MeasureReminderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private MeasureReminderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. add_item from slot
    // 18 comes first, and the toolbar from slot 1 sits between the delete icons and the time
    // texts.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[18]
        , (com.evvelor.baselib.view.ViSwitch) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[17]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings has already read; setRootTag then records
    // this binding on the root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Worked case: after a toolbar change the flags are 0x1, and this call replaces them with
        // 0x2. The toolbar is invalidated directly on the next line, so its own pass still runs.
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
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
