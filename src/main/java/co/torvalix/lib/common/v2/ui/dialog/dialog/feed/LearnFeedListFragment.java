/*
 * Shows the learn feed in a list and routes loading and navigation through a host that implements
 * ChatSettingsView, taken from the parent fragment or else the activity. setupViews builds the
 * adapter holder and attaches it to the list before the base setup, and each page from
 * showMediaPage goes to that holder. loadData asks the host to load the feed, and showMessage
 * opens the topic detail route for a topic hash with the host's subtitle. With no host, loading is
 * skipped and the hash and subtitle fall back to empty strings.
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
import unnamed.ChatSettingsView;

/**
 *
 * 学习列表
 */
@StabilityInferred(parameters = 0)
public final class LearnFeedListFragment extends BaseMediaFeedListFragment {
    /**
     * Created in setupViews; showMediaPage throws if it is called before that.
     */
    public IssueDialogAdapterHolder adapterHolder;
    @Override
    public void loadData(boolean isVisible) {
        // Without a ChatSettingsView host, the load request is dropped.
        ChatSettingsView chatSettingsView = findHostListener();
        if (chatSettingsView != null) {
            chatSettingsView.loadFeed(isVisible);
        }
    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IssueDialogAdapterHolder learnFeedAdapterHolder = this.adapterHolder = new IssueDialogAdapterHolder(this);
        RecyclerView rvList = getMBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        learnFeedAdapterHolder.attachRecyclerView(rvList);
        super.setupViews(view);
    }

    /**
     * The parent fragment is preferred over the activity. Returns null if neither implements
     * ChatSettingsView, and requireActivity throws if the fragment is not attached.
     */
    public final ChatSettingsView findHostListener() {
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = null;
        AccountActionHost accountActionHost = (AccountActionHost) (parentFragment == null || !(parentFragment instanceof ChatSettingsView) ? null : parentFragment);
        if (accountActionHost == null) {
            FragmentActivity requireActivity = requireActivity();
            accountActionHost = (AccountActionHost) (requireActivity != null && requireActivity instanceof ChatSettingsView ? requireActivity : activity);
        }
        return (ChatSettingsView) accountActionHost;
    }

    @Override
    public void showMediaPage(FeedMediaPageData feedMediaPageData) {
        // Null pages are ignored.
        if (feedMediaPageData == null) {
            return;
        }
        IssueDialogAdapterHolder learnFeedAdapterHolder = this.adapterHolder;
        if (learnFeedAdapterHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterHolder");
            learnFeedAdapterHolder = null;
        }
        learnFeedAdapterHolder.setItems(feedMediaPageData.getFeedData());
    }

    @Override
    public String getCurrentDialogHash() {
        String title;
        ChatSettingsView chatSettingsView = findHostListener();
        // Uses the host's feed key, or an empty string when there is no host or no key.
        return (chatSettingsView == null || (title = chatSettingsView.getFeedKey()) == null) ? "" : title;
    }

    @Override
    public void showMessage(String topicHash) {
        String str;
        Intrinsics.checkNotNullParameter(topicHash, "topicHash");
        ChatSettingsView chatSettingsView = findHostListener();
        // A missing host or a null subtitle sends an empty string instead.
        if (chatSettingsView == null || (str = chatSettingsView.getSubtitle()) == null) {
            str = "";
        }
        startRouterActivity(RouteIntents.INSTANCE.topicDetailIntent(topicHash, str));
    }
}
