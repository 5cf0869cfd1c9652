/*
 * Concrete binding for the layout behind WeightLimbaDataBinding. It finds thirty-three views by
 * id, two ImageViews, one LinearLayout container and thirty TextViews, and passes them to the
 * parent constructor. The text view ids form an all_body group and four limb groups. Each group
 * has six ids: the base id plus its _level, _muscle, _muscle_level, _muscle_weight and _weight
 * variants. The layout has no variables or expressions, so the binding cycle only sets one dirty
 * bit in invalidateAll, reports it in hasPendingBindings and clears it in executeBindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class WeightLimbaDataBindingImpl extends WeightLimbaDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the listing order: 1 and 2 are the images and 3 is the container. The text
        // views follow in groups of six: 4 to 9 for all_body, 10 to 15 left_arm, 16 to 21
        // left_leg, 22 to 27 right_arm and 28 to 33 right_leg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_fat_analysis, 1);
        sViewsWithIds.put(R.id.iv_muscle_balance, 2);
        sViewsWithIds.put(R.id.ll_container_weight_limb_data, 3);
        sViewsWithIds.put(R.id.tv_all_body, 4);
        sViewsWithIds.put(R.id.tv_all_body_level, 5);
        sViewsWithIds.put(R.id.tv_all_body_muscle, 6);
        sViewsWithIds.put(R.id.tv_all_body_muscle_level, 7);
        sViewsWithIds.put(R.id.tv_all_body_muscle_weight, 8);
        sViewsWithIds.put(R.id.tv_all_body_weight, 9);
        sViewsWithIds.put(R.id.tv_left_arm, 10);
        sViewsWithIds.put(R.id.tv_left_arm_level, 11);
        sViewsWithIds.put(R.id.tv_left_arm_muscle, 12);
        sViewsWithIds.put(R.id.tv_left_arm_muscle_level, 13);
        sViewsWithIds.put(R.id.tv_left_arm_muscle_weight, 14);
        sViewsWithIds.put(R.id.tv_left_arm_weight, 15);
        sViewsWithIds.put(R.id.tv_left_leg, 16);
        sViewsWithIds.put(R.id.tv_left_leg_level, 17);
        sViewsWithIds.put(R.id.tv_left_leg_muscle, 18);
        sViewsWithIds.put(R.id.tv_left_leg_muscle_level, 19);
        sViewsWithIds.put(R.id.tv_left_leg_muscle_weight, 20);
        sViewsWithIds.put(R.id.tv_left_leg_weight, 21);
        sViewsWithIds.put(R.id.tv_right_arm, 22);
        sViewsWithIds.put(R.id.tv_right_arm_level, 23);
        sViewsWithIds.put(R.id.tv_right_arm_muscle, 24);
        sViewsWithIds.put(R.id.tv_right_arm_muscle_level, 25);
        sViewsWithIds.put(R.id.tv_right_arm_muscle_weight, 26);
        sViewsWithIds.put(R.id.tv_right_arm_weight, 27);
        sViewsWithIds.put(R.id.tv_right_leg, 28);
        sViewsWithIds.put(R.id.tv_right_leg_level, 29);
        sViewsWithIds.put(R.id.tv_right_leg_muscle, 30);
        sViewsWithIds.put(R.id.tv_right_leg_muscle_level, 31);
        sViewsWithIds.put(R.id.tv_right_leg_muscle_weight, 32);
        sViewsWithIds.put(R.id.tv_right_leg_weight, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeightLimbaDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus the thirty-three ids; the root LinearLayout has no entry in
        // sViewsWithIds and is read from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WeightLimbaDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in plain ascending order, 1 to 33, so which parent field receives each
        // view depends only on the parent's parameter order. Each cast throws ClassCastException
        // if the view in that slot has another type. For example, slot 1, the view with id
        // iv_fat_analysis, must be an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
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
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping and then calling setRootTag leaves the root tagged
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 0x1 replaces the all-ones starting value; requestRebind then
                // schedules the pass that calls executeBindings.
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
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable field is registered here
        // and there is never a change to react to.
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
