package com.evvelor.lib.jalrelia.element;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.utils.UIUtils;

/**
 * Builds swipe menus that show a single delete item. Returns null when the context is null.
 */
public class CommonCreator {
    /**
     * Overwritten by each call to either factory. Every creator reads it when a menu is built, so
     * it uses the latest context passed in.
     */
    private static Context mContext;

    public static SwipeMenuCreator makeSwipeMenuCreator(final Context context) {
        SwipeMenuCreator creator = null;
        if (context == null) {
            return null;
        }
        mContext = context;
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                // 90 dp is converted to pixels for the current screen density.
                item.setWidth(UIUtils.dip2px(mContext, 90));
                item.setTitle(R.string.delete);
                item.setTitleSize(18);
                // Opaque white title on an opaque red background.
                item.setTitleColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                item.setBackground(new ColorDrawable(Color.argb(0xFF, 0xFF, 0, 0)));
                menu.addMenuItem(item);
            }
        };
        return creator;
    }

    public static SwipeMenuCreator makeSmallSwipeMenuCreator(Context context) {
        SwipeMenuCreator creator = null;
        if (context == null) {
            return null;
        }
        mContext = context;
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                // Color 0 is fully transparent, so only the icon shows.
                item.setBackground(new ColorDrawable(0));
                item.setWidth(UIUtils.dip2px(mContext, 90));
                item.setIcon(R.drawable.delete_small);
                menu.addMenuItem(item);
            }
        };
        return creator;
    }
}
