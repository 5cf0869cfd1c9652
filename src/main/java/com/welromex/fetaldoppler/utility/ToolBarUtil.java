package com.welromex.fetaldoppler.utility;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welromex.fetaldoppler.R;

/**
 * Sets a custom toolbar as the activity's action bar and shows the title in its own text view
 */
public class ToolBarUtil {

    public static void setToolBar(AppCompatActivity activity, View view, String title) {
        // The view must be a Toolbar holding a TextView with id title. Otherwise the cast or the
        // findViewById result fails.
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        tv_title.setText(title);
        activity.setSupportActionBar((Toolbar) view);
        // Clears the built-in title so that only the custom text view shows it.
        activity.getSupportActionBar().setTitle("");
    }
}
