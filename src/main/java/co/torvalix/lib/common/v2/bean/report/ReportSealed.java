/*
 * Serializable set of things a user can report, as four final variants that each hold one non-null
 * subject: an Account's user, a CaptainCall's nested ReportCaptainCallSealed, a Comment's
 * CommentNetData and a DialogOrReadAfter's ShareDialogCommonSkipData feed. Every variant calls the
 * marker constructor with null, which forwards to the private no-arg constructor. Consumers tell
 * the variants apart by type. For CaptainCall they must then check the nested value's type as
 * well, since it is itself a CallOver or an OrderDetail.
 */
package co.torvalix.lib.common.v2.bean.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;

import java.io.Serializable;


@StabilityInferred(parameters = 0)
public abstract class ReportSealed implements Serializable {
    public static final int $stable = 0;

    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public ReportSealed(DefaultConstructorMarker marker) {
        this();
    }

    private ReportSealed() {

    }

    @StabilityInferred(parameters = 0)
    public static final class Account extends ReportSealed {
        public static final int $stable = 8;

        private final UserInfoNetResponse user;

        public final UserInfoNetResponse getUser() {
            return user;
        }

        public Account(UserInfoNetResponse user) {
            super(null);
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }


    }



    @StabilityInferred(parameters = 0)
    public static final class CaptainCall extends ReportSealed {
        public static final int $stable = 0;

        private final ReportCaptainCallSealed reportCaptainCallSealed;

        /**
         * Nesting the captain-call report here gives a two-level shape, e.g. new CaptainCall(new
         * ReportCaptainCallSealed.OrderDetail(info)), so a report of a call detail is still a
         * ReportSealed.
         */
        public CaptainCall(ReportCaptainCallSealed reportCaptainCallSealed) {
            super(null);
            Intrinsics.checkNotNullParameter(reportCaptainCallSealed, "reportCaptainCallSealed");
            this.reportCaptainCallSealed = reportCaptainCallSealed;
        }

        public final ReportCaptainCallSealed getReportCaptainCallSealed() {
            return reportCaptainCallSealed;
        }
    }



    @StabilityInferred(parameters = 0)
    public static final class Comment extends ReportSealed{
        public static final int $stable = 8;

        public final CommentNetData getCommentNetData() {
            return commentNetData;
        }

        private final CommentNetData commentNetData;

        public Comment(CommentNetData commentNetData) {
            super(null);
            Intrinsics.checkNotNullParameter(commentNetData, "commentNetData");
            this.commentNetData = commentNetData;
        }

    }





    @StabilityInferred(parameters = 0)
    public static final class DialogOrReadAfter extends ReportSealed{
        public static final int $stable = 8;

        public final ShareDialogCommonSkipData getFeed() {
            return feed;
        }

        private final ShareDialogCommonSkipData feed;

        /**
         * Like the other variants' constructors, this throws on a null feed before storing it, so
         * getFeed never returns null.
         */
        public DialogOrReadAfter(ShareDialogCommonSkipData feed) {
            super(null);
            Intrinsics.checkNotNullParameter(feed, "feed");
            this.feed = feed;
        }

    }

}
