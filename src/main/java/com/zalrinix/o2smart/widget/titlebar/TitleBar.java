package com.zalrinix.o2smart.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Title bar: a back button on the left, the title in the middle and an optional icon on the right.
 * Clicks on the two sides go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout {

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final ImageView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barHeight = dp2px(48);

        mLeftView = new ImageView(context);
        mLeftView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeftView.setColorFilter(Color.WHITE);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        addView(mLeftView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        mRightView = new ImageView(context);
        mRightView.setScaleType(ImageView.ScaleType.CENTER);
        mRightView.setVisibility(View.GONE);
        addView(mRightView, new LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
        setMinimumHeight(barHeight);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(@StringRes int id) {
        mTitleView.setText(id);
    }

    public void setRightIcon(@DrawableRes int id) {
        mRightView.setImageResource(id);
        mRightView.setVisibility(View.VISIBLE);
    }

    /**
     * Padding, in dp, around the left, title and right views.
     */
    public void setChildPadding(int horizontal, int vertical) {
        int h = dp2px(horizontal);
        int v = dp2px(vertical);
        mLeftView.setPadding(h, v, h, v);
        mTitleView.setPadding(h, v, h, v);
        mRightView.setPadding(h, v, h, v);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnTitleBarListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
