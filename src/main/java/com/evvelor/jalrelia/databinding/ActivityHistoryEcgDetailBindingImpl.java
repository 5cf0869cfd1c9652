/*
 * Builds the binding for the ECG history detail layout by walking the view tree once into a
 * 33-slot array. Slot 0 holds the root ConstraintLayout, and slots 1 to 32 hold the id-bearing
 * views: barriers, constraint containers, image views, an edit text, two RecyclerViews, a
 * NestedScrollView and many TextViews. These are cast to their exact widget types and passed in
 * slot order to ActivityHistoryEcgDetailBinding's constructor. The layout binds no variables or
 * observables, so a single dirty bit only records that a rebind was requested. The constructor
 * sets it through invalidateAll, and executeBindings clears it without touching any view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityHistoryEcgDetailBindingImpl extends ActivityHistoryEcgDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 32 in alphabetical order of their names, and that numbering is
        // also the order in which they reach the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.barrier1, 2);
        sViewsWithIds.put(R.id.change_field, 3);
        sViewsWithIds.put(R.id.change_speed, 4);
        sViewsWithIds.put(R.id.cl_oxy, 5);
        sViewsWithIds.put(R.id.ctl, 6);
        sViewsWithIds.put(R.id.ctl2, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.et_note, 9);
        sViewsWithIds.put(R.id.heart_rate, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_lead, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.iv_top, 14);
        sViewsWithIds.put(R.id.rv, 15);
        sViewsWithIds.put(R.id.rv_analysis_result, 16);
        sViewsWithIds.put(R.id.sv, 17);
        // toolbar is a plain id in this tree, not an included layout, since sIncludes is null.
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tv, 19);
        sViewsWithIds.put(R.id.tv_ai_result, 20);
        sViewsWithIds.put(R.id.tv_avg_oxy, 21);
        sViewsWithIds.put(R.id.tv_date, 22);
        sViewsWithIds.put(R.id.tv_device, 23);
        sViewsWithIds.put(R.id.tv_ecg, 24);
        sViewsWithIds.put(R.id.tv_er3, 25);
        sViewsWithIds.put(R.id.tv_leads, 26);
        sViewsWithIds.put(R.id.tv_note, 27);
        sViewsWithIds.put(R.id.tv_report, 28);
        sViewsWithIds.put(R.id.tv_result, 29);
        sViewsWithIds.put(R.id.tv_sum, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.view_point, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHistoryEcgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 equals the highest slot, 32, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryEcgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must match the view's real class, or construction fails with a
        // ClassCastException; slot 32 is typed only as View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending state is replaced by the single 0x1 bit.
                mDirtyFlags = 0x1L;
        }

        // Scheduled outside the lock, so the monitor is held only while the flag changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables; any id and value, including null, yields true and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so field changes never mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Resets the flag only; all 32 views keep whatever state other code has set.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
