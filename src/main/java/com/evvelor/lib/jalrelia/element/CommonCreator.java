/*
 * Builds swipe-menu creators for a swipe list: each factory returns an anonymous SwipeMenuCreator
 * that keeps the given Context and, whenever create is called, adds a single delete item 90 dp
 * wide to the menu. The two factories differ only in how that item looks: one has a white text
 * title on red, the other a small delete icon on a transparent background.
 */
package com.evvelor.lib.jalrelia.element;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.utils.UIUtils;

public class CommonCreator {
    /**
     * Returns null when context is null, so callers must check the result before using it;
     * otherwise the captured Context is used on each create call to build the item and to convert
     * 90 dp to pixels.
     */
    public static SwipeMenuCreator makeSwipeMenuCreator(final Context context) {
        SwipeMenuCreator creator = null;
        if (context == null) {
            return null;
        }
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                item.setWidth(UIUtils.dip2px(context, 90));
                item.setTitle(R.string.delete);
                item.setTitleSize(18);
                // Colours are given as alpha, red, green, blue, so this is an opaque white title
                // on the opaque red background set below.
                item.setTitleColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                item.setBackground(new ColorDrawable(Color.argb(0xFF, 0xFF, 0, 0)));
                menu.addMenuItem(item);
            }
        };
        return creator;
    }

    public static SwipeMenuCreator makeSmallSwipeMenuCreator(final Context context) {
        SwipeMenuCreator creator = null;
        if (context == null) {
            return null;
        }
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                // A colour int of 0 has zero alpha, so the background is fully transparent and
                // only the icon shows.
                item.setBackground(new ColorDrawable(0));
                item.setWidth(UIUtils.dip2px(context, 90));
                item.setIcon(R.drawable.delete_small);
                menu.addMenuItem(item);
            }
        };
        return creator;
    }
}
