/*
 * Base fragment offering subclasses a boolean read through a theme attribute, resolved in the
 * given context's theme to a resource id and then read from this fragment's resources, plus a
 * varargs logging shortcut.
 */
package com.evvelor.lib.jalrelia.application;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.evvelor.lib.jalrelia.utils.LogTool;

public class O2BaseFragment extends Fragment {

    private int resolveResIdByAttr(Context mContext, int attrId) {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.resourceId;
    }

    protected boolean getBoolByAttr(Context context, int attrId) {
        int resId = resolveResIdByAttr(context, attrId);
        return getResources().getBoolean(resId);
    }

    public void wtf(String ...strings){
        LogTool.wtf(this, strings);
    }
}
