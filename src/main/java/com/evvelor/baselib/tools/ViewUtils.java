package com.evvelor.baselib.tools;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for views.
 */
public class ViewUtils {

    /** Enables or disables each group and every view inside it, nested groups included. */
    public static void enableControls(boolean enable, ViewGroup... groups) {
        for (ViewGroup group : groups) {
            if (group == null) continue;
            group.setEnabled(enable);
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.setEnabled(enable);
                if (child instanceof ViewGroup) enableControls(enable, (ViewGroup) child);
            }
        }
    }
}
