package com.yanzhenjie.recyclerview.swipe;

/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe; the served one is support-library based) over androidx RecyclerView. */
public class SwipeMenuBridge {
    private final int direction;
    private final int position;

    SwipeMenuBridge(int direction, int position) {
        this.direction = direction;
        this.position = position;
    }

    /** -1: the right menu (item swiped to the left), 1: the left menu. */
    public int getDirection() {
        return direction;
    }

    /** The menu item's index within its menu. */
    public int getPosition() {
        return position;
    }
}
