/*
 * Feedback list adapter that registers one binder for FeedbackData rows and replaces its whole
 * item list at once; the listener passed in receives taps by position and answers whether a
 * position is expanded.
 */
package co.torvalix.user.v2.ui.feedback;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.user.FeedbackData;

import java.util.ArrayList;

import com.drakeet.multitype.MultiTypeAdapter;

public final class FeedbackListAdapter extends MultiTypeAdapter {


    public FeedbackListAdapter(FeedbackActionListener listener) {
        // all constructor arguments left at their defaults
        super();
        register(FeedbackData.class, new FeedbackItemBinder(listener));
    }

    public final void replaceData(final ArrayList<FeedbackData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        setItems(data);

        // The binder reads isExpanded only while binding, so a full refresh like this one is what
        // makes an expansion change appear.
        notifyDataSetChanged();
    }

    /**
     * 意见反馈接口
     */
    public interface FeedbackActionListener {
        void onItemSelected(int pos);

        boolean isExpanded(int pos);
    }
}
