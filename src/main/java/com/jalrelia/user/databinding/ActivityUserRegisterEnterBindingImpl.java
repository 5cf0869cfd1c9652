/*
 * Fills the registration binding from the inflated tree. mapBindings resolves a 17-slot array,
 * with the root at slot 0 and the sixteen views with ids at slots 1 to 16. The private constructor
 * casts each slot into the superclass. The layout has no includes, observed fields or variables,
 * so one dirty flag marks the whole layout and executeBindings only resets it.
 */
package com.jalrelia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

public class ActivityUserRegisterEnterBindingImpl extends ActivityUserRegisterEnterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is no include, so no slot is held for a nested binding, and the id slots begin
        // right after the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userBack, 1);
        sViewsWithIds.put(R.id.cl_region, 2);
        sViewsWithIds.put(R.id.tv_region, 3);
        sViewsWithIds.put(R.id.iv_region_quest, 4);
        sViewsWithIds.put(R.id.iv_email, 5);
        sViewsWithIds.put(R.id.emailEdit, 6);
        sViewsWithIds.put(R.id.iv_pwd, 7);
        sViewsWithIds.put(R.id.passwordEdit, 8);
        sViewsWithIds.put(R.id.pwdToggleBtn, 9);
        sViewsWithIds.put(R.id.iv_confirm_pwd, 10);
        sViewsWithIds.put(R.id.againPasswordEdit, 11);
        sViewsWithIds.put(R.id.regConfirmPwdToggle, 12);
        sViewsWithIds.put(R.id.checkUse, 13);
        sViewsWithIds.put(R.id.tv_policy_terms, 14);
        sViewsWithIds.put(R.id.registerBtn, 15);
        // Slots run 1 through 16 without gaps, so the array size below must be 17.
        sViewsWithIds.put(R.id.startLogin, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserRegisterEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 id entries plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserRegisterEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. The arguments follow the superclass's alphabetical
        // parameters, so bindings[11] leads and bindings[1] comes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root tag, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes after all assignments, so the first rebind sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the single whole-layout flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification changes the flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the mask is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
