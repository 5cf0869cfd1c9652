/*
 * Holds the typed view references for a chart-and-list history screen whose root is a
 * TwinklingRefreshLayout. The static id table tells mapBindings which array slot each id'd view
 * fills. The constructor passes those slots to the parent's fields. The binding has no variables,
 * observable fields or expressions. Its one dirty bit only records whether a binding pass is still
 * due, and executeBindings clears it without touching any view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentBloodOxyHistoryBindingImpl extends FragmentBloodOxyHistoryBinding  {

    /**
     * Null because the layout has no include tags, so no nested bindings are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots run 1 to 37, and
     * slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_refresh, 1);
        sViewsWithIds.put(R.id.cl_value, 2);
        sViewsWithIds.put(R.id.tv_bo, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.cl_sleep_value, 5);
        sViewsWithIds.put(R.id.tv_hour, 6);
        sViewsWithIds.put(R.id.tv_unit0, 7);
        sViewsWithIds.put(R.id.tv_minute, 8);
        sViewsWithIds.put(R.id.tv_unit1, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_date_hint, 11);
        sViewsWithIds.put(R.id.tv_point2, 12);
        sViewsWithIds.put(R.id.tv_point2_hint, 13);
        sViewsWithIds.put(R.id.tv_point3, 14);
        sViewsWithIds.put(R.id.tv_point3_hint, 15);
        sViewsWithIds.put(R.id.tv_point1, 16);
        sViewsWithIds.put(R.id.tv_point1_hint, 17);
        sViewsWithIds.put(R.id.group_point, 18);
        sViewsWithIds.put(R.id.tabs_score, 19);
        sViewsWithIds.put(R.id.tv_label_sleep, 20);
        sViewsWithIds.put(R.id.tv_label_score, 21);
        sViewsWithIds.put(R.id.tv_label_lowest, 22);
        sViewsWithIds.put(R.id.tv_label_drop, 23);
        sViewsWithIds.put(R.id.tv_label_bo, 24);
        sViewsWithIds.put(R.id.tv_label_pr, 25);
        sViewsWithIds.put(R.id.bo_chart, 26);
        sViewsWithIds.put(R.id.tabs, 27);
        sViewsWithIds.put(R.id.tv_week, 28);
        sViewsWithIds.put(R.id.tv_line1, 29);
        sViewsWithIds.put(R.id.tv_month, 30);
        sViewsWithIds.put(R.id.tv_line2, 31);
        sViewsWithIds.put(R.id.tv_year, 32);
        sViewsWithIds.put(R.id.sleep_type_rv, 33);
        sViewsWithIds.put(R.id.foot, 34);
        sViewsWithIds.put(R.id.tv_more, 35);
        sViewsWithIds.put(R.id.guide_view, 36);
        sViewsWithIds.put(R.id.rv, 37);
    }

    public FragmentBloodOxyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 38 is the highest slot (37) plus one for the root. A smaller count would leave
        // slot 37 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentBloodOxyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // parent constructor's parameter order, not slot order: the first argument is slot 26
        // (bo_chart) and the refresh layout is slot 0, the root.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.BOChart) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tag the layout left on the root so that setRootTag can store this binding
        // there instead.
        this.refresh.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Sets the single catch-all flag and asks for a rebind. No included bindings need
     * invalidating.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only from this binding's own flags, since it has no child bindings to
     * ask.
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
     * No variables are declared; every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields exist (count 0), so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass only resets the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
