/*
 * Binds the views of a weight-detail layout. mapBindings turns the inflated tree into a 66-slot
 * array, and the private constructor hands each slot to the parent class as a typed field. A
 * nested binding for layout weight_limba_data sits inside the view at slot 1. One long of dirty
 * bits tracks pending work: 0x2 marks a full invalidation and 0x1 marks an all-properties change
 * reported by the nested binding. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to that nested binding, since this binding's own pass updates none of
 * its views directly.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityDetailWeightDataBindingImpl extends ActivityDetailWeightDataBinding {

    /**
     * Tells mapBindings which layouts are included inside which view slot and which slot each
     * included binding goes to; it is read only through the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the array slot each found view is stored in; slots 3 to 65 are filled only
     * through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The same count of 66 is passed to mapBindings in the public constructor, so both
        // describe one array with slots 0 to 65.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        // The view in slot 1 holds one include, weight_limba_data, whose binding is stored in slot
        // 2 and inflated from R.layout.weight_limba_data; that is why slot 2 is later cast to
        // WeightLimbaDataBinding and not to a view.
        sIncludes.setIncludes(1, new String[]{"weight_limba_data"}, new int[]{2}, new int[]{R.layout.weight_limba_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0, 1 and 2 hold the root, the include's container and
        // the include's binding, none of which has an entry in this table.
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_tool_bar_share, 6);
        sViewsWithIds.put(R.id.cl_container_know_more, 7);
        sViewsWithIds.put(R.id.tv_wl_f8_detail_help, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tv_weight_measure_time, 10);
        sViewsWithIds.put(R.id.goal_weight_layout, 11);
        sViewsWithIds.put(R.id.tv_goal_weight, 12);
        sViewsWithIds.put(R.id.iv_edit_weight, 13);
        sViewsWithIds.put(R.id.tv_weight_value, 14);
        sViewsWithIds.put(R.id.tv_weight_unit, 15);
        sViewsWithIds.put(R.id.tv_wl_btn_report, 16);
        sViewsWithIds.put(R.id.details_baby_weight, 17);
        sViewsWithIds.put(R.id.details_weight, 18);
        sViewsWithIds.put(R.id.details_weight_unit, 19);
        sViewsWithIds.put(R.id.details_hint, 20);
        sViewsWithIds.put(R.id.details_no_balance, 21);
        sViewsWithIds.put(R.id.details_progressBar, 22);
        sViewsWithIds.put(R.id.details_baby_linear, 23);
        sViewsWithIds.put(R.id.rv_history_details, 24);
        sViewsWithIds.put(R.id.linear_details, 25);
        sViewsWithIds.put(R.id.details_pop_title, 26);
        sViewsWithIds.put(R.id.pop_close, 27);
        sViewsWithIds.put(R.id.details_pop_weight, 28);
        sViewsWithIds.put(R.id.details_pop_weight_unit, 29);
        sViewsWithIds.put(R.id.details_pop_ideal_weight, 30);
        sViewsWithIds.put(R.id.details_pop_lean_body_weight, 31);
        sViewsWithIds.put(R.id.ll_container_weight, 32);
        sViewsWithIds.put(R.id.ll_weight_01, 33);
        sViewsWithIds.put(R.id.tv_weight_01_explain, 34);
        sViewsWithIds.put(R.id.tv_weight_01, 35);
        sViewsWithIds.put(R.id.ll_weight_02, 36);
        sViewsWithIds.put(R.id.tv_weight_02_explain, 37);
        sViewsWithIds.put(R.id.tv_weight_02, 38);
        sViewsWithIds.put(R.id.details_item_barView, 39);
        sViewsWithIds.put(R.id.details_item_barView_ele8, 40);
        sViewsWithIds.put(R.id.details_tips_title, 41);
        sViewsWithIds.put(R.id.details_tips_content, 42);
        sViewsWithIds.put(R.id.details_balance, 43);
        sViewsWithIds.put(R.id.help, 44);
        sViewsWithIds.put(R.id.tv_hint1, 45);
        sViewsWithIds.put(R.id.tv_play, 46);
        sViewsWithIds.put(R.id.tv_hint2, 47);
        sViewsWithIds.put(R.id.tv_hint3, 48);
        sViewsWithIds.put(R.id.tv_hint4, 49);
        sViewsWithIds.put(R.id.tv_hint5, 50);
        sViewsWithIds.put(R.id.tv_p1_1, 51);
        sViewsWithIds.put(R.id.tv_p1_2, 52);
        sViewsWithIds.put(R.id.linear_kg, 53);
        sViewsWithIds.put(R.id.tv_weight, 54);
        sViewsWithIds.put(R.id.item_barView1, 55);
        sViewsWithIds.put(R.id.linear_bmi, 56);
        sViewsWithIds.put(R.id.tv_bmi, 57);
        sViewsWithIds.put(R.id.item_barView2, 58);
        sViewsWithIds.put(R.id.tv_device, 59);
        sViewsWithIds.put(R.id.popup2, 60);
        sViewsWithIds.put(R.id.popup2_close, 61);
        sViewsWithIds.put(R.id.popup2_img, 62);
        sViewsWithIds.put(R.id.popup2_content, 63);
        sViewsWithIds.put(R.id.popup2_time, 64);
        sViewsWithIds.put(R.id.popup2_jump, 65);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns the filled 66-slot array, which the
     * private constructor then unpacks.
     */
    public ActivityDetailWeightDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Passes a local field count of 1 to the parent because one object, the included binding, is
     * watched as local field 0; onFieldChange depends on that id.
     */
    private ActivityDetailWeightDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // pairs one field with one slot: the first argument is slot 7 and the last is the included
        // binding in slot 2. Moving an argument without its cast would throw a ClassCastException
        // at run time, or silently put a view of the same type in the wrong field.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[20]
                , (com.evvelor.baselib.fat.ItemBarView) bindings[39]
                , (com.evvelor.baselib.fat.ItemBarViewEle8) bindings[40]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ProgressBar) bindings[22]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (com.evvelor.baselib.fat.ItemBarView) bindings[55]
                , (com.evvelor.baselib.fat.ItemBarView) bindings[58]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
                , (android.widget.TextView) bindings[63]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
                , (android.widget.TextView) bindings[65]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (com.evvelor.jalrelia.databinding.WeightLimbaDataBinding) bindings[2]
        );
        // Clears the tag left on this view once it has been mapped; the root view is treated the
        // same way just below.
        this.detailsPadding.setTag(null);
        // Slot 0 is the root view of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is routed through this binding.
        setContainedBinding(this.weightLimbaData);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidation bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 instead of OR-ing it in, so any earlier bits are dropped; a full pass
            // covers them.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so the pass that executeBindings runs on it
        // rebinds everything there as well.
        weightLimbaData.invalidateAll();
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // before the pass lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock their writers use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own flags, so work pending only there still makes this
        // method return true.
        if (weightLimbaData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variable ids: nothing is stored, and every id, known or not, is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both observe under one lifecycle; a null
        // owner is forwarded unchanged.
        weightLimbaData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding registered in the constructor, is watched; any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWeightLimbaData((com.evvelor.jalrelia.databinding.WeightLimbaDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeightLimbaData(WeightLimbaDataBinding WeightLimbaData, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 so a pending full-invalidation bit is kept: flags 0x2 become
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the framework schedule a rebind; the other field ids fall
            // through to false and are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before the work runs, so a change arriving during the pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // This binding updates none of its own views here; the pass only runs the included
        // binding's pending work.
        executeBindingsOn(weightLimbaData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
