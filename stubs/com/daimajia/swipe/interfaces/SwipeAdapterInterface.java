// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.interfaces.SwipeAdapterInterface): an adapter with swipe rows.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /** Id of the SwipeLayout inside the row at this position (0: the row view itself). */
    int getSwipeLayoutResourceId(int position);
}
