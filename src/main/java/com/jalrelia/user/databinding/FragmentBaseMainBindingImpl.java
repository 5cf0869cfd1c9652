/*
 * Concrete binding for fragment_base_main. A static table maps 43 view ids to slots 1 to 43,
 * mapBindings walks the inflated tree into a 44-slot array, and the private constructor casts each
 * slot into the superclass parameter at the matching position. One dirty bit exists: invalidateAll
 * sets it and executeBindings clears it. No expressions are bound, so a rebind only resets that
 * bit. The binding holds no variables and observes no fields.
 */
package com.jalrelia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

public class FragmentBaseMainBindingImpl extends FragmentBaseMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The number after each id is its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so the ids use 1 to 43. For example, R.id.my_name maps to 4, so
        // bindings[4] becomes the myName argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_ConstraintLayout, 1);
        sViewsWithIds.put(R.id.my_photo, 2);
        sViewsWithIds.put(R.id.my_into_login, 3);
        sViewsWithIds.put(R.id.my_name, 4);
        sViewsWithIds.put(R.id.iv_user_gender, 5);
        sViewsWithIds.put(R.id.my_email_ll, 6);
        sViewsWithIds.put(R.id.my_email, 7);
        sViewsWithIds.put(R.id.cl_membership_time, 8);
        sViewsWithIds.put(R.id.iv_membership, 9);
        sViewsWithIds.put(R.id.tv_member_ex, 10);
        sViewsWithIds.put(R.id.user_info_cl, 11);
        sViewsWithIds.put(R.id.my_age, 12);
        sViewsWithIds.put(R.id.my_line_2, 13);
        sViewsWithIds.put(R.id.my_height, 14);
        sViewsWithIds.put(R.id.my_line_3, 15);
        sViewsWithIds.put(R.id.my_weight, 16);
        sViewsWithIds.put(R.id.appCompatImageView, 17);
        sViewsWithIds.put(R.id.cl_device_section, 18);
        sViewsWithIds.put(R.id.rl_device_section_content, 19);
        sViewsWithIds.put(R.id.tv_change_device, 20);
        sViewsWithIds.put(R.id.iv_device_icon, 21);
        sViewsWithIds.put(R.id.tv_device_name, 22);
        sViewsWithIds.put(R.id.tv_device_state, 23);
        sViewsWithIds.put(R.id.iv_right1, 24);
        sViewsWithIds.put(R.id.tv_btn_add_device, 25);
        sViewsWithIds.put(R.id.cl_jalrelia_member, 26);
        sViewsWithIds.put(R.id.iv_jalrelia_member, 27);
        sViewsWithIds.put(R.id.tv_member, 28);
        sViewsWithIds.put(R.id.ivNew, 29);
        sViewsWithIds.put(R.id.iv_right, 30);
        sViewsWithIds.put(R.id.cl_deep_analysis, 31);
        sViewsWithIds.put(R.id.iv_deep_analysis, 32);
        sViewsWithIds.put(R.id.tv_deep_analysis, 33);
        sViewsWithIds.put(R.id.cl_user_members, 34);
        sViewsWithIds.put(R.id.iv_user_members, 35);
        sViewsWithIds.put(R.id.cl_data_share, 36);
        sViewsWithIds.put(R.id.iv_data_share, 37);
        sViewsWithIds.put(R.id.cl_faq, 38);
        sViewsWithIds.put(R.id.iv_faq, 39);
        sViewsWithIds.put(R.id.cl_user_feedback, 40);
        sViewsWithIds.put(R.id.iv_user_feedback, 41);
        sViewsWithIds.put(R.id.cl_user_settings, 42);
        sViewsWithIds.put(R.id.iv_user_settings, 43);
    }

    public FragmentBaseMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the root plus the 43 mapped ids. Any id added to the table needs a slot below this
        // count, so both change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentBaseMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The casts follow the superclass parameter order,
        // not the slot order: the second argument, clDataShare, comes from bindings[36], and
        // nesView comes from bindings[0], the root. Adding a view means updating the table, the
        // count and this list together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // nesView is the root here, so clearing its plain tag does the job that
        // mboundView0.setTag(null) does in bindings whose root has no field.
        this.nesView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in invalidateAll and executeBindings, so this read sees a
        // complete update of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole rebind. After it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
