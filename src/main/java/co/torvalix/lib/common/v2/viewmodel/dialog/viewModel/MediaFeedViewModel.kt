/*
 * Keeps the paged feeds of several screens in one map keyed by a feed tag (fixed tags for the
 * tags, topic and learn feeds, and a derived tag per language) and exposes it through
 * pageMapLiveData. Each load method picks a nextTrail, which is empty for a first page and the
 * stored one for a later page. It then calls a feed repository through launchNetRequest, wraps the
 * results as FeedNetResponse items and hands them to updateFeedPageData, which replaces or appends
 * a page and re-posts the map. Other methods edit entries in place (follow flags, comments,
 * presented state, cached like and count values) and re-post the same map so observers redraw.
 * syncDialogStatus has to run before applyCachedDialogStatus, because it records the dialog and
 * tag that the latter restores from DialogSkipCache.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.NetListData
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData
import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.bean.dialog.IssueDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData
import co.torvalix.lib.common.v2.bean.dialog.SimpleCommentNetData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.repository.dialog.DialogFeedRepository
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.CommonRepository
import unnamed.DialogRepository
import unnamed.DialogSkipCache
import unnamed.ChunkedLogger
import unnamed.TagsRepository
import unnamed.UserRepository
import co.torvalix.lib.common.v2.bean.dialog.WordsNudge

/**
 * All network work goes through launchNetRequest from BaseNetViewModel. Page state changes only in
 * the success and error blocks passed to it, or in the synchronous edit methods below.
 */
