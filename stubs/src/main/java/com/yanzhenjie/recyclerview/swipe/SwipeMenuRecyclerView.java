package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe; the served one is support-library based) over androidx RecyclerView. */
/**
 * An item swiped to the left performs its right menu's first item (the creator is asked for the item's
 * menus), and the item springs back.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener itemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder vh, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                if (getAdapter() != null) getAdapter().notifyItemChanged(position);
                openRightMenu(position);
            }
        }).attachToRecyclerView(this);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Performs the first item of the right menu the creator makes for the adapter position. */
    public void openRightMenu(int adapterPosition) {
        if (creator == null || itemClickListener == null || adapterPosition < 0) return;
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        int viewType = getAdapter() == null ? 0 : getAdapter().getItemViewType(adapterPosition);
        creator.onCreateMenu(left, right, viewType);
        if (!right.getMenuItems().isEmpty()) itemClickListener.onItemClick(new SwipeMenuBridge(-1, 0), adapterPosition);
    }
}
