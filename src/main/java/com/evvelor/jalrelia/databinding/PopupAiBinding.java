/*
 * Abstract binding for the popup_ai layout. It exposes one image view and one title text as fields
 * filled once by the subclass constructor. The static inflate methods create a new view tree from
 * that layout id through ViewDataBinding, the bind methods wrap an existing view, and the
 * overloads without a component supply DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class PopupAiBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAi;
    @NonNull
    public final TextView tvTitle;

    /**
     * ivAi and tvTitle have different types, so a swapped argument order would fail to compile
     * rather than mix up the views.
     */
    protected PopupAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView ivAi, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAi = ivAi;
        this.tvTitle = tvTitle;
    }

    /**
     * The inflated popup is attached to root only if attachToRoot is true.
     */
    @NonNull
    public static PopupAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static PopupAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The popup_ai layout id selects the binding class that inflateInternal builds.
        return ViewDataBinding.<PopupAiBinding>inflateInternal(inflater, R.layout.popup_ai, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root is left detached.
     */
    @NonNull
    public static PopupAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static PopupAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing a null root with attachToRoot false.
        return ViewDataBinding.<PopupAiBinding>inflateInternal(inflater, R.layout.popup_ai, null, false, component);
    }

    /**
     * Wraps a view already inflated from popup_ai instead of creating one.
     */
    public static PopupAiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static PopupAiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from popup_ai.
        return (PopupAiBinding)bind(component, view, R.layout.popup_ai);
    }
}
