/*
 * Draws 0.5 dp grey lines on the right and bottom of each non-header cell in a RecyclerView grid.
 * getItemOffsets reserves that space beside each cell, and onDraw fills the reserved strips. Both
 * rely on isHeader, which reads item types from the list passed in, so that list must hold the
 * adapter's items in the same order.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.obj.ScanDeviceBean;

import java.util.List;

/**
 * Thin divider lines between the device cells of the scan grid. Header rows (item types 0, 1 and 4,
 * which span the whole width) get no divider.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final List<ScanDeviceBean> mList;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridDividerItemDecoration(Context context, List<ScanDeviceBean> list) {
        this.mList = list;
        // At least 1 px. At density 1.5, 0.5 dp is 0.75 px, which the cast truncates to 0, so the
        // max keeps the line visible; at density 3 it is 1 px.
        this.mDividerSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isHeader(int position) {
        // Positions outside the list count as headers, so they get no offset and no line. This
        // includes NO_POSITION (-1) for a view that is being removed.
        if (position < 0 || position >= mList.size()) {
            return true;
        }
        int type = mList.get(position).getItemType();
        return type == 0 || type == 1 || type == 4;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isHeader(position)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Space only on the right and bottom, so the grid's outer left and top edges stay
            // bare.
            outRect.set(0, 0, mDividerSize, mDividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isHeader(parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added so the lines sit outside the whole cell. The right strip runs down
            // to bottom + mDividerSize, which also fills the corner square that the bottom strip
            // leaves.
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // right edge
            c.drawRect(right, top, right + mDividerSize, bottom + mDividerSize, mPaint);
            // bottom edge
            c.drawRect(left, bottom, right, bottom + mDividerSize, mPaint);
        }
    }
}