class MediaFeedViewModel(
    private val feedRepository: DialogFeedRepository,
    private val dialogRepository: DialogRepository,
    private val userRepository: UserRepository,
    private val commentRepository: CommentRepository,
    private val commonCommentRepository: CommonRepository,
    private val tagsRepository: TagsRepository,
) : BaseNetViewModel() {

    /**
     * Tag passed to ChunkedLogger for the page-update traces.
     */
    private val logTag: String = "MediaFeedViewModel"

    /**
     * This starts with an empty map so value is never null until cleared. updateOrLoadLangFeed
     * relies on that with !!. The same instance is mutated and re-posted, so observers receive one
     * shared object.
     */
    private val pageMap: MutableLiveData<HashMap<String, FeedMediaPageData>> =
        MutableLiveData<HashMap<String, FeedMediaPageData>>().apply {
            value = HashMap<String, FeedMediaPageData>()
        }

    val pageMapLiveData: LiveData<HashMap<String, FeedMediaPageData>> = pageMap

    /**
     * Posts a new empty map rather than clearing the current one. Since postValue is applied later
     * on the main thread, pageMap.value still returns the old map until then.
     */
    fun clearPageMap() {
        pageMap.postValue(hashMapOf())
    }

    //notify words nudge
    private val wordsNudge = MutableLiveData<WordsNudge?>()
    /**
     * Posted from every successful language-feed response, so a response without a nudge posts
     * null and replaces the previous one.
     */
    val wordsNudgeLiveData: LiveData<WordsNudge?> = wordsNudge

    /**
     * Reports comment submission progress: makeResponseChangeData(false, true) when a submit
     * starts, (true, false) with response set to RESPONSE_COMMENT on success, and (false, false)
     * when the upload or the request fails. It is assigned with value, not posted, and LiveData
     * allows that only on the main thread.
     */
    private val responseChange = MutableLiveData<ResponseChangeData<String>?>()
    val responseChangeLiveData: LiveData<ResponseChangeData<String>?> = responseChange

    //dialog last synced from a feed, its cached status is applied back later
    private var lastDialogHash = ""
    private var lastFeedTag = ""

    /**
     * Fixed keys into pageMap and reloaders for the three non-language feeds. They are getters, so
     * each read returns the same constant text.
     */
    val tagsFeedTag get() = "FEED_TAG_TAGS"
    val topicFeedTag get() = "FEED_TAG_TOPIC"
    val learnFeedTag get() = "FEED_TAG_LEARN"

    //loading state per language feed tag
    private var loadingLangMap = hashMapOf<String, Boolean>()

    /**
     * Sets followedByMe on the user of every kind 20 entry in one tagged page whose hash matches.
     * It then marks the runtime cache dirty and re-posts the map. Nothing happens when the tag or
     * hash is empty, the page is absent or no entry matched. followUser calls it with the new
     * state after the request succeeds.
     */
    private fun updateUserFollowed(userHash: String?, isFollowed: Int, tag: String?) {

        if (TextUtils.isEmpty(tag)) return
        if (TextUtils.isEmpty(userHash)) return
        val pageMapData = pageMap.value ?: return
        val pageData = pageMapData[tag] ?: return
        var modified = false
        for (feed in pageData.feedData) {
            if (feed.kind != 20 && feed.kind != 30) continue
            if (feed.kind == 20) {
                val dialogByUser = feed.dialogByUser ?: continue
                val user = dialogByUser.user ?: continue
                if (user.hash != userHash) continue
                user.followedByMe = isFollowed
                modified = true
            }
        }
        if (!modified) return
        pageMapData[tag!!] = pageData
        AppGlobals.runtimeCache.dirty = true
        pageMap.postValue(pageMapData)
    }

    /**
     * Registers each received entry with FeedWatchedManage. Kind 11 and kind 21 entries are
     * registered per dialog by hash and language. Kind 20 entries are registered by user hash and
     * the page language, or an empty string when the language is null. Other kinds, and entries
     * missing a nested part, are skipped; the loop runs inside tryCatchFinally.
     */
    private fun appendPreviewData(data: ArrayList<FeedNetResponse>, pageLang: String?) {
        tryCatchFinally {

            for (feed in data) {
                val feedKind = feed.kind
                if (feedKind == 11) {
                    val dialogPack = feed.dialogPack ?: continue
                    val dialogInfo = dialogPack.info ?: continue
                    FeedWatchedManage.putDialogData(dialogInfo.hash, dialogInfo.lang)
                } else if (feedKind == 20) {
                    val dialogByUser = feed.dialogByUser ?: continue
                    val user = dialogByUser.user ?: continue
                    FeedWatchedManage.putThreadData(user.hash, pageLang ?: "")
                } else if (feedKind == 21) {
                    val dialogByLearners = feed.dialogByLearners ?: continue
                    val dialogInfoList = dialogByLearners.list ?: continue
                    for (dialog in dialogInfoList)
                        FeedWatchedManage.putDialogData(dialog.hash, dialog.lang)
                }
            }
        }
    }

    @Synchronized
    private fun updateFeedPageData(
        feedTag: String,
        feedData: NetListData<FeedNetResponse>?,
        isFirstPage: Boolean,
    ) {
        ChunkedLogger.error(logTag, "updateFeedPageData  1  ${feedData?.list?.size}")
        val pageMapData = pageMap.value ?: return
        ChunkedLogger.error(
            logTag, "updateFeedPageData  2 {feedData?.list?.size}"
        )
        var pageData = pageMapData[feedTag]
        if (pageData == null) {
            pageData = FeedMediaPageData(feedTag)
        }
        // Clearing happens before the loop because bindCommentUsers fills userMap from this batch,
        // so a replaced page starts with only its own users.
        if (isFirstPage) {
            pageData.feedData.clear()
            pageData.userMap.clear()
        }
        val feedList = feedData?.list ?: ArrayList()
        for (feed in feedList) {
            if (feed.kind == 11) {
                val dialogHash = feed.dialogPack?.info?.hash ?: ""
                val commentList = feed.dialogPack?.commentList
                bindCommentUsers(pageData, dialogHash, commentList, feed.dialogPack?.userList)
            } else if (feed.kind == 1 && isFirstPage) {
                val study = feed.header?.study
                study?.lang = feedTag
                AppGlobals.runtimeCache.saveStudyLang(feedTag, study)
            }
        }
        pageData.feedData.addAll(feedList)
        appendPreviewData(feedList, feedTag)

        //nextTrail and append logic
        pageData.nextTrail = feedData?.nextTrail ?: ""
        // Needed for a page created above; for an existing page this stores the same object again.
        pageMapData[feedTag] = pageData
        ChunkedLogger.error(
            logTag, "updateFeedPageData  3 ${feedTag}"
        )
        ChunkedLogger.error(
            logTag, "updateFeedPageData  4 ${pageData}"
        )
        // postValue can be called from any thread. Several posts before the main thread runs
        // deliver only the last value.
        pageMap.postValue(pageMapData)
    }

    /**
     * Builds topic page items. On a first page, a kind 41 entry carrying the topic goes first,
     * which is the entry getTopic2 reads at index 0. It is followed by one kind 11 entry per
     * dialog pack, all stored under topicFeedTag. Null data with isFirstPage true empties the
     * topic page.
     */
    private fun updateIssueFeed(
        data: IssueDetailNetResponse?,
        isFirstPage: Boolean,
    ) {
        val issue = data?.topic
        val feedListData = ArrayList<FeedNetResponse>()
        if (isFirstPage) {
            if (issue != null) {
                val topicFeedResponse =
                    FeedNetResponse(41).apply { this.topic = issue }
                feedListData.add(topicFeedResponse)
            }
        }
        data?.list?.forEach { dialogPackData ->
            val feed = FeedNetResponse(11).apply {
                this.dialogPack = dialogPackData
            }
            feedListData.add(feed)
        }
        val netList = NetListData(feedListData, data?.nextTrail)
        updateFeedPageData(topicFeedTag, netList, isFirstPage)
    }


    /**
     * Wraps each dialog pack as a kind 11 entry and stores the batch under learnFeedTag, with no
     * header entry. Null data gives an empty batch.
     */
    private fun updateLearnFeed(
        data: NetListData<DialogPackFeedData>?,
        isFirstPage: Boolean,
    ) {
        val feedListData = ArrayList<FeedNetResponse>()
        data?.list?.forEach { dialogPackData ->
            val feed = FeedNetResponse(11).apply {
                this.dialogPack = dialogPackData
            }
            feedListData.add(feed)
        }
        val netList = NetListData(feedListData, data?.nextTrail)
        updateFeedPageData(learnFeedTag, netList, isFirstPage)
    }


    /**
     * Wraps entries the same way as updateLearnFeed but stores them under tagsFeedTag. Replace or
     * append is decided from the response's nextTrail, not by the caller: a nextTrail of abc or
     * null replaces the page, and only an exact empty string appends.
     */
    fun updateTagsFeed(
        data: NetListData<DialogPackFeedData>?,
        isFirstPage: Boolean,
    ) {
        val feedListData = ArrayList<FeedNetResponse>()
        data?.list?.forEach { dialogPackData ->
            val feed = FeedNetResponse(11).apply {
                this.dialogPack = dialogPackData
            }
            feedListData.add(feed)
        }
        val netList = NetListData(feedListData, data?.nextTrail)
        updateFeedPageData(tagsFeedTag, netList, data?.nextTrail != "")
    }

    /**
     * Adds the batch's users to the page-wide userMap, then gives each comment its author from
     * that map and its parent dialog hash, or an empty string when the hash is null. userMap
     * accumulates across pages, so a comment can resolve a user sent with an earlier page of the
     * same feed. An unknown userHash leaves localUser null. A null commentList returns before the
     * user merge.
     */
    private fun bindCommentUsers(
        pageData: FeedMediaPageData,
        dialogHash: String?,
        commentList: ArrayList<SimpleCommentNetData>?,
        userList: HashMap<String, UserInfoNetResponse>?,
    ) {
        if (commentList == null) return
        if (userList != null) {
            pageData.userMap.putAll(userList)
        }
        //把user和hash绑定在一起
        for (comment in commentList) {
            comment.localUser = pageData.userMap[comment.userHash]
            comment.localParentDialogHash = dialogHash ?: ""
        }
    }

    /**
     * An empty issueHash clears the topic page. For a later page (isUpdate false), an empty stored
     * trail means nothing more to load, so updateIssueFeed runs with null data and no request is
     * sent. Otherwise the request's success block passes isUpdate as isFirstPage, so an update
     * replaces the page and a later page appends to it.
     */
    fun updateOrLoadIssueFeed(
        isUpdate: Boolean,
        issueHash: String,
    ) {
        if (TextUtils.isEmpty(issueHash)) {
            //清空第一页
            updateIssueFeed(null, true)
            return
        }
        val pageData = pageMap.value?.get(topicFeedTag) ?: FeedMediaPageData(learnFeedTag)
        val nextTrail = if (isUpdate) ""
        else {
            if (TextUtils.isEmpty(pageData.nextTrail)) {
                updateIssueFeed(null, false)
                return
            }
            pageData.nextTrail
        }
        // Registered before the request, so reload() always repeats a first-page load of this
        // issue, even when this call fetched a later page.
        reloaders[topicFeedTag] = { updateOrLoadIssueFeed(true, issueHash) }
        launchNetRequest(requestBlock = { //request data
            feedRepository.getIssueFeedList(issueHash, nextTrail)
        }, successBlock = { response ->
            //update feed
            updateIssueFeed(response.data, isUpdate)
        })

    }

    /**
     * Builds the pageMap key for a language feed: pageLang en gives FEED_TAG_LANG_en, and an empty
     * language gives an empty tag.
     */
    fun langFeedTag(pageLang: String): String {
        return if (TextUtils.isEmpty(pageLang)) ""
        else "FEED_TAG_LANG_${pageLang}"
    }

    /**
     * Starts a first-page load unless this language is marked as loading. updateOrLoadLangFeed
     * checks the same flag again.
     */
    fun loadLangFeed(activity: BaseRootActivity, pageLang: String) {
        if (TextUtils.isEmpty(pageLang)) return
        val langTag = langFeedTag(pageLang)
        val isLangLoading = loadingLangMap[langTag] ?: false
        if (isLangLoading) return
        updateOrLoadLangFeed(activity, true, pageLang)
    }

    /**
     * Loads the first page (isUpdate true) or the next page of a language feed. An empty pageLang
     * clears the page stored under the empty tag. The page object is put into the map before the
     * request so that the success and error blocks edit the same object. The loading flag is set
     * inside requestBlock and cleared in both outcomes, so a second call while a request runs
     * returns early. Calls with no stored nextTrail never set the flag.
     */
    fun updateOrLoadLangFeed(
        activity: BaseRootActivity, isUpdate: Boolean, pageLang: String
    ) {
        val langTag = langFeedTag(pageLang)
        if (TextUtils.isEmpty(pageLang)) {
            updateFeedPageData(langTag, null, true)
            return
        }
        val isLangLoading = loadingLangMap[langTag] ?: false
        if (isLangLoading) return
        val currentPageMap = pageMap.value!!
        val pageDataNullable = currentPageMap[langTag]
        if (pageDataNullable == null) {
            currentPageMap[langTag] = FeedMediaPageData(langTag)
        }
        val pageData = currentPageMap[langTag] ?: FeedMediaPageData(langTag)
        val nextTrail = if (isUpdate) ""
        else {
            // An empty trail means the last page was reached. updateFeedPageData with null data
            // and isFirstPage false keeps the items and resets nextTrail without a request.
            if (TextUtils.isEmpty(pageData.nextTrail)) {
                updateFeedPageData(langTag, null, isUpdate)
                return
            }
            pageData.nextTrail
        }
        // The loading indicator is shown only while the page has no items. Both outcomes dismiss
        // it under the same check, made before new items are added.
        if (pageData.feedData.isEmpty()) {
            activity.showFlagLoading()
        }
        launchNetRequest(requestBlock = { //request data
            //标志请求进行中
            loadingLangMap[langTag] = true
            feedRepository.getFeedList(pageLang, nextTrail)
        }, successBlock = { response ->

            if (pageData.feedData.isEmpty()) {
                activity.dismissFlagLoading()
            }
            //通知ui侧界面结束
            pageData.requestErrorFlag = false
            //update feed
            updateFeedPageData(langTag, response.data, isUpdate)

            wordsNudge.postValue(response.wordsNudge)
            loadingLangMap[langTag] = false
        }, errBlock = { _, _ ->
            if (pageData.feedData.isEmpty()) {
                // On error the page keeps its items. requestErrorFlag is set on the shared page
                // object, and the map captured at call time is re-posted so observers can show the
                // failure.
                activity.dismissFlagLoading()
            }
            //通知ui侧界面结束
            pageData.requestErrorFlag = true
            pageMap.postValue(currentPageMap)

            loadingLangMap[langTag] = false
        })
    }

    /**
     * Same flow as updateOrLoadIssueFeed, applied to the learn feed for learnLang: an empty
     * learnLang clears the page, an exhausted trail stops loading, and a reloader for learnFeedTag
     * repeats the first page.
     */
    fun updateOrLoadLearnFeed(
        isUpdate: Boolean,
        learnLang: String,
    ) {
        if (TextUtils.isEmpty(learnLang)) {
            //清空第一页
            updateLearnFeed(null, true)
            return
        }
        var pageData = pageMap.value?.get(learnFeedTag) ?: FeedMediaPageData(learnFeedTag)
        val nextTrail = if (isUpdate) ""
        else {
            if (TextUtils.isEmpty(pageData.nextTrail)) {
                updateLearnFeed(null, false)
                return
            }
            pageData.nextTrail
        }
        reloaders[learnFeedTag] = { updateOrLoadLearnFeed(true, learnLang) }
        launchNetRequest(requestBlock = { //request data
            feedRepository.getLearnFeedList(learnLang, nextTrail)
        }, successBlock = { response ->
            //update feed
            updateLearnFeed(response.data, isUpdate)
        })
    }

    /**
     * The first-page request of each feed tag that was last loaded with its arguments, so reload()
     * can repeat it.
     */
    private val reloaders = HashMap<String, () -> Unit>()

    /** Loads the current feed again from its first page (after a dialog was created or prepared). */
    fun reload() {
        // Does nothing when no reloader exists for the current tag. This applies to language feeds
        // and tagsFeedTag, which never register one, and to the initial empty tag.
        reloaders[currentFeedTag]?.invoke()
    }

    /**
     * Empty tags are ignored, so once set, the current tag only changes to another non-empty
     * value.
     */
    fun setCurrentFeedTag(feedTag: String) {
        if (TextUtils.isEmpty(feedTag)) return
        currentFeedTag = feedTag
    }

    var currentFeedTag: String = ""
        private set

    /**
     * Finds the first kind 11 entry in the page whose dialog hash matches. It records that hash
     * and the tag as the pair applyCachedDialogStatus checks, and saves the dialog's likes,
     * likedByMe, privacy, comments and reads to DialogSkipCache. When nothing matches, the
     * recorded pair keeps its earlier value.
     */
    fun syncDialogStatus(dialogHash: String, feedTag: String) {
        if (TextUtils.isEmpty(feedTag)) return
        val pageMapData = pageMap.value ?: return
        val pageData = pageMapData[feedTag] ?: return
        for (feed in pageData.feedData) {
            if (feed.kind != 11) continue
            val dialogInfo = feed.dialogPack?.info ?: continue
            val hash = dialogInfo.hash
            if (hash != dialogHash) continue
            lastDialogHash = dialogHash
            lastFeedTag = feedTag
            val dialogStatusData = LocalDialogStatusData(
                dialogInfo.likes, dialogInfo.likedByMe, dialogInfo.privacy
            )
            dialogStatusData.comments = dialogInfo.comments
            dialogStatusData.reads = dialogInfo.reads

            DialogSkipCache.saveDialogStatus(dialogHash, dialogStatusData)
            break
        }
    }

    /**
     * Sends the text comment. On success it builds a SimpleCommentNetData from the returned
     * comment, with localUser taken from localCreate, and puts it first in the matching dialog's
     * comment list. response.data!! throws if a success carries no data. requestFlag is cleared in
     * both outcomes so another submit can start, while successFlag stops resubmitting the same
     * input.
     */
    private fun submitDialogComment(
        data: LocalCommentInputData,
        feedTag: String,
    ) {
        launchNetRequest(requestBlock = { //request data
            commentRepository.submitDialogComment(data.dialogHash, data.comment)
        }, successBlock = { response ->
            data.successFlag = true
            data.requestFlag = false
            val commentData = response.data!!
            val user = commentData.localCreate
            val commentHash = commentData.hash
            val commentContents = commentData.contents
            val userHash = user?.hash ?: ""
            val netData = SimpleCommentNetData(commentHash, commentContents, userHash).apply {
                localUser = user
                localParentDialogHash = data.dialogHash
            }
            appendCommentToDialog(data.dialogHash, netData, feedTag)
            responseChange.value = makeResponseChangeData<String>(
                true, false
            ).apply {
                this.response = "RESPONSE_COMMENT"
            }
        }, errBlock = { _, _ ->
            data.requestFlag = false
            responseChange.value = makeResponseChangeData<String>(
                false, false
            )
        })
    }


    /**
     * Returns the topic of the first entry of the topic page. The result is null when the page is
     * missing or empty, or when its first entry carries no topic, as happens when the first load
     * had no topic.
     */
    fun getTopic2(): IssueFeedData? {
        val pageMapData = pageMap.value ?: return null
        val pageData = pageMapData[topicFeedTag] ?: return null
        if (pageData.feedData.size < 1) return null
        val feedData = pageData.feedData[0]
        return feedData.topic
    }

    /**
     * Inserts the comment at index 0 of every kind 11 entry in the tagged page whose dialog hash
     * matches, creating the list when it is null. The comment's localParentDialogHash must equal
     * dialogHash, otherwise nothing changes; submitDialogComment sets it that way.
     */
    private fun appendCommentToDialog(dialogHash: String?, data: SimpleCommentNetData, tag: String) {
        if (TextUtils.isEmpty(tag)) return
        if (TextUtils.isEmpty(dialogHash)) return
        if (data.localParentDialogHash != dialogHash) return
        val pageMapData = pageMap.value ?: return
        val pageData = pageMapData[tag] ?: return
        var modified = false
        for (feed in pageData.feedData) {
            if (feed.kind != 11) continue
            val dialog = feed.dialogPack ?: continue
            if (dialog.info?.hash != dialogHash) continue
            val commentList = dialog.commentList ?: ArrayList()
            dialog.commentList = commentList
            commentList.add(0, data)
            modified = true
        }
        if (!modified) return
        pageMapData[tag] = pageData
        pageMap.postValue(pageMapData)
    }

    /**
     * Writes cached likes, comments, reads and likedByMe back into the dialog recorded by
     * syncDialogStatus. This happens only when the same feedTag is passed and DialogSkipCache
     * still returns a status for that dialog. Only the first matching entry is updated. After a
     * match it calls clearDialogStatus and re-posts; lastDialogHash and lastFeedTag are kept.
     */
    fun applyCachedDialogStatus(feedTag: String) {
        if (TextUtils.isEmpty(lastDialogHash)) return
        if (TextUtils.isEmpty(lastFeedTag)) return
        if (lastFeedTag != feedTag) return
        val cache = DialogSkipCache.getDialogStatus(lastDialogHash) ?: return
        if (TextUtils.isEmpty(feedTag)) return
        val pageMapData = pageMap.value ?: return
        val pageData = pageMapData[feedTag] ?: return
        var modified = false
        for (feed in pageData.feedData) {
            if (feed.kind != 11) continue
            val dialog = feed.dialogPack ?: continue
            val dialogInfo = dialog.info ?: continue
            //匹配到缓存，立刻应用
            if (dialogInfo.hash != lastDialogHash) continue
            dialogInfo.likes = cache.likes
            dialogInfo.comments = cache.comments
            dialogInfo.reads = cache.reads
            dialogInfo.likedByMe = cache.likeByMe
            modified = true
            break
        }
        if (!modified) return
        //主动清除一次
        DialogSkipCache.clearDialogStatus()
        pageMap.postValue(pageMapData)
    }

    /**
     * isFollowed is the current state and is toggled: 1 sends 0, and any other value sends 1. The
     * page is changed only after the request succeeds, using that new value.
     */
    fun followUser(userHash: String, isFollowed: Int, feedTag: String) {
        val followedNew = if (isFollowed == 1) 0 else 1
        launchNetRequest(requestBlock = {
            userRepository.followUser(userHash, followedNew)
        }, successBlock = {
            updateUserFollowed(userHash, followedNew, feedTag)
        })
    }

    fun updateDialogLikedState(dialogHash: String, likeByMe: Int, feedTag: String) {
        launchNetRequest(requestBlock = {
            dialogRepository.likeDialog(dialogHash, likeByMe == 0)
        }, successBlock = {

        })
    }

    /**
     * Marks matching kind 11 entries as presented by the current user, locally only. A missing
     * patron is created with the user, and an existing patron gets the user as best only if it has
     * none. The count rises by one only while presented is 0, so repeated calls for the same
     * dialog do not count twice.
     */
    fun presentDialog(dialogHash: String, feedTag: String) {
        if (TextUtils.isEmpty(feedTag)) return
        val pageMapData = pageMap.value ?: return
        val pageData = pageMapData[feedTag] ?: return
        var modified = false
        for (feed in pageData.feedData) {

            val dialogInfo = when (feed.kind) {
                11 -> {
                    feed.dialogPack?.info
                }
                else -> null
            }
            if (dialogInfo == null) continue
            if (dialogInfo.hash != dialogHash) continue

            //add self and count
            val userPre = AppGlobals.userPre
            val selfInfo = SimpleUserNetResponse(userPre.userHash)
            selfInfo.name = userPre.userName
            selfInfo.imgThumb = userPre.userAvatarImgThumb
            val patron = dialogInfo.patron
            if (patron == null) dialogInfo.patron = Patron(1, selfInfo)
            else {
                if (patron.best == null) patron.best = selfInfo
            }
            if (dialogInfo.presented == 0) {
                dialogInfo.patron?.count = (dialogInfo.patron?.count ?: 0) + 1
            }
            dialogInfo.presented = 1
            modified = true
        }
        if (!modified) return
        pageMapData[feedTag] = pageData
        AppGlobals.runtimeCache.dirty = true
        pageMap.postValue(pageMapData)
    }

    /**
     * Returns early for an empty dialog hash, a request already in progress or an input already
     * accepted, then reports the start. Without files it sends the comment directly. With files it
     * uploads them first and submits only on upload success: requestFlag stays true for the
     * follow-up request, and on failure it becomes false so the user can retry.
     */
    fun submitComment(
        data: LocalCommentInputData,
        feedTag: String,
    ) {
        if (TextUtils.isEmpty(data.dialogHash)) return
        if (data.requestFlag) return
        if (data.successFlag) return
        data.requestFlag = true
        responseChange.value = makeResponseChangeData<String>(
            false, true
        )
        if (data.fileList.size == 0) {
            submitDialogComment(data, feedTag)
            return
        }
        uploadAudioMedia(data.fileList) {
            data.requestFlag = it
            if (it) submitDialogComment(data, feedTag)
            else responseChange.value = makeResponseChangeData<String>(
                false, false
            )
        }
    }

    /**
     * Reduces the upload outcome to a Boolean for finishBlock; the upload response itself is not
     * used.
     */
    private fun uploadAudioMedia(fileList: ArrayList<String>, finishBlock: (Boolean) -> Unit) =
        launchNetRequest(requestBlock = { //request data
            commonCommentRepository.uploadMedia(fileList)
        }, successBlock = { _ ->
            finishBlock.invoke(true)
        }, errBlock = { _, _ ->
            finishBlock.invoke(false)
        })

    /**
     * Reads the like state from the Compose state when the call is made, with a value of 1 giving
     * true. The caller's successBlock receives the response, and nothing here changes the page.
     */
    fun uploadDialogLikedStatus(
        dialogHash: String,
        likeByMe: MutableState<Int>,
        successBlock: (NetResponse) -> Unit = {},
    ) {
        launchNetRequest(requestBlock = {
            dialogRepository.likeDialog(dialogHash, likeByMe.value == 1)
        }, successBlock = successBlock)
    }

    /**
     * Renames the current user in every page's userMap. Comments bound by bindCommentUsers hold
     * these same user objects, so they show the new name too. The map is assigned with value
     * rather than posted, so this must be called on the main thread.
     */
    fun updateUserNameInFeeds() {
        val userHash = AppGlobals.userPre.userHash
        val userName = AppGlobals.userPre.userName
        if (TextUtils.isEmpty(userHash)) return
        if (TextUtils.isEmpty(userName)) return
        val pageMapData = pageMap.value ?: return
        for (page in pageMapData) {
            val user = page.value.userMap[userHash] ?: continue
            user.name = userName
        }
        pageMap.value = pageMapData
    }

    companion object
}
