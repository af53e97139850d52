/*
 * Binds one issue feed item into a list row. It sets a background image, applies an optional text
 * color to the title, detail and user count, and shows or hides the description. It also shows the
 * replier count and passes the repliers' hashes to a nested user list. Because holders are
 * recycled, every bind resets each view it touches, so no state from an earlier item remains.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedData;
import co.torvalix.lib.common.v2.databinding.M12ItemIssueDetailBinding;
import co.torvalix.lib.common.v2.view.FoldingTextView;

import java.util.ArrayList;
import java.util.Arrays;

public final class IssueDetailViewHolder extends RecyclerView.ViewHolder {

    public final M12ItemIssueDetailBinding binding;
    public UserListAdapter userAdapter;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultDetailColors;
    private final ColorStateList defaultUserCountColors;

    public IssueDetailViewHolder(M12ItemIssueDetailBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Captured before any bind sets a color, so these are the layout's own colors, which are
        // restored later when an item has no color.
        this.defaultTitleColors = binding.tvTitle.getTextColors();
        this.defaultDetailColors = binding.tvDetail.getTextColors();
        this.defaultUserCountColors = binding.tvUserCount.getTextColors();
        // One adapter is created per holder and attached to rvUserList once; later binds only
        // replace its user hashes.
        UserListAdapter adapter = new UserListAdapter();
        this.userAdapter = adapter;
        RecyclerView rvUserList = binding.rvUserList;
        Intrinsics.checkNotNullExpressionValue(rvUserList, "binding.rvUserList");
        adapter.attachTo(rvUserList);
    }

    public final void bind(IssueFeedData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FoldingTextView tvDetail = this.binding.tvDetail;
        // Clears the folding view's text and sets its ellipsis, fold and unfold labels on every
        // bind. The fold line limit is set to 200.
        tvDetail.clearText();
        tvDetail.setText4Ellipsis("");
        tvDetail.setText4Fold("\n ...");
        tvDetail.setText4Unfold("");
        tvDetail.setMaxFoldLine(200);
        // A null background becomes an empty string before the URL lookup. If the resulting URL is
        // empty, the built-in m12_back_issue drawable is shown and nothing is loaded.
        String fileUrl = AppUrls.INSTANCE.getFileUrl(item.getBkg() == null ? "" : item.getBkg());
        if (TextUtils.isEmpty(fileUrl)) {
            this.binding.ivImg.setImageResource(R.drawable.m12_back_issue);
        } else {
            ImageLoader.INSTANCE.load(this.binding.getRoot().getContext(), this.binding.ivImg, 2, fileUrl);
        }
        String textColor = item.getTextColor();
        // With no color set, the three views go back to their layout colors.
        if (!TextUtils.isEmpty(textColor)) {
            Intrinsics.checkNotNull(textColor);
            // Adds a leading # when it is missing, so "FF0000" becomes "#FF0000" for
            // Color.parseColor. A string parseColor cannot read throws IllegalArgumentException.
            if (!StringsKt.startsWith(textColor, "#", false)) {
                textColor = "#" + textColor;
            }
            this.binding.tvTitle.setTextColor(Color.parseColor(textColor));
            this.binding.tvDetail.setTextColor(Color.parseColor(textColor));
            this.binding.tvUserCount.setTextColor(Color.parseColor(textColor));
        } else {
            this.binding.tvTitle.setTextColor(this.defaultTitleColors);
            this.binding.tvDetail.setTextColor(this.defaultDetailColors);
            this.binding.tvUserCount.setTextColor(this.defaultUserCountColors);
        }
        this.binding.tvTitle.setText(item.getTitle());
        TextView textView = this.binding.tvDetail;
        String descr = item.getDescr();
        // A null description is shown as empty text.
        if (descr == null) {
            descr = "";
        }
        textView.setText(descr);
        FoldingTextView tvDetail2 = this.binding.tvDetail;
        Intrinsics.checkNotNullExpressionValue(tvDetail2, "tvDetail");
        // The detail view is gone when the description is null or empty, and visible otherwise.
        ActionExtendKt.setVisibleOrGone(tvDetail2, !TextUtils.isEmpty(item.getDescr()));
        // With zero repliers, the "none" text is shown and the user list is emptied.
        if (item.getRepliers() == 0) {
            binding.tvUserCount.setText(binding.getRoot().getContext().getString(R.string.feed_issue_guide_none));
            this.userAdapter.setUserHashes(new ArrayList<>());
        } else {
            TextView textView2 = binding.tvUserCount;
            String string = binding.getRoot().getContext().getString(R.string.feed_issue_guide);
            Intrinsics.checkNotNullExpressionValue(string, "root.context.getString(R.string.feed_issue_guide)");
            // Fills the single format argument of feed_issue_guide with the replier count, e.g. 3
            // repliers give that string with 3 in place.
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(item.getRepliers())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView2.setText(format);
            UserListAdapter adapter = this.userAdapter;
            ArrayList<String> replierHashes = item.getReplierHashes();
            // A null hash list becomes an empty list, so the adapter always receives a non-null
            // list.
            if (replierHashes == null) {
                replierHashes = new ArrayList<>();
            }
            adapter.setUserHashes(replierHashes);
        }
    }
}
