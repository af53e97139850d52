package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.FeedUserDialogInfoData;

import com.drakeet.multitype.ItemViewDelegate;

/**
 * The inner list of a user's-dialogs row (UserDialogViewHolder): the user's dialogs, each shown by
 * SimpleDialogUserAdapter, reporting to the row.
 */
public final class UserDialogAdapterHelper extends FeedAdapterHelper {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public UserDialogAdapterHelper(FeedItemCallback feedItemCallback) {
        super();
        // SimpleDialogUserAdapter binds any SimpleDialogNetResponse; the row's items are its subclass.
        getAdapter().register(FeedUserDialogInfoData.class, (ItemViewDelegate) new SimpleDialogUserAdapter(feedItemCallback));
    }
}
