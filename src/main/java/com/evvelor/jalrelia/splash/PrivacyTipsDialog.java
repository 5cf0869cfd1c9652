/*
 * Shows the privacy tips in a modal dialog that is 80% as wide as the activity's display, and
 * reports the user's choice through OnAgreeClickedListener: true for agree, false for cancel. The
 * listener must be set with setListener before either button is tapped, because the click handlers
 * call it directly.
 */
package com.evvelor.jalrelia.splash;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvelor.jalrelia.R;

public class PrivacyTipsDialog extends Dialog {

    private TextView tvPrivacyTips;
    private TextView agree, cancel;

    private OnAgreeClickedListener listener;

    public PrivacyTipsDialog(Activity activity) {
        super(activity, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy_tips);
        initViews(activity);
        // Back presses and touches outside do nothing, and the buttons only notify the listener,
        // so they do not dismiss the dialog themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initViews(Activity activity) {
        if (activity == null) {
            return;
        }
        tvPrivacyTips = findViewById(R.id.tv_privacy_tips);
        agree = findViewById(R.id.action_agree);
        cancel = findViewById(R.id.action_cancel);
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());

        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);

        agree.setOnClickListener(v -> listener.onAgreeClicked(true));
        cancel.setOnClickListener(v -> listener.onAgreeClicked(false));
    }

    public void setListener(OnAgreeClickedListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeClickedListener {
        void onAgreeClicked(boolean agree);
    }
}
