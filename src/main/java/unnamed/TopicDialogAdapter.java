/*
 * Adapter holder that registers view delegates for a topic's detail and its dialog entries, then
 * shows them as one list. The constructor picks the delegate for the dialog entries from isLearn.
 * setData puts the detail first and the entries after it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.dialog.TopicDetailInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse;

import java.util.ArrayList;

/**
 * adapter showing a topic's detail followed by its dialog entries
 */
public final class TopicDialogAdapter extends BaseAdapterHolder {

    public TopicDialogAdapter(boolean isLearn, TextInputControl textInputControl) {
        super();
        getAdapter().register(TopicDetailInfoNetResponse.class, new TopicDetailDelegate(textInputControl));
        // The choice is fixed for the adapter's lifetime, because the delegate is registered only
        // once, here.
        if (isLearn) {
            getAdapter().register(TopicDialogInfoNetResponse.class, new TopicDialogLearnDelegate(textInputControl));
        } else {
            getAdapter().register(TopicDialogInfoNetResponse.class, new TopicDialogFallbackDelegate(textInputControl));
        }
    }

    public final void setData(TopicDetailInfoNetResponse topicDetail, ArrayList<TopicDialogInfoNetResponse> dialogList) {
        Intrinsics.checkNotNullParameter(topicDetail, "detailData");
        ArrayList<Object> items = new ArrayList<>();
        items.add(topicDetail);
        // A null list is treated as empty, so only the detail row shows. With three dialogs the
        // adapter holds four items.
        if (dialogList == null) {
            dialogList = new ArrayList<>();
        }
        items.addAll(dialogList);
        getAdapter().setItems(items);
        // The whole list is replaced and redrawn, so no item-level animation applies.
        getAdapter().notifyDataSetChanged();
    }
}
