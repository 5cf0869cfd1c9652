/*
 * Implements the binding for the activity_user_information layout. It finds the layout's views,
 * passes them to ActivityUserInformationBinding and runs a rebind cycle driven only by
 * mDirtyFlags. mapBindings fills 17 slots from the root view: slot 0 is the root LinearLayout and
 * slots 1 to 16 are the ids in sViewsWithIds. The layout has no variables, so invalidateAll only
 * sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.jalrelia.ecgai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.ecgai.R;

public class ActivityUserInformationBindingImpl extends ActivityUserInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes each id's slot in the bindings array. R.id.rlDateOfBirth is slot 8, which is why the
     * constructor's first view argument is bindings[8].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userBack, 1);
        sViewsWithIds.put(R.id.userTitle, 2);
        sViewsWithIds.put(R.id.userDone, 3);
        sViewsWithIds.put(R.id.userIcon, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.rlGender, 6);
        sViewsWithIds.put(R.id.userGender, 7);
        sViewsWithIds.put(R.id.rlDateOfBirth, 8);
        sViewsWithIds.put(R.id.userDateOfBirth, 9);
        sViewsWithIds.put(R.id.rlHeight, 10);
        sViewsWithIds.put(R.id.userHeight, 11);
        sViewsWithIds.put(R.id.rlWeight, 12);
        sViewsWithIds.put(R.id.userWeight, 13);
        sViewsWithIds.put(R.id.userDefaultText, 14);
        sViewsWithIds.put(R.id.userDetailsHint, 15);
        sViewsWithIds.put(R.id.userDelete, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots is the highest index, 16, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.evvelor.baselib.view.EmojiEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the requested rebind
        // runs executeBindings.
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
            // Any non-zero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes a
        // local field count of 0.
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
