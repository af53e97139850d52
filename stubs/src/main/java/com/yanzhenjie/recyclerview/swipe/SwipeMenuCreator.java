package com.yanzhenjie.recyclerview.swipe;

/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe; the served one is support-library based) over androidx RecyclerView. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
