/*
 * Binds the views of the Wi-Fi setup screen to the typed fields of its binding base type, and
 * keeps one nested toolbar binding in step with it. The static tables tell mapBindings which array
 * slot each view goes into: slot 0 is the root ConstraintLayout, slot 23 is the included toolbar,
 * and every other slot is a view found by its ID. The public constructor builds the array, and the
 * private constructor casts each slot into the superclass, registers the toolbar and schedules the
 * first pass. The dirty-flag bits record pending work, and executeBindings clears them and rebinds
 * only the toolbar.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class BpwActivityWifiSetupBindingImpl extends BpwActivityWifiSetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 45 matches the number of binding slots (0 to 44). setIncludes on index 0 places the
    // include under the root view. The included layout, tagged "base_layout_second_toolbar" and
    // inflated from the base library layout, fills slot 23, so sViewsWithIds must never reuse 23.
    sIncludes = new ViewDataBinding.IncludedLayouts(45);
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_second_toolbar"},
        new int[] {23},
        new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    // Each put maps a view ID to its slot in the bindings array, and the private constructor reads
    // those same indices. For example, R.id.rv_wifi_list goes to 21, which the constructor casts
    // to RecyclerView. Renumbering an entry without also changing the cast moves a view into the
    // wrong field or throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container_bt_searching, 1);
    sViewsWithIds.put(R.id.cl_container_start_wifi_config, 2);
    sViewsWithIds.put(R.id.cl_container_wifi_config, 3);
    sViewsWithIds.put(R.id.cl_container_wifi_config_error, 4);
    sViewsWithIds.put(R.id.cl_container_wifi_config_ready, 5);
    sViewsWithIds.put(R.id.cl_container_wifi_list, 6);
    sViewsWithIds.put(R.id.cl_container_wifi_setting_up, 7);
    sViewsWithIds.put(R.id.cl_container_wifi_state, 8);
    sViewsWithIds.put(R.id.cl_wifi_psd, 9);
    sViewsWithIds.put(R.id.et_value_wifi_config_name, 10);
    sViewsWithIds.put(R.id.et_value_wifi_pwd, 11);
    sViewsWithIds.put(R.id.iv_bt_searching, 12);
    sViewsWithIds.put(R.id.iv_device, 13);
    sViewsWithIds.put(R.id.iv_device_wifi_state, 14);
    sViewsWithIds.put(R.id.iv_wifi_config_ready, 15);
    sViewsWithIds.put(R.id.iv_wifi_help_page, 16);
    sViewsWithIds.put(R.id.iv_wifi_setting_up, 17);
    sViewsWithIds.put(R.id.iv_wifi_setting_up_error, 18);
    sViewsWithIds.put(R.id.iv_wifi_start_config, 19);
    sViewsWithIds.put(R.id.ll_wifi_list_empty, 20);
    sViewsWithIds.put(R.id.rv_wifi_list, 21);
    sViewsWithIds.put(R.id.textInputLayout, 22);
    sViewsWithIds.put(R.id.tv_btn_change_wifi_config, 24);
    sViewsWithIds.put(R.id.tv_btn_done, 25);
    sViewsWithIds.put(R.id.tv_btn_done_result, 26);
    sViewsWithIds.put(R.id.tv_btn_next, 27);
    sViewsWithIds.put(R.id.tv_btn_try_again, 28);
    sViewsWithIds.put(R.id.tv_btn_wifi_start_config, 29);
    sViewsWithIds.put(R.id.tv_device_wifi_state, 30);
    sViewsWithIds.put(R.id.tv_label_wifi_config_error, 31);
    sViewsWithIds.put(R.id.tv_label_wifi_config_ready, 32);
    sViewsWithIds.put(R.id.tv_label_wifi_name, 33);
    sViewsWithIds.put(R.id.tv_label_wifi_pwd, 34);
    sViewsWithIds.put(R.id.tv_label_wifi_setting_up, 35);
    sViewsWithIds.put(R.id.tv_msg_help_page, 36);
    sViewsWithIds.put(R.id.tv_title_bt_searching, 37);
    sViewsWithIds.put(R.id.tv_title_wifi_start_config, 38);
    sViewsWithIds.put(R.id.tv_title_wifi_status, 39);
    sViewsWithIds.put(R.id.tv_value_wifi_config_name, 40);
    sViewsWithIds.put(R.id.tv_value_wifi_name, 41);
    sViewsWithIds.put(R.id.tv_wifi_config_error_msg, 42);
    sViewsWithIds.put(R.id.tv_wifi_list_title, 43);
    sViewsWithIds.put(R.id.tv_wifi_pwd_hint, 44);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BpwActivityWifiSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 45 must equal the size the IncludedLayouts table was built with, or the
    // lookup of slot 23 or 44 falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  private BpwActivityWifiSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed object, the toolbar binding, which gets local
    // field id 0 in onFieldChange. The casts must follow the superclass parameter order, from the
    // slot 1 container through the slot 44 hint text, with slot 23 passed as the toolbar binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[22]
        , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already found the root through its tag, so the tag is cleared before
    // setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    // setContainedBinding registers the toolbar as a child binding, so its rebind requests go
    // through this binding. It runs before invalidateAll because that method also invalidates the
    // toolbar.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty so the first frame runs executeBindings. Until then the field
    // initializer keeps every bit set, so hasPendingBindings is true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the bit for a full rebind. The plain assignment replaces any pending 0x1
        // toolbar bit; for example, 0x1 becomes 0x2, because the toolbar is invalidated on its own
        // next.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending. The toolbar is checked outside the lock, so either
        // binding having work makes the answer true.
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
    // Every variable id is reported as accepted, and nothing is stored or marked dirty.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so any lifecycle-aware observers it holds follow this
    // screen's lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar registered through the count of 1 in the constructor,
    // reacts; any other id returns false and triggers no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
    // Field id 0 is the data binding "all properties" id, meaning the whole toolbar object
    // changed. Setting bit 0x1 and returning true asks for a rebind.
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
        // The bits are cleared before the work, so a change that arrives while the toolbar rebinds
        // sets new bits and schedules another pass instead of being lost.
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, inside this pass, rather than on its own later
    // frame.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
