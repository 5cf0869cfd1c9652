/*
 * Shows long or short toasts with white text on the bp_shape_toast background. The two show
 * overloads take a string or a string resource id; when Toast.getView returns a view, they restyle
 * its message text, and otherwise they show the toast as built. showCenter builds its own TextView
 * as the toast view and places a short toast in the middle of the screen.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evvelor.bp.R;

import io.github.zhitaocai.toastcompat.util.DisplayUtil;

public class ToastUtils {
    public static void show(Context context, String tip) {
        Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
        View view = toast.getView();
        // When the platform gives no toast view, there is nothing to style and the default toast
        // is shown.
        if (view == null) {
            toast.show();
        } else {
            // android.R.id.message is the framework id of the text view inside the default toast
            // layout.
            TextView message = view.findViewById(android.R.id.message);
            // 16 dp is used for the left and right margins and 8 dp for the top and bottom.
            int tpadding = DisplayUtil.dip2px(context, 16);
            int tmagin = DisplayUtil.dip2px(context, 8);
            LinearLayout.LayoutParams linearlayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置LayoutParams
            linearlayoutparams.setMargins(tpadding, tmagin, tpadding, tmagin);
            message.setLayoutParams(linearlayoutparams);
            message.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            message.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.bp_shape_toast);
            toast.show();
        }
    }
    /**
     * Same steps as the string overload, with the text taken from a resource id.
     */
    public static void show(Context context, int tip) {
        Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
        View view = toast.getView();
        if (view == null) {
            toast.show();
        } else {
            TextView message = view.findViewById(android.R.id.message);
            int tpadding = DisplayUtil.dip2px(context, 16);
            int tmagin = DisplayUtil.dip2px(context, 8);
            LinearLayout.LayoutParams linearlayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置LayoutParams
            linearlayoutparams.setMargins(tpadding, tmagin, tpadding, tmagin);
            message.setLayoutParams(linearlayoutparams);
            message.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            message.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.bp_shape_toast);
            toast.show();
        }
    }

    public static void showCenter(Context context,int id){
        // A custom view is set with setView, so the toast is built without makeText.
        final Toast toast = new Toast(context);
        final TextView view = new TextView(context);
        view.setText(id);
        LinearLayout.LayoutParams linearlayoutparams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);//设置LayoutParams
        // These margins are 10 raw pixels, while the padding below is given in dp.
        linearlayoutparams.setMargins(10 ,10,10,10);//设置外边距
        int tpadding = DisplayUtil.dip2px(context, 16);
        int tmagin = DisplayUtil.dip2px(context, 8);
        view.setPadding(tpadding, tmagin, tpadding, tmagin);
        view.setLayoutParams(linearlayoutparams);
        view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.bp_shape_toast));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets puts the toast in the exact centre of the
        // screen.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
