/*
 * Builds the concrete binding for activity_ele8_weight_pdf. The constructor walks the inflated
 * tree once with mapBindings, places each found view or included binding in a ten-slot array and
 * passes the slots to the parent constructor. The layout declares no variables, so the only
 * binding work is keeping the three included bindings (header, left, right) in step with this one.
 * A dirty mask records what needs rebinding: a child change sets that child's bit through
 * onFieldChange, invalidateAll sets the whole-layout bit, and executeBindings clears the mask and
 * runs each child's pending work.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEle8WeightPdfBindingImpl extends ActivityEle8WeightPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the ConstraintLayout holding the includes, 2 to
        // 4 the included bindings and 5 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 1 contains three includes; the parallel arrays pair each
        // layout name with its slot (2, 3, 4) and its layout resource, so mapBindings creates a
        // child binding in that slot instead of storing a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"ele8_weight_pdf_header", "ele8_weight_pdf_left", "ele8_weight_pdf_right"},
            new int[] {2, 3, 4},
            new int[] {com.evvelor.jalrelia.R.layout.ele8_weight_pdf_header,
                com.evvelor.jalrelia.R.layout.ele8_weight_pdf_left,
                com.evvelor.jalrelia.R.layout.ele8_weight_pdf_right});
        // Maps each view id to the slot it lands in; for example R.id.report goes to slot 9, which
        // the constructor casts to ZoomScrollLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.toolbar, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_back, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_title, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_right, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.report, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEle8WeightPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must return the filled array before any field can be assigned, which is why
        // the work is split across two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEle8WeightPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields and matches the three ids handled in
        // onFieldChange; each cast depends on the slot order set in the static block, so the
        // layout, sIncludes, sViewsWithIds and these casts have to change together.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evvelor.jalrelia.databinding.Ele8WeightPdfHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.evvelor.jalrelia.databinding.Ele8WeightPdfLeftBinding) bindings[3]
            , (com.evvelor.baselib.view.ZoomScrollLayout) bindings[9]
            , (com.evvelor.jalrelia.databinding.Ele8WeightPdfRightBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag that mapBindings used to find this view, now that the reference
        // is held in a field.
        this.clPdf.setTag(null);
        // Links each include to this binding, so a rebind the child requests is routed through
        // this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.left);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.right);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-layout bit; the header, left and right bits stay clear because
                // each child is invalidated directly on the lines below.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        left.invalidateAll();
        right.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations made
        // before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if this mask or any child has some; the first source that is
        // pending returns true without the rest being checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (left.hasPendingBindings()) {
            return true;
        }
        if (right.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any lifecycle-aware observation inside them
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        left.setLifecycleOwner(lifecycleOwner);
        right.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids map to 0 header, 1 right and 2 left, an order that differs from the
        // constructor's argument order; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.evvelor.jalrelia.databinding.Ele8WeightPdfHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRight((com.evvelor.jalrelia.databinding.Ele8WeightPdfRightBinding) object, fieldId);
            case 2 :
                return onChangeLeft((com.evvelor.jalrelia.databinding.Ele8WeightPdfLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evvelor.jalrelia.databinding.Ele8WeightPdfHeaderBinding Header, int fieldId) {
        // Only field id 0 sets the header bit; returning true makes the library request a rebind,
        // while false leaves the notification without effect.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRight(com.evvelor.jalrelia.databinding.Ele8WeightPdfRightBinding Right, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLeft(com.evvelor.jalrelia.databinding.Ele8WeightPdfLeftBinding Left, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during this
            // pass sets a fresh bit and causes another rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings here, in the order header, left,
        // right.
        executeBindingsOn(header);
        executeBindingsOn(left);
        executeBindingsOn(right);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): right
        flag 2 (0x4L): left
        flag 3 (0x8L): null
    flag mapping end*/
}
