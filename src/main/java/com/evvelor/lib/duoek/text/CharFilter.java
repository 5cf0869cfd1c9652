/*
 * Builds EditText input filters that strip every copy of one character from the inserted text,
 * used here for line feed and carriage return.
 */
package com.evvelor.lib.duoek.text;

import android.text.InputFilter;

/**
 * Input filters that drop one character from typed or pasted text.
 */
public class CharFilter {

    public static InputFilter newlineCharFilter() {
        return dropChar('\n');
    }

    public static InputFilter returnCharFilter() {
        return dropChar('\r');
    }

    private static InputFilter dropChar(final char c) {
        return (source, start, end, dest, dstart, dend) -> {
            boolean found = false;
            for (int i = start; i < end; i++) {
                if (source.charAt(i) == c) {
                    found = true;
                    break;
                }
            }
            // Null tells the view to keep the inserted text unchanged, with its spans.
            if (!found) {
                return null;
            }
            StringBuilder sb = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                if (ch != c) {
                    sb.append(ch);
                }
            }
            // For inserted "a\nb" the newline filter returns "ab"; the plain String carries no
            // spans.
            return sb.toString();
        };
    }
}
