/*
 * Feeds the subtitle screen's list with one mixed list built from a LocalDialogDetail: creator
 * info, each sentence, a tag row, comments, the playlist, recommended dialogs and a bottom spacer.
 * The constructor registers a delegate for every row type, and bindDetail rebuilds the whole list
 * on each call. A single SentenceObservable, shared with the sentence delegate, carries playback
 * progress, the playing item and translation visibility to the sentence rows without rebuilding
 * the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.BottomHeight;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentText;
import co.torvalix.lib.common.v2.bean.dialog.CommentVideo;
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron;
import co.torvalix.lib.common.v2.bean.dialog.DialogCard;
import co.torvalix.lib.common.v2.bean.dialog.DialogCardRecommend;
import co.torvalix.lib.common.v2.bean.dialog.EmptyComment;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTransLangData;
import co.torvalix.lib.common.v2.bean.dialog.PlayList;
import co.torvalix.lib.common.v2.bean.dialog.RecommendTitle;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.CreatorItemDelegate;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.DialogRecommendDelegate;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.EmptyCommentItemDelegate;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.TextCommentItemDelegate;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.VideoCommentItemDelegate;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.DialogTagsItemDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 字幕列表
 */
public final class DialogSentenceAdapter extends BaseAdapterHolder {
    /**
     * Used only as the log tag in setWordProgress.
     */
    public final String tag;
    /**
     * Created once and kept for the adapter's life; its observers are cleared on every bindDetail.
     */
    public final SentenceObservable observable;

    /**
     * The tag row is registered under the raw ArrayList class because bindDetail adds the whole
     * tag collection as one item. Every other row is registered under the class of the item it
     * draws.
     */
    public DialogSentenceAdapter(SentenceClickListener sentenceClickListener) {
        super();
        this.tag = "DialogSentenceAdapterHolder";
        this.observable = new SentenceObservable();
        // 创作者信息
        getAdapter().register(CreatorAndPatron.class, new CreatorItemDelegate(sentenceClickListener));
        // 字幕
        getAdapter().register(TorvalixDialogSentenceData.class, new DialogSentenceDelegate(sentenceClickListener, this.observable));
        // 标签
        getAdapter().register((Class) ArrayList.class, new DialogTagsItemDelegate(R.string.dialog_label_tag, sentenceClickListener));
        // 文本评论
        getAdapter().register(CommentText.class, new TextCommentItemDelegate(sentenceClickListener));
        // 视频评论
        getAdapter().register(CommentVideo.class, new VideoCommentItemDelegate(sentenceClickListener));
        // 空评论
        getAdapter().register(EmptyComment.class, new EmptyCommentItemDelegate(sentenceClickListener));
        // 播放列表
        getAdapter().register(PlayList.class, new PlayListDelegate(sentenceClickListener, true));
        // 推荐标题
        getAdapter().register(RecommendTitle.class, new RecommendTitleDelegate());
        // 推荐对话
        getAdapter().register((Class) DialogCardRecommend.class, new DialogRecommendDelegate(sentenceClickListener));
        // 最底部
        getAdapter().register(BottomHeight.class, new BottomHeightAdapter());
    }

    /*
    混合数组:
    - CreatorAndPatron: 创作者信息
    - TorvalixDialogSentenceData: 字幕
    - 标签列表
    - CommentText: 文本评论
    - CommentVideo: 视频评论
    - EmptyComment: 空评论
    - PlayList: 播放列表
    - RecommendTitle + DialogCardRecommend: 推荐对话
    - BottomHeight
    */
    public final void bindDetail(LocalDialogDetail data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ArrayList<TorvalixDialogSentenceData> sentenceTorvalixData = data.getSentenceList();
        LocalDialogTransLangData transLangData = data.getTransLangData();
        PlayList playList = data.getPlayList();
        ArrayList<DialogCardRecommend> recommendList = data.getRecommendList();
        UserInfoNetResponse creatorUserInfo = data.getCreatorUser();
        CommentText commentText = data.commentText();
        CommentVideo commentVideo = data.commentVideo();
        // All observers are removed before the rebuild. Because this observable goes to
        // DialogSentenceDelegate, progress, playing and translation updates reach only observers
        // added after this point.
        this.observable.deleteObservers();
        List items = new ArrayList();
        // The creator row is left out on a preview page or when no creator is known. Its flag is
        // true when the creator's hash equals the session user's hash. The patron is null whenever
        // allData or its info is null.
        if (!data.isPreViewPage() && creatorUserInfo != null) {
            CreatorAndPatron creatorAndPatron = new CreatorAndPatron(creatorUserInfo,
                    Intrinsics.areEqual(creatorUserInfo.getHash(), AppGlobals.Session.getUserPre().getUserHash()),
                    data.getAllData() != null && data.getAllData().getInfo() != null
                            ? data.getAllData().getInfo().getPatron() : null,
                    data.getAllData(), transLangData);
            items.add(creatorAndPatron);
        }
        // Each sentence becomes its own row, in list order; a null sentence list would make addAll
        // throw.
        items.addAll(sentenceTorvalixData);
        Collection tagList = data.getAllData() != null && data.getAllData().getInfo() != null
                ? data.getAllData().getInfo().getTagList() : null;
        // A missing or empty tag list adds no row.
        if (tagList != null && !tagList.isEmpty()) {
            items.add(tagList);
        }
        // A preview page gets only sentences and tags; every row added inside this block is
        // skipped.
        if (!data.isPreViewPage()) {
            if (commentText != null) {
                items.add(commentText);
            }

            if (commentVideo != null) {
                items.add(commentVideo);
            }

            // Text and video comments can both appear; EmptyComment is added only when neither
            // exists.
            if (commentText == null && commentVideo == null) {
                EmptyComment emptyComment = data.emptyComment();
                items.add(emptyComment);
            }

            // Each card is flagged current when its hash equals this dialog's hash, so the card
            // for this dialog is marked and every other card is unmarked. The flag is written into
            // the card objects held by the playlist.
            if (playList != null && !playList.getList().isEmpty()) {
                Iterator cardIterator = playList.getList().iterator();

                boolean isCurrent;
                while (cardIterator.hasNext()) {
                    DialogCard playData = (DialogCard) cardIterator.next();
                    isCurrent = Intrinsics.areEqual(playData.getHash(), data.getDialogHash());
                    playData.setCurrent(isCurrent);
                }

                items.add(playList);
            }

            // The title row is added only when there is at least one recommendation, and every
            // recommended card follows it.
            if (recommendList.size() > 0) {
                RecommendTitle title = new RecommendTitle(R.string.ui_recommend);
                items.add(title);
                items.addAll(recommendList);
            }
        }

        // The spacer of 100 is appended only when some other row exists. For example, a preview
        // page with no sentences and no tags yields an empty list rather than a lone spacer.
        if (items.size() > 0) {
            items.add(new BottomHeight(100));
        }
        // The new list replaces all previous rows and is then announced as changed.
        getAdapter().setItems(items);
        notifyDataChanged();
    }

    public final void setWordProgress(float progress) {
        // Logs each progress value at error level under tag before forwarding it, so the value is
        // logged even when no observer is registered.
        Logger logger = Logger.instance;
        String logTag = this.tag;
        String message = "mWordHolderList 2 " + progress;
        logger.error(logTag, message);
        this.observable.updateProgress(progress);
    }

    public final void updatePlaying(LocalDialogPlayingData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Like setTranslationVisible, this only forwards to the observable and never touches the
        // item list.
        this.observable.updatePlaying(data);
    }

    public final void setTranslationVisible(boolean visible) {
        this.observable.setTranslationVisible(visible);
    }
}
