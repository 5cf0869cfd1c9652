/*
 * Base activity that registers itself with AppManager, applies the theme, then lets the subclass
 * set its layout and title, in that order. It also offers debug helpers: d and println log with a
 * prefix naming the calling method, file and line, and ts and tsl show short or long toasts. All
 * of these helpers do nothing unless DEBUG is true.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Defaults to true, so logs and toasts are active unless a subclass turns the flag off.
     */
    public boolean DEBUG = true;
    String TAG = "VD";
    String methodName;
    int lineNumber;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // 设置主题
        ThemeConstant.setThemeBeforeSetView(this);
        // The subclass sets its layout here, between theming and toolbar setup, since the toolbar
        // is looked up in that layout.
        setMyContentView();
        ThemeConstant.setToolbar(this, getTitleResId());
    }
    /**
     * 设置标题id
     * @return 标题id
     */
    public abstract int getTitleResId();


    /**
     * 设置布局
     */
    public abstract void setMyContentView();


    /**
     * 启动目标页面，为 null 时不做任何事
     * @param targetActivity 目标页面
     */
    public void jumpTo(Class<?> targetActivity){
        if (targetActivity != null){
            Intent intent =new Intent(this,targetActivity);
            startActivity(intent);
        }
    }

    /**
     * Index 2 is the caller because the Throwable is made in getFileInfo (index 0), called from d
     * or println (index 1), which were called by the code being logged.
     */
    private void getMethodNames(StackTraceElement[] sElements) {
        // 调用处的文件名、方法名与行号
        className = sElements[2].getFileName();
        methodName = sElements[2].getMethodName();
        lineNumber = sElements[2].getLineNumber();
    }

    /**
     * Fills the shared className, methodName and lineNumber fields first, then formats them as
     * method(file:line).
     */
    private StringBuffer getFileInfo() {
        StringBuffer toStringBuffer = new StringBuffer();
        getMethodNames(new Throwable().getStackTrace());
        toStringBuffer.append(methodName)
                .append("(")
                .append(className)
                .append(":")
                .append(lineNumber)
                .append(")");
        return toStringBuffer;
    }

    // 日志前缀为调用处的方法名与文件位置
    public void d(Object t) {
        if (DEBUG) {
            StringBuffer toStringBuffer = getFileInfo();
            // t must be non-null because toString is called on it.
            Log.d(TAG, toStringBuffer + "打印：------      " + t.toString());
        }
    }

    /**
     * The primitive overloads are concatenated directly, so no toString call is made on them.
     */
    public void d(int t) {
        if (DEBUG) {
            StringBuffer toStringBuffer = getFileInfo();
            Log.d(TAG, toStringBuffer + "打印：------      " + t);
        }
    }

    public void d(float t) {
        if (DEBUG) {
            StringBuffer toStringBuffer = getFileInfo();
            Log.d(TAG, toStringBuffer + "打印：------      " + t);
        }
    }

    public void d(boolean t) {
        if (DEBUG) {
            StringBuffer toStringBuffer = getFileInfo();
            Log.d(TAG, toStringBuffer + "打印：------      " + t);
        }
    }

    public void ts(Context ctx, Object info) {
        if (DEBUG) {
            // Appending "" turns a null info into the text "null" instead of throwing.
            Toast.makeText(ctx, info + "", Toast.LENGTH_SHORT).show();
        }
    }

    public void tsl(Context ctx, Object info) {
        if (DEBUG){
            Toast.makeText(ctx, info + "", Toast.LENGTH_LONG).show();
        }
    }

    public void println(Object o) {
        if (DEBUG) {
            // Works like d(Object), so the caller still sits at stack index 2 and the prefix
            // points to it.
            StringBuffer toStringBuffer = getFileInfo();
            Log.d(TAG, toStringBuffer + "打印：------      " + o.toString());
        }
    }

}
