/*
 * On every global layout of an activity's decor view, compares the window's visible height with
 * the last recorded height. A shrink or growth of more than 200 px is reported as the keyboard
 * showing or hiding, with the change in pixels, and becomes the new baseline. The first layout
 * only records the baseline.
 */
package co.torvalix.china.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes away in an activity, from the change of the
 * visible height of its window (a drop of more than 200 px is the keyboard).
 */
public class Softkeyboardlistener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * 0 means no baseline yet; the first layout fills it in and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private Softkeyboardlistener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A change of 200 px or less leaves the baseline as it was, so small changes pile
                // up against the old value. Example: baseline 1800 and visible 1000 give
                // keyBoardShow(800) and a new baseline of 1000.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Each call adds another layout listener to the decor view, and none is removed here.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        Softkeyboardlistener softkeyboardlistener = new Softkeyboardlistener(activity);
        softkeyboardlistener.listener = onSoftKeyBoardChangeListener;
    }
}
