package com.evvelor.lib.jalrelia.activity;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.update.dialog.DialogHelper;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Base of the O2 screens: reads colours, drawables and numbers from the current theme's attributes
 * (each device family has its own theme), logs with the screen's name, and offers the share
 * sheet (CSV or picture) of the data screens.
 */
public class O2BaseActivity extends AppCompatActivity {

    protected DialogHelper shareDialog;

    /**
     * The resource the theme gives attrId; 0 when the theme has no such attribute or it is not a
     * resource reference.
     */
    private int resolveResIdByAttr(int attrId) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * The colour the theme gives attrId; 0 when the theme has no such attribute.
     */
    public int color(int attrId) {
        TypedValue typedValue = new TypedValue();
        if (!getTheme().resolveAttribute(attrId, typedValue, true)) {
            return 0;
        }
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(this, typedValue.resourceId);
        }
        return typedValue.data;
    }

    public int getColorResId(int attrId) {
        return resolveResIdByAttr(attrId);
    }

    public int getDrawableResId(int attrId) {
        return resolveResIdByAttr(attrId);
    }

    /**
     * The drawable the theme gives attrId; null when it has none.
     */
    public Drawable drawable(int attrId) {
        int resId = resolveResIdByAttr(attrId);
        return resId == 0 ? null : ContextCompat.getDrawable(this, resId);
    }

    /**
     * The theme's string attribute read as a whole number; 0 when it is missing or not a number.
     */
    public int getStringToInt(int attrId) {
        TypedValue typedValue = new TypedValue();
        if (!getTheme().resolveAttribute(attrId, typedValue, true)) {
            return 0;
        }
        CharSequence text = typedValue.resourceId != 0 ? getString(typedValue.resourceId) : typedValue.string;
        if (text == null) {
            return typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT
                    ? typedValue.data : 0;
        }
        try {
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void wtf(String... strings) {
        LogTool.wtf(this, strings);
    }

    /**
     * The bottom share sheet: CSV, picture or cancel. Each option closes the sheet after its
     * action starts.
     */
    protected void showBottomDialog() {
        shareDialog = DialogHelper.Companion.newInstance(getApplicationContext(), R.layout.vi_dialog_data_share);
        shareDialog.setDialogCancelable(true)
                .addListener(R.id.tv_dialog_btn_share_csv, view -> {
                    shareCsv();
                    shareDialog.closeDialog();
                })
                .addListener(R.id.tv_dialog_btn_share_pic, view -> {
                    sharePic();
                    shareDialog.closeDialog();
                })
                .addListener(R.id.tv_dialog_btn_cancel, view -> shareDialog.closeDialog());
        shareDialog.setGravity(Gravity.BOTTOM);
        shareDialog.show(getSupportFragmentManager(), "ShareDialog");
    }

    /** Shares the record as a CSV file; the data screens override it. */
    public void shareCsv() {
    }

    /** Shares a picture of the record; the data screens override it. */
    public void sharePic() {
    }
}
