/*
 * Shows a bottom-anchored dialog with two linked wheel pickers for a low and a high heart-rate
 * target, keeping the low value below the high one. setInitHrTargets must run before the dialog is
 * first shown, because onCreate builds both wheels from left, right and the two bounds that method
 * derives. Each wheel selection narrows the other wheel's list through the shared bounds
 * mLeftMaxValue and mRightMinValue. The picked value then goes to the optional listener for that
 * side.
 */
package com.evvelor.lib.vbeat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.DataConvert;

import java.util.List;

public class HRDataPicker extends Dialog {
    private Activity mActivity;

    /**
     * Outer scale: the left wheel's list starts at minimum and the right wheel's list ends at
     * maximum.
     */
    private int minimum = 80;
    private int maximum = 200;

    /**
     * Currently chosen low and high targets; they seed the initial wheel positions and are updated
     * by the wheel listeners.
     */
    private int left;
    private int right;

    /**
     * Moving bounds: the left list ends at mLeftMaxValue and the right list starts at
     * mRightMinValue, so each side stays one step away from the other side's value.
     */
    private int mLeftMaxValue = 169;
    private int mRightMinValue = 121;

    private List leftData;
    private List rightData;

    private WheelPicker leftWheelPicker;
    private WheelPicker rightWheelPicker;

    OnLeftValuePickListener mOnLeftValuePickListener;
    OnRightValuePickListener mOnRightValuePickListener;

    public static interface OnLeftValuePickListener {
        void onLeftValuePick(int value);
    }

    public static interface OnRightValuePickListener {
        void onRightValuePick(int value);
    }

    public HRDataPicker(Activity context) {
        super(context);
        mActivity = context;
        // Every constructor lets a tap outside the dialog dismiss it.
        setCanceledOnTouchOutside(true);
    }

    public HRDataPicker(Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
        setCanceledOnTouchOutside(true);
    }

    protected HRDataPicker(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivity = context;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Either listener may be null; the wheel callbacks check before calling them.
     */
    public void setListeners(OnLeftValuePickListener onL, OnRightValuePickListener onR) {
        this.mOnLeftValuePickListener = onL;
        this.mOnRightValuePickListener = onR;
    }

    private void setInitScaleHrTargets(int min, int max) {
        this.minimum = min;
        this.maximum = max;

    }

    /**
     * For example, min 100 and max 150 let the left wheel run up to 149 and the right wheel start
     * at 101.
     */
    public void setInitHrTargets(int min, int max) {
        this.left = min;
        this.right = max;

        this.mLeftMaxValue = max - 1;
        this.mRightMinValue = min + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.duoek_dialog_data_picker, null);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(view, params);

        // Window attributes give full width, an animation style, and a y equal to the display
        // height, which pushes the dialog to the bottom of the screen.
        Window win = this.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.main_menu_animstyle);

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.x = 0;
            lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.onWindowAttributesChanged(lp);

        }
        // initView must follow setContentView because it looks up the wheels in the inflated
        // layout.
        initView();

    }

    private void initView() {
        leftData = DataConvert.range(this.minimum, this.mLeftMaxValue);
        rightData = DataConvert.range(this.mRightMinValue, this.maximum);

        leftWheelPicker = (WheelPicker) findViewById(R.id.wheel_picker_left);
        leftWheelPicker.setData(leftData);

        rightWheelPicker = (WheelPicker) findViewById(R.id.wheel_picker_right);
        rightWheelPicker.setData(rightData);

        leftWheelPicker.setOnWheelChangeListener(mLeftListener);
        rightWheelPicker.setOnWheelChangeListener(mRightListener);

        // Each index is the value's offset from its list start. With minimum 80 and left 100, the
        // left wheel selects index 20. With left 100 and right 150, the right wheel selects 150 -
        // 100 - 1 = 49, which holds the value 150.
        leftWheelPicker.setSelectedItemPosition(left - minimum, false);
        // right wheel data starts at left + 1
        rightWheelPicker.setSelectedItemPosition(right - left - 1, false);

    }

    WheelPicker.OnWheelChangeListener mLeftListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {
            // Reads the value, not the position, since positions shift whenever a list is rebuilt.
            left = (int) leftWheelPicker.getData().get(position);

            mRightMinValue = left + 1;
            rightData = DataConvert.range(mRightMinValue, maximum);
            rightWheelPicker.setData(rightData);
            // Keeps the high value selected in the rebuilt list by recomputing its index from the
            // new start; for example, left 110 and right 150 give index 39.
            rightWheelPicker.setSelectedItemPosition(right - mRightMinValue, false);

            if (mOnLeftValuePickListener != null) {
                mOnLeftValuePickListener.onLeftValuePick(left);
            }

        }

        @Override
        public void onWheelScrollStateChanged(int state) {

        }
    };

    WheelPicker.OnWheelChangeListener mRightListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {
            // A new high value shortens the left list so it ends just below it; the left wheel's
            // selected index is not changed here.
            right = (int) rightWheelPicker.getData().get(position);

            mLeftMaxValue = right - 1;
            leftData = DataConvert.range(minimum, mLeftMaxValue);
            leftWheelPicker.setData(leftData);
            if (mOnRightValuePickListener != null) {
                mOnRightValuePickListener.onRightValuePick(right);
            }

        }

        @Override
        public void onWheelScrollStateChanged(int state) {

        }
    };


}
