/*
 * Concrete binding for the temperature-history layout. A static table gives each view with an id a
 * fixed slot; the constructor maps the tree into a 15-slot array and passes the slots to the base
 * constructor in that constructor's parameter order. The layout binds no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only move a single dirty bit without
 * touching any view.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentTempHistoryBindingImpl extends FragmentTempHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 are set by this table; slot 0 is the root, which the constructor passes as
    // refresh.
    sViewsWithIds.put(R.id.tv_refresh, 1);
    sViewsWithIds.put(R.id.tv_temp, 2);
    sViewsWithIds.put(R.id.tv_avg, 3);
    sViewsWithIds.put(R.id.tv_unit, 4);
    sViewsWithIds.put(R.id.tv_date, 5);
    sViewsWithIds.put(R.id.tv_point, 6);
    sViewsWithIds.put(R.id.tv_point_hint, 7);
    sViewsWithIds.put(R.id.chart, 8);
    sViewsWithIds.put(R.id.tabs, 9);
    sViewsWithIds.put(R.id.tv_week, 10);
    sViewsWithIds.put(R.id.tv_month, 11);
    sViewsWithIds.put(R.id.foot, 12);
    sViewsWithIds.put(R.id.tv_more, 13);
    sViewsWithIds.put(R.id.rv, 14);
  }

  public FragmentTempHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root slot plus the 14 ids registered above, so adding an id to this table also
    // means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentTempHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the base constructor's alphabetical parameters. For
    // example, chart comes first but sits in slot 8, and tvAvg sits in slot 3.
    super(bindingComponent, root, 0
        , (com.evvelor.baselib.view.PolylinePointChart) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag the inflated root carried, so that setRootTag can attach this binding to it
    // instead.
    this.refresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing in the layout is bound; requestRebind schedules
        // executeBindings, which clears the bit again.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
