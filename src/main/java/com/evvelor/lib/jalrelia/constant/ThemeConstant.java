/*
 * Holds navigation icon resource arrays for each device style, and helpers that apply the theme id
 * in O2Constant.ThemeID and style the toolbar. Colors are resolved from theme attributes, so they
 * follow whatever theme the activity currently has.
 */
package com.evvelor.lib.jalrelia.constant;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;

public class ThemeConstant {
    public static final int[] nav_items_default = {R.drawable.history, R.drawable.dashboard, R.drawable.settings};
    /**
     * The selected arrays have a fourth entry, discover, that the default array lacks; only the
     * wearo2 set uses discover_selected.
     */
    public static final int[] nav_items_selected_default = {R.drawable.history_selected, R.drawable.dashboard_selected, R.drawable.settings_selected,
            R.drawable.discover};
    /**
     * This order puts dashboard first, where the default set puts history first.
     */
    public static final int[] nav_items_selected_babyo2= {R.drawable.dashboard_selected, R.drawable.history_selected, R.drawable.settings_selected,
            R.drawable.discover};

    public static final int[] nav_items_selected_wearo2 = {R.drawable.history_selected, R.drawable.dashboard_selected, R.drawable.settings_selected, R.drawable.discover_selected};

    public static final int[] nav_items_default_oxyfit = {R.drawable.dashboard, R.drawable.oxi_history, R.drawable.oxi_settings};


    public static int getThemeResId() {
        return O2Constant.ThemeID;
    }

    /**
     * Android applies a theme only to views inflated after setTheme, so call this before setting
     * the content view.
     */
    public static void setThemeBeforeSetView(Activity activity) {
        activity.setTheme(getThemeResId());
    }

    /**
     * The layout must contain toolbar and toolbar_title, or findViewById returns null and the
     * calls fail. The built-in title is set empty so that only the custom TextView shows text, and
     * navigation clicks finish the activity.
     */
    public static void setToolbar(AppCompatActivity activity, int resId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getColorPrimary(activity));

        TextView text = toolbar.findViewById(R.id.toolbar_title);
        text.setText(resId);
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> activity.finish());
    }

    /**
     * With resolveRefs true, typedValue.data holds the final color value for colorPrimary.
     */
    private static int getColorPrimary(Activity activity) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Unlike getColorPrimary, this and getColorAccent are instance methods and need a
     * ThemeConstant object.
     */
    public int getDarkColorPrimary(Activity activity) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    public int getColorAccent(Activity activity) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }
}
