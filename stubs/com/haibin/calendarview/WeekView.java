// Stand-in for CalendarView (com.haibin.calendarview.WeekView): draws one week row; subclasses draw each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Return true to also draw the scheme of a selected day. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /**
     * Each cell's x starts at the view's left edge; the library adds the calendar padding to it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar c = withScheme(mItems.get(i));
            int x = i * mItemWidth;
            boolean hasScheme = c.hasScheme();
            boolean selected = isSelected(c);
            if (selected) {
                boolean drawScheme = onDrawSelected(canvas, c, x, hasScheme);
                if (drawScheme && hasScheme) onDrawScheme(canvas, c, x);
            } else if (hasScheme) {
                onDrawScheme(canvas, c, x);
            }
            onDrawText(canvas, c, x, hasScheme, selected);
        }
    }
}
