/*
 * Declares the data-binding holder for the activity_b02_ocr layout: one final reference per view,
 * set once by the constructor, plus static inflate and bind factories. ActivityB02OcrBindingImpl
 * finds the views and passes them in. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_b02_ocr, and the library's mapper then creates the implementation
 * registered for that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.R;

public abstract class ActivityB02OcrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView diaContent;
    @NonNull
    public final ImageView frameX;
    /**
     * These are ConstraintLayout Groups; changing a Group's visibility applies to every view it
     * references, so each one shows or hides a whole set at once.
     */
    @NonNull
    public final Group groupStep12;
    @NonNull
    public final Group groupStepX1;
    @NonNull
    public final Group groupStepX2;
    @NonNull
    public final Group groupStepX4;
    /**
     * Unlike most fields, this view is not found through the id table; ActivityB02OcrBindingImpl
     * takes it from binding slot 1 and clears its tag.
     */
    @NonNull
    public final ConstraintLayout guideHelp;
    @NonNull
    public final ImageView guideImageView;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final TextView hintTop;
    @NonNull
    public final TextView homeTime;
    @NonNull
    public final TextView noteTit;
    @NonNull
    public final TextView noteWrite;
    /**
     * Slot 0 in ActivityB02OcrBindingImpl, the root view of the inflated layout.
     */
    @NonNull
    public final FrameLayout ocrMainView;
    @NonNull
    public final TextView pulseContent;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView saveStep4;
    @NonNull
    public final ImageView scanHorizontalLineImageView;
    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View step12x;
    @NonNull
    public final ImageView step1A;
    @NonNull
    public final TextView step1B;
    @NonNull
    public final TextView step1C;
    @NonNull
    public final ImageView step2A;
    @NonNull
    public final TextView step2B;
    @NonNull
    public final TextView step2C;
    @NonNull
    public final ImageView step3A;
    @NonNull
    public final TextView step3B;
    @NonNull
    public final TextView step3C;
    @NonNull
    public final LinearLayout step3Help;
    @NonNull
    public final ImageView step4K2;
    @NonNull
    public final TextView step4K3;
    @NonNull
    public final TextView step4K4;
    @NonNull
    public final TextView sysContent;
    @NonNull
    public final LinearLayout sysDia;
    @NonNull
    public final ImageButton take;
    @NonNull
    public final ImageButton takeStep1;
    @NonNull
    public final TextView usera;
    @NonNull
    public final TextView userb;
    @NonNull
    public final View x1;
    @NonNull
    public final View x2;
    @NonNull
    public final View x4;

    /**
     * Parameter order must match the argument order in ActivityB02OcrBindingImpl, which casts each
     * binding slot to the type declared here; _localFieldCount is the number of observed fields,
     * passed there as 0.
     */
    protected ActivityB02OcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout container, TextView diaContent, ImageView frameX,
        Group groupStep12, Group groupStepX1, Group groupStepX2, Group groupStepX4,
        ConstraintLayout guideHelp, ImageView guideImageView, ImageView helpIcon, TextView hintTop,
        TextView homeTime, TextView noteTit, TextView noteWrite, FrameLayout ocrMainView,
        TextView pulseContent, TextView save, TextView saveStep4, ImageView scanHorizontalLineImageView,
        View step12x, ImageView step1A, TextView step1B, TextView step1C, ImageView step2A,
        TextView step2B, TextView step2C, ImageView step3A, TextView step3B, TextView step3C,
        LinearLayout step3Help, ImageView step4K2, TextView step4K3, TextView step4K4,
        TextView sysContent, LinearLayout sysDia, ImageButton take, ImageButton takeStep1,
        TextView usera, TextView userb, View x1, View x2, View x4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.diaContent = diaContent;
        this.frameX = frameX;
        this.groupStep12 = groupStep12;
        this.groupStepX1 = groupStepX1;
        this.groupStepX2 = groupStepX2;
        this.groupStepX4 = groupStepX4;
        this.guideHelp = guideHelp;
        this.guideImageView = guideImageView;
        this.helpIcon = helpIcon;
        this.hintTop = hintTop;
        this.homeTime = homeTime;
        this.noteTit = noteTit;
        this.noteWrite = noteWrite;
        this.ocrMainView = ocrMainView;
        this.pulseContent = pulseContent;
        this.save = save;
        this.saveStep4 = saveStep4;
        this.scanHorizontalLineImageView = scanHorizontalLineImageView;
        this.step12x = step12x;
        this.step1A = step1A;
        this.step1B = step1B;
        this.step1C = step1C;
        this.step2A = step2A;
        this.step2B = step2B;
        this.step2C = step2C;
        this.step3A = step3A;
        this.step3B = step3B;
        this.step3C = step3C;
        this.step3Help = step3Help;
        this.step4K2 = step4K2;
        this.step4K3 = step4K3;
        this.step4K4 = step4K4;
        this.sysContent = sysContent;
        this.sysDia = sysDia;
        this.take = take;
        this.takeStep1 = takeStep1;
        this.usera = usera;
        this.userb = userb;
        this.x1 = x1;
        this.x2 = x2;
        this.x4 = x4;
    }

    @NonNull
    public static ActivityB02OcrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityB02OcrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters for the inflated root.
        return ViewDataBinding.<ActivityB02OcrBinding>inflateInternal(inflater, R.layout.activity_b02_ocr, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityB02OcrBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached, and its layout attributes have no
        // parent to resolve against; the caller must add getRoot() somewhere to show it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityB02OcrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityB02OcrBinding>inflateInternal(inflater, R.layout.activity_b02_ocr, null, false, component);
    }

    public static ActivityB02OcrBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_b02_ocr layout, because the lookup goes by
        // layout id and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityB02OcrBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityB02OcrBinding)bind(component, view, R.layout.activity_b02_ocr);
    }
}
