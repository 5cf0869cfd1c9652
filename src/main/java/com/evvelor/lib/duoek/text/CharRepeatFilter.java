package com.evvelor.lib.duoek.text;

import android.text.InputFilter;

/**
 * Input filters that keep a character from appearing twice in a row.
 */
public class CharRepeatFilter {

    /**
     * Collapses runs of whitespace into one, also across the text already before the cursor.
     */
    public static InputFilter whitespaceCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            boolean prevSpace = dstart > 0 && Character.isWhitespace(dest.charAt(dstart - 1));
            StringBuilder sb = new StringBuilder(end - start);
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                boolean space = Character.isWhitespace(ch);
                if (space && prevSpace) {
                    changed = true;
                    continue;
                }
                sb.append(ch);
                prevSpace = space;
            }
            return changed ? sb.toString() : null;
        };
    }
}
