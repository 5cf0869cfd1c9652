/*
 * Declares typed fields for the sign-up invitation dialog layout: a sign-up text, a "don't remind
 * again" check box and a cancel text. It also provides the static entry points that inflate the
 * dialog_invite_sign_up layout or wrap an inflated one. The overloads without a component fill in
 * DataBindingUtil's default component, and the others reach inflateInternal or bind with this
 * layout's ID.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for dialog_invite_sign_up.
 */
public abstract class DialogInviteSignUpBinding extends ViewDataBinding {
    /**
     * btnSignUp is declared as a TextView, so click handling or styling is set on it directly by
     * the calling code.
     */
    @NonNull
    public final TextView btnSignUp;
    /**
     * The check box state is read by the calling code; this binding neither observes nor stores
     * it.
     */
    @NonNull
    public final CheckBox cbNotRemindAgain;
    @NonNull
    public final TextView tvBtnCancel;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected DialogInviteSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSignUp
        , CheckBox cbNotRemindAgain
        , TextView tvBtnCancel) {
        // The field count is passed to the base class, and the three views are then stored by
        // position. btnSignUp and tvBtnCancel share a type, so their order must match the subclass
        // call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignUp = btnSignUp;
        this.cbNotRemindAgain = cbNotRemindAgain;
        this.tvBtnCancel = tvBtnCancel;
    }
    @NonNull
    public static DialogInviteSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // A non-null root supplies layout parameters, and attachToRoot also adds the dialog view
        // to it.
        return ((DialogInviteSignUpBinding)inflateInternal(inflater, R.layout.dialog_invite_sign_up, root, attachToRoot, component));
    }
    @NonNull
    public static DialogInviteSignUpBinding inflate(@NonNull LayoutInflater inflater)
        {
        // This ends in the null-parent overload, so the returned view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInviteSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // With no parent and no attaching, the caller must place the returned root in a window or
        // container.
        return ((DialogInviteSignUpBinding)inflateInternal(inflater, R.layout.dialog_invite_sign_up, null, false, component));
    }
    @NonNull
    public static DialogInviteSignUpBinding bind(@NonNull View view)
        {
        // For a view already inflated from this layout, this wraps it instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogInviteSignUpBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout ID tells the lookup which binding class the view belongs to, and the result
        // is cast to this base type.
        return ((DialogInviteSignUpBinding)bind(component, view, R.layout.dialog_invite_sign_up));
    }
}
