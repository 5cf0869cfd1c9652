/*
 * Installs, from each constructor, an input filter that strips UTF-16 surrogate characters from
 * every edit. The filter is added after the filters the field already has, so limits set in XML
 * still apply.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that refuses emoji: typed or pasted characters outside the basic plane (surrogate pairs) are dropped.
 */
public class EmojiExcludeEditText extends AppCompatEditText {

    public EmojiExcludeEditText(Context context) {
        super(context);
        init();
    }

    public EmojiExcludeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiExcludeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null until the first surrogate is seen. It then copies the text
                // before that surrogate and, from there on, collects only non-surrogates. So "a",
                // an emoji pair and "b" yields "ab", and input with no surrogates returns null.
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isSurrogate(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as it is
                return kept;
            }
        };
        // Appending to the existing array keeps filters such as a maximum length from the layout.
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = emojiFilter;
        setFilters(all);
    }
}
