/*
 * Supplies the concrete binding for the activity_ai_ecg_details layout. It finds the layout's
 * views, hands them to ActivityAiEcgDetailsBinding and keeps a dirty flag for the rebind cycle.
 * Construction calls mapBindings to fill a 26-slot array from the root view: slot 0 is the root
 * LinearLayout and slots 1 to 25 are the views listed in sViewsWithIds. The layout binds no
 * variables, so rebinding only toggles mDirtyFlags. invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.jalrelia.ecgai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.ecgai.R;

public class ActivityAiEcgDetailsBindingImpl extends ActivityAiEcgDetailsBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.ecgAmplification maps
     * to 24, so bindings[24] becomes the ecgAmplification field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ecgDetailsBack, 1);
        sViewsWithIds.put(R.id.ecgDetailsDate, 2);
        sViewsWithIds.put(R.id.ecgDetailsDelete, 3);
        sViewsWithIds.put(R.id.ecgDetailsShare, 4);
        sViewsWithIds.put(R.id.linearEcgDetails, 5);
        sViewsWithIds.put(R.id.ecgDetailsIcon, 6);
        sViewsWithIds.put(R.id.ecgDetailsName, 7);
        sViewsWithIds.put(R.id.ecgDetailsTime, 8);
        sViewsWithIds.put(R.id.ecgDetailsScroll, 9);
        sViewsWithIds.put(R.id.ecgDetailsPr, 10);
        sViewsWithIds.put(R.id.ecgDetailsLead, 11);
        sViewsWithIds.put(R.id.ecgDetailsState, 12);
        sViewsWithIds.put(R.id.ecgDetailsAi, 13);
        sViewsWithIds.put(R.id.linearEcg1, 14);
        sViewsWithIds.put(R.id.ecgDetailsTitle1, 15);
        sViewsWithIds.put(R.id.ecgDetailsContent1, 16);
        sViewsWithIds.put(R.id.linearEcg2, 17);
        sViewsWithIds.put(R.id.ecgDetailsTitle2, 18);
        sViewsWithIds.put(R.id.ecgDetailsContent2, 19);
        sViewsWithIds.put(R.id.ecgDetailsNote, 20);
        sViewsWithIds.put(R.id.ecgDetailsRemark, 21);
        sViewsWithIds.put(R.id.ecgDetailsContainer, 22);
        sViewsWithIds.put(R.id.ecgDetailsHint, 23);
        sViewsWithIds.put(R.id.ecgAmplification, 24);
        sViewsWithIds.put(R.id.ecgZoom, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAiEcgDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots is the highest index in sViewsWithIds, 25, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAiEcgDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The views are then cast and
        // passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's view tag before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this, mDirtyFlags is 1 and hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, so invalidateAll on one
        // thread and a rebind on another see a consistent value.
        synchronized(this) {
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
        // Ignores both arguments and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only marks them clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
