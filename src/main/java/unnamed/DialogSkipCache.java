/*
 * Keeps the state of the dialog being created in the session runtime cache under fixed string
 * keys. The create key holds whichever value was written last: a language String, issue data or
 * topic data. Each getter returns the value only when it has the expected type. Dialog status is
 * split over a hash key and a detail key that are written and cleared together, so a stored status
 * is returned only for the dialog it was saved for. The clear methods store null, and the getters
 * treat null as absent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData;
import co.torvalix.lib.common.v2.bean.dialog.CreateIssueDialogData;
import co.torvalix.lib.common.v2.bean.dialog.CreateTopicDialogData;
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedData;
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData;
import co.torvalix.lib.common.v2.bean.dialog.SuperSimpleDialogNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse;
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage;

public final class DialogSkipCache{
    /**
     * Every member is static, so this instance carries no state.
     */
    public static final DialogSkipCache INSTANCE = new DialogSkipCache();

    public static String getCreateDialogHash() {
        Object value = AppGlobals.Session.getRuntimeCache().get("DialogSkipAction_CREATE_TAG");
        // The create key has three writers, so a value comes back here only if saveCreateLang
        // wrote last.
        if (value != null && value instanceof String)
            return (String)value;
        return null;
    }

    public static CreateTopicDialogData getCreateTopicData() {
        Object value = AppGlobals.Session.getRuntimeCache().get("DialogSkipAction_CREATE_TAG");
        // Returns null when the create key last received a language String or issue data instead
        // of topic data.
        return (value != null && value instanceof CreateTopicDialogData) ? (CreateTopicDialogData)value : null;
    }

    public static SuperSimpleDialogNetResponse getCreateResult() {
        Object data = AppGlobals.Session.getRuntimeCache().get("DialogSkipAction_CREATE_RESULT_TAG");
        return (data != null && data instanceof SuperSimpleDialogNetResponse) ? (SuperSimpleDialogNetResponse)data : null;
    }

    public static LocalDialogStatusData getDialogStatus(String dialogHash) {
        Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
        // An empty hash returns null before the cache is read.
        if (TextUtils.isEmpty(dialogHash))
            return null;

        Object hashValue = AppGlobals.Session.getRuntimeCache().get("DialogSkipAction_STATUS_HASH_TAG");
        // The stored detail belongs to one dialog hash. For example, if status was saved for "a",
        // a request for "b" gets null even though a detail exists.
        if (!Intrinsics.areEqual(dialogHash, (hashValue != null && hashValue instanceof String) ? (String)hashValue : null))
            return null;

        Object detailValue = AppGlobals.Session.getRuntimeCache().get("DialogSkipAction_STATUS_DETAIL_TAG");
        return (detailValue != null && detailValue instanceof LocalDialogStatusData) ? (LocalDialogStatusData)detailValue : null;
    }

    public static void saveIssueCreate(IssueFeedData issueData) {
        Intrinsics.checkNotNullParameter(issueData, "issueData");
        // Issue data missing a language or hash is ignored, which leaves the previous create value
        // in place.
        if (TextUtils.isEmpty(issueData.getLang()) || TextUtils.isEmpty(issueData.getHash()))
            return;

        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_TAG", new CreateIssueDialogData(
                issueData.getLang(),
                (issueData.getHash()==null) ? "" : issueData.getHash(),
                issueData.getTitle()
        )));
    }

    public static void saveCreateLang(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_TAG", lang));
    }

    public static void saveTopicCreate(String lang, TopicNetResponse topicData) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(topicData, "topicData");
        // A null emoji is stored as "" so the topic data always carries a string.
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_TAG", new CreateTopicDialogData(
                lang,
                topicData.getHash(),
                topicData.getTitle(),
                (topicData.getEmoji()==null)? "" : topicData.getEmoji()
        )));
    }

    public static void saveCreateResult(String dialogHash, LocalCreateDialogData data) {
        Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
        Intrinsics.checkNotNullParameter(data, "data");
        SuperSimpleDialogNetResponse returnData = new SuperSimpleDialogNetResponse(dialogHash);
        returnData.setMediaType(data.getMediaType());
        returnData.setImgThumb(data.getVideoCoverUri());
        // The title is built from the word tokens of the first sentence. CJK words are joined
        // directly, while other words each get a following space. For example, tokens "Hi" and
        // "there" give "Hi there ", with a trailing space.
        if(data.getSentenceList().size() > 0){
            boolean isCJK = DialogDataManage.INSTANCE.isCjkLanguage(data.getMediaLang());
            StringBuffer word = new StringBuffer();
            for(TorvalixDialogWordData wordItem : ((TorvalixDialogSentenceData) data.getSentenceList().get(0)).getWordTokens()){
                word.append(wordItem.getWord());
                if(!isCJK){
                    word.append(" ");
                }
            }
            returnData.setTitle(word.toString());
        }

        returnData.setLocalMediaFlag(true);
        CreateTopicDialogData localTopicData = data.getTopicData();
        // With no topic, or a topic without a hash, the local topic hash becomes "".
        returnData.setLocalTopicHash((localTopicData== null || localTopicData.getTopicHash() == null) ? "" : localTopicData.getTopicHash());
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_RESULT_TAG", returnData));
    }

    public static void saveDialogStatus(String dialogHash, LocalDialogStatusData data) {
        Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
        // A null status is skipped, so any status saved earlier stays readable.
        if (data != null) {
            // The hash and the detail must be written together so that getDialogStatus can pair
            // them.
            AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_STATUS_HASH_TAG", dialogHash));
            AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_STATUS_DETAIL_TAG", data));
        }
    }

    public static void clearCreate() {
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_TAG", null));

    }

    public static void clearCreateResult() {
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_CREATE_RESULT_TAG", null));
    }

    public static void clearDialogStatus() {
        // Both keys are cleared so that a hash cannot outlive its detail.
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_STATUS_HASH_TAG", null));
        AppGlobals.Session.getRuntimeCache().put(new kotlin.Pair<>("DialogSkipAction_STATUS_DETAIL_TAG", null));
    }
}
