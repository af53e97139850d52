package link.fls.swipestack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeStack (link.fls.swipestack, not served): shows the adapter's views one at a time, the
 * top one being the adapter's current item; swipeTopViewToLeft/Right drop it and tell the listener.
 */
public class SwipeStack extends FrameLayout {
    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    private Adapter adapter;
    private SwipeStackListener listener;
    private int currentPosition;
    private View topView;
    private final android.database.DataSetObserver observer = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };

    public SwipeStack(Context context) {
        super(context);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        currentPosition = 0;
        show();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    /**
     * Only the top view is shown, and it cannot be dragged; the library stacks several views and
     * swipes the top one away by touch with an animation.
     */
    private void show() {
        removeAllViews();
        topView = null;
        if (adapter != null && currentPosition < adapter.getCount()) {
            topView = adapter.getView(currentPosition, null, this);
            addView(topView);
        }
    }

    public View getTopView() {
        return topView;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void swipeTopViewToLeft() {
        swipe(true);
    }

    public void swipeTopViewToRight() {
        swipe(false);
    }

    private void swipe(boolean left) {
        if (topView == null) return;
        int position = currentPosition++;
        show();
        if (listener != null) {
            if (left) listener.onViewSwipedToLeft(position);
            else listener.onViewSwipedToRight(position);
            if (topView == null) listener.onStackEmpty();
        }
    }
}
