/*
 * Declares the data-binding holder for dialog_bbsm_use_guide: eleven final view references set
 * once by the constructor, plus static inflate and bind factories. Every factory resolves through
 * R.layout.dialog_bbsm_use_guide, and the library's mapper creates the implementation registered
 * for that id. Overloads without a component pass DataBindingUtil.getDefaultComponent(), which is
 * null unless DataBindingUtil.setDefaultComponent was called.
 */
package com.evvelor.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.R;

public abstract class DialogBbsmUseGuideBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOnePieceWrap;
    @NonNull
    public final ConstraintLayout clSock;
    @NonNull
    public final ConstraintLayout clSplitWrap;
    @NonNull
    public final ConstraintLayout clVideo;
    @NonNull
    public final ImageView ivOnePieceWrap;
    @NonNull
    public final ImageView ivSock;
    @NonNull
    public final ImageView ivSplitWrap;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvSkip;

    /**
     * The implementation must pass views in exactly this parameter order; two views of the same
     * type swapped there would still compile but land in each other's fields.
     */
    protected DialogBbsmUseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clOnePieceWrap, ConstraintLayout clSock, ConstraintLayout clSplitWrap,
        ConstraintLayout clVideo, ImageView ivOnePieceWrap, ImageView ivSock, ImageView ivSplitWrap,
        ImageView ivVideo, TextView tip, TextView title, TextView tvSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOnePieceWrap = clOnePieceWrap;
        this.clSock = clSock;
        this.clSplitWrap = clSplitWrap;
        this.clVideo = clVideo;
        this.ivOnePieceWrap = ivOnePieceWrap;
        this.ivSock = ivSock;
        this.ivSplitWrap = ivSplitWrap;
        this.ivVideo = ivVideo;
        this.tip = tip;
        this.title = title;
        this.tvSkip = tvSkip;
    }

    @NonNull
    public static DialogBbsmUseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBbsmUseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters for the inflated root.
        return ViewDataBinding.<DialogBbsmUseGuideBinding>inflateInternal(inflater, R.layout.dialog_bbsm_use_guide, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBbsmUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // dialog or parent to show it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBbsmUseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogBbsmUseGuideBinding>inflateInternal(inflater, R.layout.dialog_bbsm_use_guide, null, false, component);
    }

    public static DialogBbsmUseGuideBinding bind(@NonNull View view) {
        // view must be the root of an inflated dialog_bbsm_use_guide layout, because the lookup
        // goes by layout id and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBbsmUseGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBbsmUseGuideBinding)bind(component, view, R.layout.dialog_bbsm_use_guide);
    }
}
