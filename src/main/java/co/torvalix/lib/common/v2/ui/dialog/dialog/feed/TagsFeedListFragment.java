/*
 * Shows a tag's media feed and relies on a host implementing FeedListProvider for the data it
 * cannot supply itself. The host's feedSource serves as the current dialog hash, loadData asks the
 * host to update or load the list, and showMessage opens topic detail with the host's language.
 * setupViews creates the adapter holder and attaches it to the RecyclerView before the base setup,
 * and showMediaPage passes each page's feed data to that holder. Every host lookup repeats the
 * search through the parent fragment and the activity instead of caching the result.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData;
import co.torvalix.lib.common.v2.ui.base.RouteIntents;

import unnamed.AccountActionHost;
import unnamed.FeedListProvider;

/**
 *
 * 标签列表
 */
@StabilityInferred(parameters = 0)
public final class TagsFeedListFragment extends BaseMediaFeedListFragment {
    /**
     * Assigned in setupViews and read by showMediaPage, which throws while it is still null.
     */
    public IssueDialogAdapterHolder adapterHolder;

    @Override
    public String getCurrentDialogHash() {
        FeedListProvider findHostListener = findHostListener();
        // A missing host or a null feedSource gives "".
        String hash = findHostListener != null ? findHostListener.feedSource() : null;
        return hash == null ? "" : hash;
    }

    @Override
    public void loadData(boolean isVisible) {
        FeedListProvider findHostListener = findHostListener();
        // Without a FeedListProvider, the load request is dropped.
        if (findHostListener != null) {
            findHostListener.onUpdateOrLoadListData(isVisible);
        }
    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IssueDialogAdapterHolder tagFeedAdapterHolder = this.adapterHolder = new IssueDialogAdapterHolder(this);
        RecyclerView rvList = getMBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        tagFeedAdapterHolder.attachRecyclerView(rvList);
        super.setupViews(view);
    }

    /**
     * Checks the parent fragment first, then the activity, and returns null if neither is a
     * FeedListProvider. requireActivity throws when the fragment is not attached.
     */
    public final FeedListProvider findHostListener() {
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = null;
        // When the parent fragment implements FeedListProvider, it is used even if the activity
        // does too.
        AccountActionHost accountActionHost = (AccountActionHost) (parentFragment == null || !(parentFragment instanceof FeedListProvider) ? null : parentFragment);
        if (accountActionHost == null) {
            FragmentActivity requireActivity = requireActivity();
            accountActionHost = (AccountActionHost) (requireActivity != null && requireActivity instanceof FeedListProvider ? requireActivity : activity);
        }
        return (FeedListProvider) accountActionHost;
    }

    @Override
    public void showMediaPage(FeedMediaPageData feedMediaPageData) {
        if (feedMediaPageData == null) {
            // Null pages are skipped without touching the list.
            return;
        }
        IssueDialogAdapterHolder tagFeedAdapterHolder = this.adapterHolder;
        if (tagFeedAdapterHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterHolder");
            tagFeedAdapterHolder = null;
        }
        tagFeedAdapterHolder.setItems(feedMediaPageData.getFeedData());
    }

    @Override
    public void showMessage(String topicHash) {
        String str;
        Intrinsics.checkNotNullParameter(topicHash, "topicHash");
        FeedListProvider findHostListener = findHostListener();
        // The tag's language goes with the topic hash, or an empty string when there is no host or
        // no language.
        if (findHostListener == null || (str = findHostListener.lang()) == null) {
            str = "";
        }
        // The route intent is built from the topic hash and the language, which may be "".
        startRouterActivity(RouteIntents.INSTANCE.topicDetailIntent(topicHash, str));
    }
}
