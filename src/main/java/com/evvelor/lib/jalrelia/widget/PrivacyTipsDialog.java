/*
 * Builds a modal dialog showing a privacy notice in which two key phrases become blue, tappable
 * links without underlines, sized to 80 percent of the screen width. The user's choice arrives as
 * true or false through the listener set by setListener. The dialog cannot be cancelled by back
 * press or outside taps, so the two buttons are the only way out.
 */
package com.evvelor.lib.jalrelia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;

public class PrivacyTipsDialog extends Dialog {
    private TextView tvPrivacyTips;

    private TextView agree, cancel;
    private OnAgreeClickedListener listener;

    public PrivacyTipsDialog(Activity mContent) {
        super(mContent, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy_tips);
        initViews(mContent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initViews(Activity mContent) {
        // With a null activity, the views get no text, links, width or click handlers.
        if (mContent == null) return;
        tvPrivacyTips = findViewById(R.id.tv_privacy_tips);

        agree = findViewById(R.id.action_agree);
        cancel = findViewById(R.id.action_cancel);

        String txt_all = mContent.getResources().getString(R.string.privacy_tips);
        String txt_key1 = mContent.getString(R.string.privacy_tips_key1);
        String txt_key2 = mContent.getString(R.string.privacy_tips_key2);

        // Each key must appear in the full text: a missing key yields -1, and setSpan rejects a
        // negative start.
        int startIndex1 = txt_all.indexOf(txt_key1);
        int startIndex2 = txt_all.indexOf(txt_key2);

        SpannableString msp = new SpannableString(txt_all);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContent.getResources().getColor(R.color.blue));

        // CustomerUtil.isCnUser() selects which of two addresses each link opens.
        URLSpan span1 = new URLSpanNoUnderline(CustomerUtil.isCnUser()
                ? "https://service.example/docs/termsOfUse.html?"
                : "https://service.example/docs/termsOfUse.html?lang=3", mContent);
        URLSpan span2 = new URLSpanNoUnderline(CustomerUtil.isCnUser()
                ? "https://service.example/docs/privacy.html?"
                : "https://service.example/docs/privacy.html?lang=3", mContent);

        // With EXCLUSIVE_INCLUSIVE, text inserted right after a key joins its span, while text
        // inserted before it does not.
        msp.setSpan(span1, startIndex1, startIndex1 + txt_key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(colorSpan, startIndex1, startIndex1 + txt_key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        msp.setSpan(span2, startIndex2, startIndex2 + txt_key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(colorSpan, startIndex2, startIndex2 + txt_key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what makes the URLSpans respond to taps.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(msp);

        Display display = mContent.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives a dialog width of 864.
        params.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(params);

        // setListener must be called before either button is pressed, since both handlers call the
        // listener without a null check.
        agree.setOnClickListener(view -> {
            listener.onAgreeClicked(true);
        });
        cancel.setOnClickListener(view -> {
            listener.onAgreeClicked(false);
        });
    }

    public void setListener(OnAgreeClickedListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeClickedListener {
        void onAgreeClicked(boolean isAgree);
    }

    class URLSpanNoUnderline extends URLSpan {
        Context context;
        public URLSpanNoUnderline(String url, Context mContent) {
            super(url);
            context = mContent;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.blue));
        }
    }

}
