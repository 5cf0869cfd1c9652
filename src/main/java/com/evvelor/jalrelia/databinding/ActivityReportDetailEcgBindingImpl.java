/*
 * Supplies the concrete binding for the ECG report layout. A static table maps each view id to a
 * slot index, mapBindings walks the root and fills a 39-slot array, and the private constructor
 * casts each slot to its view type and passes it to the parent constructor. The layout declares no
 * variables and no observed fields, so mDirtyFlags only ever holds a single "everything stale"
 * bit. executeBindings clears that bit without touching any view.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityReportDetailEcgBindingImpl extends ActivityReportDetailEcgBinding {

    /**
     * Null because this layout embeds no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's R.id to its slot in the bindings array. The slot values must stay unique and
     * below 39, the array size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 38 with no gaps, and slot 0 is left out. For example, R.id.tv_date
        // is stored at 9, and the constructor later passes bindings[9] as tvDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.parent, 7);
        sViewsWithIds.put(R.id.ctl1, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_weekly_overview, 10);
        sViewsWithIds.put(R.id.ctl2, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.tv_times_ecg_measurements, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.tv_hour_awake, 16);
        sViewsWithIds.put(R.id.tv_unit22, 17);
        sViewsWithIds.put(R.id.tv_minute_awake, 18);
        sViewsWithIds.put(R.id.tv_dia, 19);
        sViewsWithIds.put(R.id.tv_dia_hint, 20);
        sViewsWithIds.put(R.id.tv_sys, 21);
        sViewsWithIds.put(R.id.tv_sys_hint, 22);
        sViewsWithIds.put(R.id.rv1, 23);
        sViewsWithIds.put(R.id.tv_hr, 24);
        sViewsWithIds.put(R.id.tv_max, 25);
        sViewsWithIds.put(R.id.tv_max_value, 26);
        sViewsWithIds.put(R.id.tv_unit3, 27);
        sViewsWithIds.put(R.id.line3, 28);
        sViewsWithIds.put(R.id.tv_min, 29);
        sViewsWithIds.put(R.id.tv_min_value, 30);
        sViewsWithIds.put(R.id.tv_unit5, 31);
        sViewsWithIds.put(R.id.line4, 32);
        sViewsWithIds.put(R.id.tv, 33);
        sViewsWithIds.put(R.id.rv2, 34);
        sViewsWithIds.put(R.id.tv_hint, 35);
        sViewsWithIds.put(R.id.watermark, 36);
        sViewsWithIds.put(R.id.tv_ecg_event_ayas, 37);
        sViewsWithIds.put(R.id.rv3, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point used when inflating: it builds the slot array first, then delegates to
     * the private constructor that distributes it.
     */
    public ActivityReportDetailEcgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 covers slot 0 for the root plus slots 1 to 38 from the table. A new entry with value
        // 39 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parent constructor's parameter order. For example, bindings[8]
     * becomes ctl1 and bindings[11] becomes ctl2. The 0 passed to the parent matches the absence
     * of observed fields.
     */
    private ActivityReportDetailEcgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (com.evvelor.baselib.view.Watermark) bindings[36]
            );
        // Slot 0 is the root ConstraintLayout, which mapBindings finds by its binding tag rather
        // than by an id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears that binding tag now that the root is mapped, so the view's tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 as the only pending work. Before this first call, mDirtyFlags starts at -1, so
     * the binding already counts as dirty while the constructor is still running.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the base class schedules executeBindings without this
        // monitor held.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll;
     * there is no other source of dirtiness.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and reports success for any variableId, because this layout declares
     * no variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no observable is registered, so no localFieldId ever arrives
     * here and nothing outside invalidateAll marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same monitor as invalidateAll and hasPendingBindings, so a reset cannot
        // interleave with a concurrent invalidate. No view is updated because there are no
        // expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
