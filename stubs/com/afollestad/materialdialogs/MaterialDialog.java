// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog): its Builder
// (title, content, positive/negative button text, colour and callback, show) over a plain AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (builder.title != null) {
            alert.setTitle(builder.title);
        }
        if (builder.content != null) {
            alert.setMessage(builder.content);
        }
        // A button shows when it has a text or a callback; without a text it says OK / Cancel.
        if (builder.positiveText != null || builder.onPositive != null) {
            alert.setPositiveButton(textOr(builder.positiveText, builder.context, android.R.string.ok), null);
        }
        if (builder.negativeText != null || builder.onNegative != null) {
            alert.setNegativeButton(textOr(builder.negativeText, builder.context, android.R.string.cancel), null);
        }
        dialog = alert.create();
        dialog.setOnShowListener(d -> {
            bindButton(DialogInterface.BUTTON_POSITIVE, builder.positiveColor, builder.onPositive, DialogAction.POSITIVE);
            bindButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeColor, builder.onNegative, DialogAction.NEGATIVE);
        });
    }

    private static CharSequence textOr(CharSequence text, Context context, int fallback) {
        return text != null ? text : context.getText(fallback);
    }

    /**
     * The callback decides about dismissing, as with the library: a button without one just
     * closes the dialog.
     */
    private void bindButton(int which, Integer color, SingleButtonCallback callback, DialogAction action) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            // A button with a callback stays open after the click unless that callback calls
            // dismiss(). In material-dialogs autoDismiss is on by default, so the library closes
            // the dialog after running the callback.
            if (callback != null) {
                callback.onClick(this, action);
            } else {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer negativeColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@StringRes int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(@StringRes int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder positiveColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(@ColorInt int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
