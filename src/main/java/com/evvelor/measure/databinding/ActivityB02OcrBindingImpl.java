/*
 * Builds the concrete binding for activity_b02_ocr. A static table maps view ids to slots, and
 * mapBindings walks the inflated tree once to fill a 43-entry array. The private constructor casts
 * each slot and hands it to ActivityB02OcrBinding in that class's parameter order. With no
 * variables or expressions, the rebind cycle only moves mDirtyFlags: invalidateAll sets it and
 * requestRebind schedules executeBindings, which clears it.
 */
package com.evvelor.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.R;

public class ActivityB02OcrBindingImpl extends ActivityB02OcrBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2–42 come from ids; slots 0 and 1 are absent here because mapBindings fills them
        // from the binding tags on the root and guideHelp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step12x, 2);
        sViewsWithIds.put(R.id.guide_imageView, 3);
        sViewsWithIds.put(R.id.step1_a, 4);
        sViewsWithIds.put(R.id.step1_b, 5);
        sViewsWithIds.put(R.id.step1_c, 6);
        sViewsWithIds.put(R.id.take_step1, 7);
        sViewsWithIds.put(R.id.step2_a, 8);
        // step2_c takes slot 9 and step2_b slot 10, so the constructor passes bindings[10] before
        // bindings[9] to match the step2B, step2C parameter order.
        sViewsWithIds.put(R.id.step2_c, 9);
        sViewsWithIds.put(R.id.step2_b, 10);
        sViewsWithIds.put(R.id.step3_help, 11);
        sViewsWithIds.put(R.id.step3_a, 12);
        sViewsWithIds.put(R.id.step3_b, 13);
        sViewsWithIds.put(R.id.step3_c, 14);
        sViewsWithIds.put(R.id.save_step4, 15);
        sViewsWithIds.put(R.id.step4_k2, 16);
        sViewsWithIds.put(R.id.step4_k3, 17);
        sViewsWithIds.put(R.id.step4_k4, 18);
        sViewsWithIds.put(R.id.group_step12, 19);
        sViewsWithIds.put(R.id.group_step_x1, 20);
        sViewsWithIds.put(R.id.group_step_x2, 21);
        sViewsWithIds.put(R.id.group_step_x4, 22);
        sViewsWithIds.put(R.id.scanHorizontalLineImageView, 23);
        sViewsWithIds.put(R.id.container, 24);
        sViewsWithIds.put(R.id.back_button, 25);
        sViewsWithIds.put(R.id.help_icon, 26);
        sViewsWithIds.put(R.id.hintTop, 27);
        sViewsWithIds.put(R.id.frameX, 28);
        sViewsWithIds.put(R.id.x2, 29);
        sViewsWithIds.put(R.id.x1, 30);
        sViewsWithIds.put(R.id.x4, 31);
        sViewsWithIds.put(R.id.sys_dia, 32);
        sViewsWithIds.put(R.id.sys_content, 33);
        sViewsWithIds.put(R.id.dia_content, 34);
        sViewsWithIds.put(R.id.pulse_content, 35);
        sViewsWithIds.put(R.id.usera, 36);
        sViewsWithIds.put(R.id.userb, 37);
        sViewsWithIds.put(R.id.home_time, 38);
        sViewsWithIds.put(R.id.note_tit, 39);
        sViewsWithIds.put(R.id.note_write, 40);
        sViewsWithIds.put(R.id.take, 41);
        sViewsWithIds.put(R.id.save, 42);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityB02OcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array size and must exceed the largest slot used, 42, or mapBindings would
        // write past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityB02OcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout or a ClassCastException is thrown
        // here; for example, back_button at slot 25 becomes backButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            );
        // Clears the binding tags that located these two views once they are captured.
        this.guideHelp.setTag(null);
        this.ocrMainView.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
