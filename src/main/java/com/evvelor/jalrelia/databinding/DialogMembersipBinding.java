/*
 * Holds five typed views of the dialog_membersip layout and offers static factories that either
 * inflate that layout or bind a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated twin. The twin asks the base
 * library for the binding of R.layout.dialog_membersip and casts the result to this type. The
 * fields are final and set once in the protected constructor, so callers can use them as soon as a
 * factory returns.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for dialog_membersip: the membership advert with its picture.
 */
public abstract class DialogMembersipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView title;
    /**
     * Typed as plain View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View view;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected DialogMembersipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , TextView description
        , ImageView img
        , TextView title
        , View view) {
        // _localFieldCount is the number of observable slots the base class reserves; the subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.description = description;
        this.img = img;
        this.title = title;
        this.view = view;
    }
    @NonNull
    public static DialogMembersipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMembersipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((DialogMembersipBinding)inflateInternal(inflater, R.layout.dialog_membersip, root, attachToRoot, component));
    }
    @NonNull
    public static DialogMembersipBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMembersipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // Passes a null parent and false, so the returned tree is detached and gets no layout
        // parameters from a parent.
        return ((DialogMembersipBinding)inflateInternal(inflater, R.layout.dialog_membersip, null, false, component));
    }
    @NonNull
    public static DialogMembersipBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMembersipBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The cast holds when the library returns a binding for dialog_membersip; the layout id
        // given here decides which binding it looks up or builds.
        return ((DialogMembersipBinding)bind(component, view, R.layout.dialog_membersip));
    }
}
