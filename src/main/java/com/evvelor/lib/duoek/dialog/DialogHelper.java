/*
 * Each builder-style setter returns the helper, so calls chain after newInstance. onCreateView
 * hands the prebuilt view to the dialog, and onStart then sizes the window to full width at the
 * chosen gravity. A helper made through the no-argument constructor has no content view and
 * dismisses itself.
 */
package com.evvelor.lib.duoek.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog built from one layout. The layout is inflated at once, so its views can be filled
 * (getView, setText) and given click listeners (addListener) before the dialog is shown.
 */
public class DialogHelper extends DialogFragment {

    private View contentView;
    private int gravity = Gravity.CENTER;

    public static DialogHelper newInstance(Context context, int layoutId) {
        DialogHelper helper = new DialogHelper();
        // Inflated without a parent, so the root's own layout width and height are not applied;
        // onStart sizes the window instead.
        helper.contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }

    public DialogHelper setText(int id, int resId) {
        ((TextView) getView(id)).setText(resId);
        return this;
    }

    public DialogHelper setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public DialogHelper addListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public DialogHelper setVisible(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public DialogHelper setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** The dialog theme (a style resource). */
    public DialogHelper setStyle(int theme) {
        // Takes effect only if called before the dialog is created, because that is when
        // DialogFragment reads the style.
        setStyle(STYLE_NORMAL, theme);
        return this;
    }

    public DialogHelper setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void closeDialog() {
        // Does nothing when the fragment is not attached. Allowing state loss avoids an exception
        // when the dismissal comes after the activity has saved its state.
        if (isAdded()) dismissAllowingStateLoss();
    }

    /** True while the dialog window is on screen. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            // This happens when the framework recreates the fragment without newInstance, so there
            // is no view to show.
            dismissAllowingStateLoss();
            return null;
        }
        // A view can have only one parent; detaching it lets the same view be returned if the
        // dialog's view is created again.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
