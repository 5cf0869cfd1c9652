/*
 * Shows short toasts: plain text at the default position, or a string resource centered on the
 * screen.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evvelor.lib.duoek.R;

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates the alert layout and puts messageId on its title view; the toast shown is built by
     * makeText from the same resource and centered with zero offsets.
     */
    public static void show(Context context, int messageId) {
        Toast toast;
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 由layout文件创建一个View对象
        View layout = inflater.inflate(R.layout.duoek_vb_dialog_alert, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_vb_alert_title);
        if (tv != null) {
            tv.setText(messageId);
        }
        toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
