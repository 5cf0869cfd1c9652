// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView): a ListView whose rows have a menu
// built by a SwipeMenuCreator; here the menu opens as a popup on a long press of the row.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Return false to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A later setOnItemLongClickListener call replaces this listener, and then no menu opens.
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return showMenu(view, position);
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    private boolean showMenu(View anchor, final int position) {
        if (menuCreator == null) return false;
        final SwipeMenu menu = new SwipeMenu(getContext());
        if (getAdapter() != null) menu.setViewType(getAdapter().getItemViewType(position));
        menuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) return false;
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            String title = item.getTitle() != null ? item.getTitle() : String.valueOf(i + 1);
            popup.getMenu().add(Menu.NONE, i, i, title);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                // The listener's result is ignored and the popup always closes, unlike the
                // library, where that result decides whether the menu stays open.
                if (menuItemClickListener != null) menuItemClickListener.onMenuItemClick(position, menu, item.getItemId());
                return true;
            }
        });
        popup.show();
        return true;
    }
}
