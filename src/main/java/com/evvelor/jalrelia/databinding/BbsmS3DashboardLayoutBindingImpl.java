/*
 * Turns an inflated dashboard view tree into the typed binding. A static table gives each of
 * thirty-five view ids a slot, and mapBindings walks the tree into a thirty-six-slot array. The
 * constructor casts each slot into the parent's matching field and keeps slot 0, the root
 * NestedScrollView, for itself. No data is bound, so invalidateAll, requestRebind and
 * executeBindings only set and clear one bit.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class BbsmS3DashboardLayoutBindingImpl extends BbsmS3DashboardLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers run from 1 to 35 with no gaps; another view id here also needs a larger size in
    // mapBindings and a cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sleep_view, 1);
    sViewsWithIds.put(R.id.cl_state, 2);
    sViewsWithIds.put(R.id.tv_state, 3);
    sViewsWithIds.put(R.id.tv_state_hint, 4);
    sViewsWithIds.put(R.id.tv_duration, 5);
    sViewsWithIds.put(R.id.tv_metrics, 6);
    sViewsWithIds.put(R.id.cl_pr, 7);
    sViewsWithIds.put(R.id.tv_pr_tag, 8);
    sViewsWithIds.put(R.id.tv_pr, 9);
    sViewsWithIds.put(R.id.cl_spo2, 10);
    sViewsWithIds.put(R.id.tv_spo2_tag, 11);
    sViewsWithIds.put(R.id.tv_spo2, 12);
    sViewsWithIds.put(R.id.tv_spo2_unit, 13);
    sViewsWithIds.put(R.id.cl_motion, 14);
    sViewsWithIds.put(R.id.tv_motion_tag, 15);
    sViewsWithIds.put(R.id.tv_motion, 16);
    sViewsWithIds.put(R.id.cl_wake, 17);
    sViewsWithIds.put(R.id.tv_awake_tag, 18);
    sViewsWithIds.put(R.id.tv_awake, 19);
    sViewsWithIds.put(R.id.tv_sleep_state, 20);
    sViewsWithIds.put(R.id.cl_awake_duration, 21);
    sViewsWithIds.put(R.id.tv_1, 22);
    sViewsWithIds.put(R.id.pro_awake, 23);
    sViewsWithIds.put(R.id.tv_point_awake, 24);
    sViewsWithIds.put(R.id.tv_awake_duration, 25);
    sViewsWithIds.put(R.id.cl_light_sleep_duration, 26);
    sViewsWithIds.put(R.id.tv_2, 27);
    sViewsWithIds.put(R.id.pro_light_sleep, 28);
    sViewsWithIds.put(R.id.tv_point_light, 29);
    sViewsWithIds.put(R.id.tv_lightduration, 30);
    sViewsWithIds.put(R.id.cl_deep_sleep_duration, 31);
    sViewsWithIds.put(R.id.tv_3, 32);
    sViewsWithIds.put(R.id.pro_deep_sleep, 33);
    sViewsWithIds.put(R.id.tv_point_deep, 34);
    sViewsWithIds.put(R.id.tv_deep_duration, 35);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Begins as -1L, all bits set, so the binding counts as pending until its first executeBindings;
   * the constructor then narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;
  public BbsmS3DashboardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 covers the highest slot, 35, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private BbsmS3DashboardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order: for example, R.id.cl_awake_duration is slot 21 in
    // the table, so bindings[21] is the first ConstraintLayout argument and becomes
    // clAwakeDuration, while tvStateHint, last in the list, comes from slot 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.ProgressBar) bindings[23]
        , (android.widget.ProgressBar) bindings[33]
        , (android.widget.ProgressBar) bindings[28]
        , (com.evvelor.measure.oxy.widget.CircularIndicatorView) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field above is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit is used, because there are no variables or observed fields to track
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that the writers use, since the JVM does not make reads or writes
    // of a plain long atomic.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the parent was given a local
    // field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind: after this, hasPendingBindings returns false until
      // invalidateAll sets the bit again.
      mDirtyFlags = 0;
    }
  }
}
