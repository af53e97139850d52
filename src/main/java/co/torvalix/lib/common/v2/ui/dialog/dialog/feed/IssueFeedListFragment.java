/*
 * Lists issue feed items and delegates loading to whichever host implements Toggleable, looking
 * first at the parent fragment and then at the activity. setupViews creates the adapter holder and
 * attaches it to the list before the base setup runs. showMediaPage later hands each page's feed
 * data to that holder. The host's label serves as the current dialog hash, with an empty string
 * when there is no host or no label.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData;

import unnamed.AccountActionHost;
import unnamed.Toggleable;

/**
 * 课题Feed列表
 */
@StabilityInferred(parameters = 0)
public final class IssueFeedListFragment extends BaseMediaFeedListFragment {
    /**
     * Assigned in setupViews; showMediaPage throws if it runs before that.
     */
    public IssueDialogAdapterHolder adapterHolder;

    @Override
    public String getCurrentDialogHash() {
        String label;
        Toggleable findHostListener = findHostListener();
        return (findHostListener == null || (label = findHostListener.getLabel()) == null) ? "" : label;
    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IssueDialogAdapterHolder issueDialogAdapterHolder = this.adapterHolder = new IssueDialogAdapterHolder(this);
        RecyclerView rvList = getMBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        issueDialogAdapterHolder.attachRecyclerView(rvList);
        super.setupViews(view);
    }

    @Override
    public void showMediaPage(FeedMediaPageData feedMediaPageData) {
        // A null page is ignored.
        if (feedMediaPageData == null) {
            return;
        }
        IssueDialogAdapterHolder issueDialogAdapterHolder = this.adapterHolder;
        if (issueDialogAdapterHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterHolder");
            issueDialogAdapterHolder = null;
        }
        issueDialogAdapterHolder.setItems(feedMediaPageData.getFeedData());
    }

    @Override
    public void loadData(boolean isVisible) {
        Toggleable findHostListener = findHostListener();
        if (findHostListener != null) {
            findHostListener.setEnabled(isVisible);
        }
    }

    /**
     * The parent fragment wins when it is Toggleable; otherwise the activity is used if it is
     * Toggleable, else null is returned. requireActivity throws when the fragment is detached.
     */
    public final Toggleable findHostListener() {
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = null;
        AccountActionHost accountActionHost = (AccountActionHost) (parentFragment == null || !(parentFragment instanceof Toggleable) ? null : parentFragment);
        if (accountActionHost == null) {
            FragmentActivity requireActivity = requireActivity();
            accountActionHost = (AccountActionHost) (requireActivity != null && requireActivity instanceof Toggleable ? requireActivity : activity);
        }
        return (Toggleable) accountActionHost;
    }
}
