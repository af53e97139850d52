/*
 * Shows the media feed for one issue, identified by text passed in the launch intent. verifyExtras
 * must run first: it stores the ENTER_TEXT extra, and both setEnabled and submitIssue throw when
 * that text was never set. After initialization, setEnabled(true) asks the view model to update or
 * load the issue feed for that text. The join button takes the view model's issue data, stamps it
 * with the text, saves it to DialogSkipCache and starts the dialog route.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedData;
import co.torvalix.lib.common.v2.databinding.M12ActivityIssueDetailBinding;
import co.torvalix.lib.common.v2.ui.base.RouteIntents;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.DialogSkipCache;
import unnamed.Toggleable;

/**
 *
 * 课题详情界面
 */
@StabilityInferred(parameters = 0)
@Route(path = "/v2_dialog/issue/a")
public final class IssueDialogListActivity extends Hilt_IssueDialogListActivity<M12ActivityIssueDetailBinding> implements Toggleable {
    /**
     * Set by verifyExtras and null until then.
     */
    public String enterText;
    /**
     * When true, an empty or missing ENTER_TEXT still passes verifyExtras.
     */
    public boolean allowEmptyText = true;

    @Override
    public String getFeedSource() {
        return getMediaFeedViewModel().getTopicFeedTag();
    }

    @Override
    public M12ActivityIssueDetailBinding getViewBinding() {
        M12ActivityIssueDetailBinding binding = M12ActivityIssueDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public boolean verifyExtras() {
        Intent intent = getIntent();
        String text = "";
        Bundle extras;
        String extraText;
        // No intent or no extras yields null, and a missing key yields ""; both cases end up as ""
        // in enterText.
        if (intent != null && (extras = intent.getExtras()) != null) {
            extraText = extras.getString("ENTER_TEXT", "");
        } else {
            extraText = null;
        }
        if (extraText != null) {
            text = extraText;
        }
        this.enterText = text;
        // With the default true, this returns true for any text, including ""; with false, ""
        // returns false.
        if (this.allowEmptyText) {
            return true;
        }
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void initialized() {
        super.initialized();
        // Triggers the first feed load, with isVisible true, once base initialization is done.
        setEnabled(true);
    }

    @Override
    public void setupViews() {
        M12ActivityIssueDetailBinding mBinding = getMBinding();
        mBinding.tvUserJoin.setOnClickListener(view -> onSubmitClick(IssueDialogListActivity.this, view));
        String label = getString(R.string.feed_issue_btn);
        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.feed_issue_btn)");
        // The button shows the string resource with "+ " in front of it.
        mBinding.tvUserJoin.setText("+ " + label);
    }

    public static final void onSubmitClick(IssueDialogListActivity issueDialogListActivity, View view) {
        Intrinsics.checkNotNullParameter(issueDialogListActivity, "this$0");
        issueDialogListActivity.submitIssue();
    }

    public final void submitIssue() {
        IssueFeedData issueFeedData = getMediaFeedViewModel().getTopic2();
        // Nothing happens until the view model has issue data.
        if (issueFeedData == null) {
            return;
        }
        String text = this.enterText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            text = null;
        }
        // The issue data object itself is modified before caching, so its hash becomes enterText.
        issueFeedData.setHash(text);
        DialogSkipCache.INSTANCE.saveIssueCreate(issueFeedData);
        startRouterActivity(RouteIntents.INSTANCE.createDialogIntent());
    }

    @Override
    public void setEnabled(boolean isVisible) {
        MediaFeedViewModel mediaFeedViewModel = getMediaFeedViewModel();
        String text = this.enterText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            text = null;
        }
        mediaFeedViewModel.updateOrLoadIssueFeed(isVisible, text);
    }

    @Override
    public void setCommentVisible(boolean isVisible) {
        View view = getMBinding().viewCommentInput;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.viewCommentInput");
        // GONE rather than INVISIBLE, so a hidden input also gives up its layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getLabel() {
        // The label is the topic feed tag, the same value as getFeedSource.
        return getFeedSource();
    }
}
