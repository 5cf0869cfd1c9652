/*
 * Draws a sticky section header on top of a RecyclerView laid out by a GridLayoutManager, whose
 * rows are ScanDeviceBean items. On each onDrawOver it takes the first visible position and reads
 * that item's sticky-name string resource. It then inflates item_scan_sticky_head with that text,
 * measures and lays it out at the parent's top-left padding, and draws it onto the canvas. When
 * the next item has a different section name and the first visible row is scrolling off, the
 * canvas is shifted up so the incoming section appears to push the header away. The last drawn
 * section name is kept in the static currentTag, which all instances share.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.obj.ScanDeviceBean;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private List<ScanDeviceBean> mList;
    /**
     * Static and shared: setCurrentTag and every onDrawOver call of any instance write to it.
     */
    public static String currentTag = "0";
    private Context mContext;
    /**
     * title的高度
     */
    private int mTitleHight = 50;
    /**
     * title字体大小
     */
    private int mTitleTextSize = 20;

    private LayoutInflater mLayoutInflater;

    public ItemHeaderDecoration(Context context, List<ScanDeviceBean> datas) {
        super();
        this.mContext = context;
        this.mList = datas;
        //将title的高度设置为50dp
        mTitleHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());

        // The constructor has just replaced the 50 default height with 50dp converted to pixels,
        // so mTitleHight is in pixels from here on.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Assumes the RecyclerView uses a GridLayoutManager; any other manager fails this cast.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View childTitle;
        boolean isTranslation = false;
        // Guards against the data list being shorter than what the RecyclerView shows.
        if (position >= mList.size()) {
            return;
        }
        String tag = mContext.getString(mList.get(position).getStickyName());
        // The first visible row's view, whose bottom edge decides whether the header must be
        // pushed up.
        childTitle = parent.findViewHolderForLayoutPosition(position).itemView;

        if (position + 1 < mList.size()) {
            String nextTag = mContext.getString(mList.get(position + 1).getStickyName());

            if (tag != null && !tag.equals(nextTag)) {
                Log.d("ZHG-TEST", "!!!!!!!!!!!!!child.Height() = " + childTitle.getHeight() + " , child.top = " + childTitle.getTop() + " , mTitleHight = " + mTitleHight);
                // Example: mTitleHight 150px, row height 120 and top -40 give a bottom of 80,
                // which is under 150, so the canvas moves by 80 - 150 = -70 and the header's
                // bottom lines up with the row's bottom.
                if (childTitle.getHeight() + childTitle.getTop() < mTitleHight) {
                    // The saved canvas state is restored only when isTranslation is set, so save
                    // and restore stay paired.
                    c.save();
                    isTranslation = true;
                    c.translate(0, childTitle.getHeight() + childTitle.getTop() - mTitleHight);
                }
            }
        }

        // The header is inflated on every draw and not attached to the parent, so it has to be
        // measured and laid out by hand before drawing.
        View header = mLayoutInflater.inflate(R.layout.item_scan_sticky_head, parent, false);
        ((TextView) header.findViewById(R.id.tv_stock_name)).setText(tag);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) header.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }

        // Either way the header ends up with layout params, so the checks below can read lp.width
        // and lp.height.
        header.setLayoutParams(lp);
        int widthSpec;
        int heightSpec;

        // Width follows the layout params: MATCH_PARENT takes exactly the parent's inner width,
        // WRAP_CONTENT takes at most that width, and a fixed value is used as is.
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);

        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);

        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }

        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);

        } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        } else {
            // A fixed height in the layout is not used; the header is measured at exactly
            // mTitleHight pixels instead.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mTitleHight, View.MeasureSpec.EXACTLY);
        }
        header.measure(widthSpec, heightSpec);
        // Placed at the parent's top-left padding corner, so together with the translation above
        // the header always sits at the top of the list.
        header.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + header.getMeasuredWidth(), parent.getPaddingTop() + header.getMeasuredHeight());
        header.draw(c);

        if (isTranslation) {
            c.restore();
        }

        // Records the section whose header was just drawn.
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
        }
    }

}
