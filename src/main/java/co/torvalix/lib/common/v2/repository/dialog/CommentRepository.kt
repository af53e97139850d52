/*
 * Wraps CommentApi calls for dialog comments: loading single comments and pages, reactions and
 * likes, posting comments and read-after recordings, sharing, and media upload. Load methods
 * return an empty NetDataResponse without a network call when their required hash is empty. Every
 * comment post goes through submitCommentRequest, which builds a DialogCommentRequest and leaves
 * unset fields out of the JSON body. It then turns the reply into a local CommentNetData and posts
 * a refresh through EventBusPoster. The wrappers above it mainly choose the type (the replied
 * comment's type or 0 for dialog comments, 2 for read-after comments, 1 in submitTransComment) and
 * turn any response without data into an empty one.
 */
package co.torvalix.lib.common.v2.repository.dialog

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentLikeRequest
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentRequest
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterRequest
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData
import co.torvalix.lib.common.v2.bean.dialog.ShareReadAfterActionRequest
import unnamed.CommentApi
import unnamed.EventBusPoster
import unnamed.ChunkedLogger
import unnamed.AppUrls
import unnamed.UserInfoSettingRepository
import okhttp3.MultipartBody
import java.io.File

class CommentRepository(
    private val mNetApi: CommentApi,
    private val mUserInfoSettingRepository: UserInfoSettingRepository
) {
    private val logTag = "CommentRepository"

    /**
     * The reaction goes into a one-entry map under the key "react".
     */
    suspend fun postReaction(hash: String, reaction: String) =
        mNetApi.reactToComment(hash, mutableMapOf<String, Any>().apply {
            this["react"] = reaction
        })

    suspend fun loadComment(hash: String) = if (TextUtils.isEmpty(hash)) {
        NetDataResponse()
    } else {
        mNetApi.getComment(hash)
    }

    suspend fun loadCommentList(hash: String, lang: String) = if (TextUtils.isEmpty(hash)) {
        NetDataResponse()
    } else {
        mNetApi.translateComment(hash, lang)
    }

    /**
     * Unlike the other list loaders, this one checks parentHash rather than hash. It passes
     * parentHash as the third argument and offset as the fifth, with 0 as the last argument, where
     * loadHotComments passes 2 and loadCommentsByUser passes 1.
     */
    suspend fun loadReplies(hash: String, parentHash: String, offset: String, type: Int) =
        if (TextUtils.isEmpty(parentHash)) {
            NetDataResponse()
        } else {
            mNetApi.getCommentList(hash, type, parentHash, null, offset, 0)
        }

    /**
     * Here offset is the fourth argument and parentHash the fifth, the reverse of loadReplies.
     */
    suspend fun loadCommentPage(hash: String, parentHash: String, offset: String, type: Int) =
        if (TextUtils.isEmpty(hash)) {
            NetDataResponse()
        } else {
            mNetApi.getCommentList(hash, type, null, offset, parentHash, 0)
        }

    suspend fun loadHotComments(hash: String, parentHash: String, offset: String) =
        if (TextUtils.isEmpty(hash)) {
            NetDataResponse()
        } else {
            mNetApi.getCommentList(hash, 0, null, offset, parentHash, 2)
        }

    /**
     * No dialog hash is sent; the user hash takes the third argument slot.
     */
    suspend fun loadCommentsByUser(userHash: String, offset: String) =
        if (TextUtils.isEmpty(userHash)) {
            NetDataResponse()
        } else {
            mNetApi.getCommentList(null, 0, userHash, null, offset, 1)
        }

    /**
     * The kind is 11 for video and 10 otherwise. These are the same codes that make
     * submitCommentRequest drop replyHash and that uploadMedia sends.
     */
    suspend fun submitReadAfter(
        hash: String,
        lang: String,
        target: String,
        duration: Int,
        isVideo: Boolean
    ) = mNetApi.postComments(
        AppUrls.createJsonBodyFromObject(
            DialogReadAfterRequest(
                AppGlobals.userPre.getUserHash(),
                hash,
                target
            ).apply {
                this.lang = lang
                this.duration = duration
                this.kind = if (isVideo) {
                    11
                } else 10
            }
        )
    )

    /**
     * Each boolean becomes a 1/0 flag. A null shareMessage sends empty main and bold texts.
     */
    suspend fun shareReadAfter(
        hash: String,
        isShareFeedReadAfter: Boolean,
        isShareContactsReadAfter: Boolean,
        isShareMomentReadAfter: Boolean,
        shareMessage: ReadAfterShareMessageNetData?
    ) = mNetApi.shareComment(
        hash,
        AppUrls.createJsonBodyFromObject(
            ShareReadAfterActionRequest(
                if (isShareFeedReadAfter) 1 else 0,
                if (isShareContactsReadAfter) 1 else 0,
                if (isShareMomentReadAfter) 1 else 0,
                shareMessage?.main ?: "",
                shareMessage?.bold ?: ""
            )
        )
    )

    /**
     * The like is sent as 1 or 0 together with the current user's hash.
     */
    suspend fun likeComment(hash: String, isLike: Boolean) = mNetApi.likeComment(
        hash,
        AppUrls.createJsonBodyFromObject(
            CommentLikeRequest(
                AppGlobals.userPre.getUserHash(),
                if (isLike) 1 else 0
            )
        )
    )

    suspend fun submitCommentRequest(
        dialogHash: String,
        contents: String,
        parentHash: String = "",
        replyHash: String = "",
        reaction: String = "",
        type: Int = 0,
        kind: Int = 0
    ): NetDataResponse<CommentNetData> {
        val commentRequest = DialogCommentRequest(dialogHash, contents, kind).apply {
            this.parentHash = parentHash
            this.replyHash = replyHash
            this.reaction = reaction
            this.type = type
        }
        // Field names in this list are left out of the JSON body. parentHash is dropped when
        // empty, replyHash when empty or when kind is 10 or 11, and reaction when it is exactly
        // "". For example, kind 10 with replyHash "abc" still sends no replyHash.
        val excludeList = arrayListOf<String>()
        if (TextUtils.isEmpty(parentHash)) {
            excludeList.add("parentHash")
        }
        if (TextUtils.isEmpty(replyHash) || kind == 10 || kind == 11) {
            // 如果缺少了replyHash，或者kind为10/11，那么回复的id就直接不传
            excludeList.add("replyHash")
        }
        if (reaction == "") {
            excludeList.add("reaction")
        }
        val rp = AppUrls.createJsonBodyFromObject(commentRequest, excludeList)
        val body = mNetApi.postComment(rp)

        // A reply without data returns a new empty response, so the server's errCode and errMsg
        // are not passed on in this case.
        if (null == body.data) {
            return NetDataResponse<CommentNetData>()
        }
        val comment = body.data?.contents ?: ""
        val responseHash = body.data?.hash ?: ""
        // 接口未返回内容时使用提交的内容
        val commentContents = if (TextUtils.isEmpty(comment)) contents else comment

        // The returned comment is built locally: the server hash, the server contents or the
        // submitted ones, the current user's hash and a creation time in seconds. For example,
        // 1700000000123 ms becomes 1700000000.
        val data = CommentNetData(
            responseHash, 0, commentContents,
            AppGlobals.userPre.getUserHash(),
            null,
            System.currentTimeMillis() / 1000
        ).apply {
            // This attaches the current user's own profile data and the parent hash the caller
            // supplied, neither of which comes from the server reply.
            localCreate = AppGlobals.userPre.selfUserData
            localParentHash = parentHash
        }

        // The new response keeps the server's error code and message next to the local data.
        val commentList = NetDataResponse(data).apply {
            errCode = body.errCode
            errMsg = body.errMsg
        }
        // The refresh event is posted only on this path, that is, after a reply that carried data.
        EventBusPoster.INSTANCE.postRefreshComments()
        return commentList
    }

    /**
     * With no data this posts a plain comment using all defaults. If data has an empty hash, no
     * request is sent. Otherwise it replies with data.localParentHash (empty if null) as parent
     * and data.hash as replyHash, and copies data's type and kind, so a kind of 10 or 11 still
     * drops replyHash.
     */
    suspend fun submitDialogComment(
        dialogHash: String,
        contents: String,
        data: CommentNetData? = null
    ) = run {
        val userHash = AppGlobals.userPre.getUserHash()
        if (null != data) {
            // 回复某条评论，一级评论
            if (TextUtils.isEmpty(data.hash)) {
                // 被回复的评论没有hash
                ChunkedLogger.error(logTag, "拿不到评论者的hash")
                NetDataResponse<CommentNetData>()
            } else {
                val parentHash = data.localParentHash ?: ""
                ChunkedLogger.error(logTag, "一级评论hash$parentHash")
                submitCommentRequest(dialogHash, contents, parentHash, data.hash, "", data.type, data.kind)
            }
        } else {
            // 直接留言
            ChunkedLogger.error(logTag, "直接留言")
            submitCommentRequest(dialogHash, contents)
        }
    }.let {
        // This extra check turns any result without data into a fresh empty response.
        if (null == it.data) {
            NetDataResponse<CommentNetData>()
        } else it
    }

    suspend fun submitReadAfterComment(
        dialogHash: String,
        parentHash: String,
        contents: String,
        data: CommentNetData? = null,
        reaction: String = ""
    ): NetDataResponse<CommentNetData> {
        // An empty parentHash sends nothing. Without a reaction the comment replies to data.hash;
        // with a reaction, replyHash is empty and so left out of the body.
        val comment = if (TextUtils.isEmpty(parentHash)) {
            NetDataResponse<CommentNetData>()
        } else {
            if (reaction == "") {
                submitCommentRequest(
                    dialogHash,
                    contents,
                    parentHash,
                    data?.hash ?: "",
                    "",
                    2
                )
            } else {
                submitCommentRequest(
                    dialogHash,
                    contents,
                    parentHash,
                    "",
                    reaction,
                    2
                )
            }
        }
        return if (null == comment.data) {
            NetDataResponse<CommentNetData>()
        } else {
            // The caller's reaction is written onto the returned comment, because the locally
            // built CommentNetData never sets it.
            comment.data?.reaction = reaction
            comment
        }
    }

    /**
     * Type 1 is used here, with replyHash taken from data when it is given.
     */
    suspend fun submitTransComment(
        dialogHash: String,
        parentHash: String,
        contents: String,
        data: CommentNetData?
    ) = if (TextUtils.isEmpty(parentHash)) {
        NetDataResponse<CommentNetData>()
    } else {
        val comment = submitCommentRequest(
            dialogHash,
            contents,
            parentHash,
            data?.hash ?: "",
            "",
            1
        )
        if (null == comment.data) {
            NetDataResponse<CommentNetData>()
        } else {
            comment
        }
    }

    /**
     * The file goes in a multipart part named "file" under fileName. The kind is 11 for video and
     * 10 otherwise, and a fixed 0 is sent alongside it.
     */
    suspend fun uploadMedia(hash: String, fileName: String, filePath: String, isVideo: Boolean) =
        run {
            val userHash = AppGlobals.userPre.getUserHash()
            val mediaFile = File(filePath)
            ChunkedLogger.error(logTag, "mediaFile ${mediaFile.absolutePath}")
            val fileBody = AppUrls.createMultipartBody(mediaFile)
            ChunkedLogger.error(logTag, "mediaFile fileBody $fileBody")
            mNetApi.uploadReadAfterFile(
                userHash,
                hash,
                fileName,
                if (isVideo) 11 else 10,
                0,
                MultipartBody.Part.createFormData("file", fileName, fileBody)
            )
        }

    suspend fun deleteComment(hash: String) = mNetApi.getReadAfterShareMessage(hash)

    suspend fun reportComment(hash: String) = mNetApi.prepareReadAfter(hash)

    suspend fun loadUserInfo(userId: Int) = mUserInfoSettingRepository.updatePushTime(userId)
}
