/*
 * Concrete binding for fragment_lipids_history. It has no includes and no observed fields, so its
 * work is to pull 15 id'd views out of a ScrollView root and hand them to the base class. The
 * dirty flags track a single full-invalidation bit, 0x1: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it and sets no view values.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentLipidsHistoryBindingImpl extends FragmentLipidsHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include entries, so mapBindings receives null.
    sIncludes = null;
    // Slots 1 to 15 plus the root in slot 0 give the array size of 16 used in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_range, 1);
    sViewsWithIds.put(R.id.tv_unit, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.tv_point, 4);
    sViewsWithIds.put(R.id.tv_point_hint, 5);
    sViewsWithIds.put(R.id.chart, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.tv_week, 8);
    sViewsWithIds.put(R.id.tv_month, 9);
    sViewsWithIds.put(R.id.tabs2, 10);
    sViewsWithIds.put(R.id.tv_chol, 11);
    sViewsWithIds.put(R.id.tv_trig, 12);
    sViewsWithIds.put(R.id.foot, 13);
    sViewsWithIds.put(R.id.tv_more, 14);
    sViewsWithIds.put(R.id.rv, 15);
  }
  @NonNull
  private final ScrollView mboundView0;

  public FragmentLipidsHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentLipidsHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed local fields, so onFieldChange has nothing to match. Arguments follow the base
    // parameter order: chart (slot 6) comes first, while tv_range (slot 1) is passed eleventh.
    super(bindingComponent, root, 0
        , (com.evvelor.baselib.view.FetalHrChart) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from all ones to 0x1 so the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags are checked, since there are no included bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; no view values are set here.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no field is observed.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores any id and value and reports success.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
