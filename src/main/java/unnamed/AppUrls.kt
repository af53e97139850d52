/*
 * Builds web page, media, avatar and API addresses by joining a base address from
 * ServerUrls.INSTANCE or ServerUrls.local with a path and with language or user values read from
 * AppGlobals and TorvalixUILanguage, and it also wraps text and files as OkHttp request bodies.
 * Most builders return an empty string for an empty key or an unknown page number instead of
 * throwing, so callers must check for "". Two number-keyed tables, getSitePageUrl and
 * getLocalizedPageUrl, stand behind many of the short getters. getUserAvatarUrl picks a local
 * path, then a thumbnail, and otherwise fills a UserAvatarData for getAvatarUrl to turn into an
 * address.
 */
package unnamed

import android.text.TextUtils
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.util.StringUtils
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 网页、资源与接口地址的拼接
 */
object AppUrls {

    /**
     * These four fields are computed once, when AppUrls is first initialised, so the native
     * language read here stays fixed for the process; the methods that call TorvalixUILanguage
     * read the language again on every call.
     */
    @JvmField
    val contributeRankPageUrl = ServerUrls.INSTANCE.htmlUrl + "/contribute_rank_" + AppGlobals.userPre.nativeLang + ".html"

    @JvmField
    val fundIntroPageUrl = ServerUrls.INSTANCE.htmlUrl + "/fund_intro_" + AppGlobals.userPre.nativeLang + ".html"

    /**
     * The base comes from whatever ServerUrls.local returns for the key "cdn" with the given
     * address; the html path and language suffix are appended after it.
     */
    @JvmField
    val callRuleCdnUrl = ServerUrls.local("cdn", "http://cdn.content.example") + "/html/call_rule_" + AppGlobals.userPre.nativeLang + ".html"

    @JvmField
    val codeOfConductPageUrl = ServerUrls.local("cdn", "http://cdn.content.example") + "/html/code_of_conduct_" + AppGlobals.userPre.nativeLang + ".html"

    /**
     * lang is appended as a query value without encoding, so it must already be URL-safe; the next
     * two builders follow the same rule.
     */
    fun getCallIntroUrl(lang: String): String {
        return ServerUrls.INSTANCE.webUrl + "/help/call/call_intro?lang=" + lang
    }

    fun getCallCaptainUrl(lang: String): String {
        return ServerUrls.INSTANCE.webUrl + "/help/call/call_captain?lang=" + lang
    }

    fun getCallOrderUrl(lang: String): String {
        return ServerUrls.INSTANCE.webUrl + "/help/call/call_order?lang=" + lang
    }

    fun getCallRuleUrl(): String {
        // Unlike callRuleCdnUrl, this reads the UI language on each call, so a language change
        // shows up at once.
        return ServerUrls.INSTANCE.htmlUrl + "/call_rule_" + TorvalixUILanguage.getUILanguage() + ".html"
    }

    fun getCallRuleCdnUrl(): String {
        return callRuleCdnUrl
    }

    fun getCodeOfConductPageUrl(): String {
        return codeOfConductPageUrl
    }

    fun getCrewIntroUrl(uiLang: String): String {
        return ServerUrls.INSTANCE.htmlUrl + "/crew_intro_" + uiLang + ".html"
    }

    fun getCaptainEarningsUrl(uiLang: String): String {
        return ServerUrls.INSTANCE.htmlUrl + "/captain_earnings_" + uiLang + ".html"
    }

    fun getCaptainTodoUrl(uiLang: String): String {
        return ServerUrls.INSTANCE.htmlUrl + "/captain_todo_" + uiLang + ".html"
    }

    /**
     * 获取站点页面 URL
     * @param pageKey 页面编号，未知编号返回空字符串
     * @return 页面的真实访问 URL
     */
    fun getSitePageUrl(pageKey: Int, isShowFullUrl: Boolean = true, isSelfLang: Boolean = false): String {
        var pagePath = ""
        // An unknown key returns "" before any language lookup; for example, key 5 gives "".
        when (pageKey) {
            0 -> pagePath = "terms"
            1 -> pagePath = "privacy"
            2 -> pagePath = "honey"
            3 -> pagePath = "my/withdraw"
            10 -> pagePath = "my/challenge"
            else -> return ""
        }
        var lang = TorvalixUILanguage.getUILanguage(true)

        // An empty UI language falls back to "zh" when AppConfig reports China and to "en"
        // otherwise.
        if (TextUtils.isEmpty(lang)) {
            if (AppConfig.INSTANCE.isChina()) {
                lang = "zh"
            } else {
                lang = "en"
            }
        }
        // 只保留中文，其余语言统一使用英文
        if (isSelfLang && "zh" != lang) {
            lang = "en"
        }
        val buf = StringBuilder()
        buf.append(ServerUrls.INSTANCE.webUrl).append("/").append(pagePath)
        // With isShowFullUrl false, the language segment is left out: key 10 gives webUrl +
        // "/my/challenge", while key 0 with language "fr" gives webUrl + "/terms/fr".
        if (isShowFullUrl) {
            buf.append("/").append(lang)
        }
        return buf.toString()
    }

    fun getTermsUrl(): String {
        return getSitePageUrl(0)
    }

    fun getPrivacyUrl(): String {
        return getSitePageUrl(1)
    }

    fun getHoneyUrl(): String {
        return getSitePageUrl(2, isSelfLang = true)
    }

    fun getWithdrawUrl(token: String): String {
        // getSitePageUrl(3) carries no query of its own, so "?" starts one; the token is appended
        // unencoded.
        return getSitePageUrl(3) + "?withdrawToken=$token"
    }

    /**
     * 请求 API 服务器的路由地址
     *
     * @param route API 路由地址
     * @param callFrom 调用来源，小于 0 时不附加
     * @return 请求 API 服务器的路由地址
     */
    /** "scheme://host[:port]/" of [url]: a Retrofit base for a call that then passes the full url (RetrofitApiProvider). */
    fun extractBaseUrl(url: String): String {
        // toHttpUrl throws IllegalArgumentException for text that is not a valid http or https
        // URL; resolve("/") keeps the scheme, host and a non-default port, and drops the path,
        // query and fragment.
        return url.toHttpUrl().resolve("/").toString()
    }

    fun getApiRouteUrl(route: String, callFrom: Int): String {
        // An empty route returns "" before any server name, region or user hash is read.
        if (TextUtils.isEmpty(route)) {
            return ""
        }
        /**
         * 分为：服务器 + 地区 + 用户 + 来源
         * 四段组成
         * 使用字符 ? & = 来进行分格
         */
        val buf = StringBuilder()
        // The result is aaUrl, then "/" and the route, then api set to the current server name,
        // region set to 2 for the GLOBAL app type and 1 for every other type, and user set to the
        // stored user hash.
        buf.append(ServerUrls.INSTANCE.aaUrl).append("/").append(route)
            //字符 ?
            .append("?")
            //参数键值
            // 服务器
            .append("api=").append(NetServerManage.currentServerName)
            // 字符 &
            .append("&")
            .append("region=")
            .append(if (AppConfig.appType == AppConfig.AppType.GLOBAL) 2 else 1)
            .append("&")
            // 用户
            .append("user=")
            .append(AppGlobals.userPre.userHash)
        // 调用来源
        if (callFrom >= 0) {
            // Only negative callFrom values are skipped; 0 is appended as from=0.
            buf.append("&").append("from=").append(callFrom)
        }
        return buf.toString()
    }

    fun getUserGuideUrl(userHash: String, uiLang: String): String {
        // Neither part is encoded; the language follows the hash after a dot.
        return ServerUrls.INSTANCE.webUrl + "/userspace/guide/" + userHash + "." + uiLang
    }

    fun getUserGuideUrl(): String {
        // The stored user hash and native language take the place of the two parameters in the
        // overload above.
        return ServerUrls.INSTANCE.webUrl + "/userspace/guide/" + AppGlobals.userPre.userHash + "." + AppGlobals.userPre.nativeLang
    }

    fun getVipGuideUrl(uiLang: String, lang: Int): String {
        // The numeric lang is written as its decimal text after the dot.
        return ServerUrls.INSTANCE.webUrl + "/vip/guide/" + uiLang + "." + lang
    }

    fun getDownloadUrl(): String {
        return ServerUrls.INSTANCE.downloadUrl
    }

    fun getDownloadUrl(hash: String, transLang: String = ""): String {
        // An empty hash returns "" before any global is read.
        if (TextUtils.isEmpty(hash)) {
            return ""
        }
        val buf = StringBuilder()

        buf.append(ServerUrls.INSTANCE.webUrl)
            .append("/d")
            .append("/")
            .append(hash)
        // With transLang "zh", the path ends in the hash followed by ".zh", and the query comes
        // after that.
        if (!TextUtils.isEmpty(transLang)) {
            // .zh
            buf.append("." + transLang)
        }
        // The hash is repeated as the d query value, and the current user hash follows as u.
        return buf
            .append("?d=")
            .append(hash)
            .append("&u=").append(AppGlobals.userPre.userHash)
            .toString()
    }

    fun getContributeRankPageUrl(): String {
        return contributeRankPageUrl
    }

    fun getFundIntroPageUrl(): String {
        return fundIntroPageUrl
    }

    fun getLevelIntroUrl(): String {
        // These getters only pick a code from getLocalizedPageUrl's table; for example, code 110
        // builds contribute_rank_ with the UI language, while contributeRankPageUrl uses the
        // native language fixed at initialisation.
        return getLocalizedPageUrl(1)
    }

    fun getLevelShowRuleUrl(): String {
        return getLocalizedPageUrl(0)
    }

    fun getContributeRateUrl(): String {
        return getLocalizedPageUrl(102)
    }

    fun getContributeCommentUrl(): String {
        return getLocalizedPageUrl(104)
    }

    fun getContributeCreateUrl(): String {
        return getLocalizedPageUrl(101)
    }

    fun getContributeTranslateUrl(): String {
        return getLocalizedPageUrl(103)
    }

    fun getDiamondIntroUrl(): String {
        return getLocalizedPageUrl(201)
    }

    fun getPointIntroUrl(): String {
        return getLocalizedPageUrl(200)
    }

    fun getContributeRankUrl(): String {
        return getLocalizedPageUrl(110)
    }

    /**
     * 根据页面编号获取按界面语言区分的说明页地址，未知编号返回空字符串
     */
    fun getLocalizedPageUrl(pageItem: Int): String {
        var result = ""
        // Codes 100, 10, 11, 111 and 2 have no getter here and are reached by calling this method
        // directly; any other code returns "".
        when (pageItem) {
            104 -> result = "contribute_comment_"
            102 -> result = "contribute_rate_"
            103 -> result = "contribute_translate_"
            101 -> result = "contribute_create_"
            100 -> result = "contribute_intro_"
            110 -> result = "contribute_rank_"
            200 -> result = "point_intro_"
            0 -> result = "level_show_rule_"
            1 -> result = "level_intro_"
            201 -> result = "diamond_intro_"
            10 -> result = "streaks_intro_"
            11 -> result = "streaks_benefit_"
            111 -> result = "fund_intro_"
            2 -> result = "repeat_intro_"
            else -> return ""
        }
        val local = TorvalixUILanguage.getUILanguage(false)
        // An empty UI language becomes "en", "zhs" becomes "zh", and any other value is used as it
        // is: code 1 with "zhs" gives htmlUrl + "/level_intro_zh.html".
        val lang = if (TextUtils.isEmpty(local)) "en" else if ("zhs" == local) "zh" else local
        return ServerUrls.INSTANCE.htmlUrl + "/" + result + lang + ".html"
    }

    fun getImageUrl(hash: String): String {
        if (TextUtils.isEmpty(hash)) {
            return ""
        }
        // Images, plain media names and audio share commentUrl as their base, while thumbnails use
        // mediaUrl and local files use cnMediaUrl.
        return ServerUrls.INSTANCE.commentUrl + "/" + hash + ".jpg"
    }

    /**
     * 获取缩略图地址
     * @param hash 缩略图对应的 hash
     * @return 缩略图完整地址
     */
    fun getThumbnailUrl(hash: String): String {
        return if (TextUtils.isEmpty(hash)) {
            ""
        } else ServerUrls.INSTANCE.mediaUrl + "/" + hash + "_thumb.jpg"
    }

    /**
     * 根据 hash 获取媒体文件地址
     * @param hash 媒体 hash
     * @return 媒体文件完整地址
     */
    fun getLocalFileUrlByHash(hash: String): String {
        // The hash is first turned into a file name by MediaFiles.videoHighTrackName, so the empty
        // check in getLocalFileUrl applies to that name and not to the hash.
        return getLocalFileUrl(MediaFiles.videoHighTrackName(hash))
    }

    /**
     * 获取媒体文件地址
     * @param mediaName 媒体文件名
     * @return 媒体文件完整地址
     */
    fun getLocalFileUrl(mediaName: String): String {
        return if (TextUtils.isEmpty(mediaName)) {
            ""
        } else ServerUrls.INSTANCE.cnMediaUrl + "/" + mediaName
    }

    /**
     * 获取文件地址
     * @param fileName 文件名
     * @return 文件完整地址
     */
    fun getFileUrl(fileName: String): String {
        return if (TextUtils.isEmpty(fileName)) {
            ""
        } else ServerUrls.INSTANCE.backgroundUrl + "/" + fileName
    }

    /**
     * 获取静态文件地址
     * @param uriPath URL 路径
     */
    fun getSharedFileUrl(uriPath: String): String {
        return if (TextUtils.isEmpty(uriPath)) {
            ""
        } else ServerUrls.INSTANCE.staticBaseUrl + "/" + uriPath
    }

    fun getMediaFileUrl(mediaName: String): String {
        return if (TextUtils.isEmpty(mediaName)) {
            ""
        } else ServerUrls.INSTANCE.commentUrl + "/" + mediaName
    }

    fun getAudioUrl(hash: String): String {
        return if (TextUtils.isEmpty(hash)) {
            ""
        } else ServerUrls.INSTANCE.commentUrl + "/" + hash + ".m4a"
    }

    /**
     * 获取资源文件 URL 地址
     * @param uriPath URL 路径
     */
    fun getResourceUrl(uriPath: String): String {
        return if (TextUtils.isEmpty(uriPath)) {
            ""
        } else ServerUrls.INSTANCE.cdnvBaseUrl + "/" + uriPath
    }

    /**
     * TUS 文件上传服务地址
     */
    fun getTusUploadUrl(baseHost: String): String {
        // baseHost becomes the first label of the host in the address passed to ServerUrls.local;
        // the route key is "v2/tusUpload".
        return ServerUrls.local("v2/tusUpload", "https://" + baseHost + ".api.service.example/v2/tusUpload")
    }

    fun getSubtitleUrl(lang: String, masterHash: String): String {
        // Both values go into the query without encoding.
        return ServerUrls.INSTANCE.shareUrl + "/cc?l=" + lang + "&c=" + masterHash
    }

    fun getSubscriptionsUrl(): String {
        return ServerUrls.INSTANCE.webUrl + "/subscriptions/" + AppGlobals.userPre.nativeLang
    }

    /**
     * This is recomputed on every read, so it reflects the current UI language and API token.
     */
    val tokenizedUrl: String
        get() {
            val builder = StringBuilder()
            var uiLang = TorvalixUILanguage.getUILanguage(false)
            // This applies the same mapping as getLocalizedPageUrl: empty becomes "en" and "zhs"
            // becomes "zh".
            uiLang = if (TextUtils.isEmpty(uiLang)) "en" else if ("zhs" == uiLang) "zh" else uiLang
            // Key 10 with isShowFullUrl false leaves out the path language, so the language
            // travels only as the lang query value.
            return builder.append(getSitePageUrl(10, false)).append("?lang=$uiLang")
                .append("&token=" + AppGlobals.appPre.apiToken)
                .toString()
        }

    /**
     * 构建 Json Body 对象
     * @param jsonText JSON 文本
     * @return Json Body 对象
     */
    fun createJsonBody(jsonText: String): RequestBody {
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds that
        // charset to the content type.
        return jsonText.toRequestBody("application/json".toMediaType())
    }

    /**
     * 构建 Json Body 对象
     * @param data 对象数据
     * @param ignoreKeys 序列化时忽略的字段
     * @return Json Body 对象
     */
    @JvmOverloads
    fun createJsonBodyFromObject(
        data: Any?,
        ignoreKeys: List<String> = ArrayList<String>()
    ): RequestBody {
        // @JvmOverloads gives Java callers a one-argument form that uses an empty ignore list; the
        // JSON text itself comes from StringUtils.toJson.
        return createJsonBody(StringUtils.toJson(data, ignoreKeys))
    }

    /**
     * 构建文本 Body 对象
     * @param text 字符串值
     * @return 文本 Body 对象
     */
    fun createTextBody(text: String): RequestBody {
        val mediaType = "text/plain".toMediaType()
        return text.toRequestBody(mediaType)
    }

    fun createMultipartBody(file: File): RequestBody {
        val mediaType = "multipart/form-data".toMediaType()
        // The file's contents become the whole body, sent with the multipart/form-data content
        // type.
        return file.asRequestBody(mediaType)
    }

    fun getUserAvatarUrl(response: SimpleUserNetResponse?): String {
        if (response == null) {
            return ""
        }
        // 优先使用本地头像文件
        var url = response.localUserAvatarPath
        if (!TextUtils.isEmpty(url)) {
            return url
        }
        // 使用缩略图地址
        if (!TextUtils.isEmpty(response.imgThumb)) {
            var imgThumb = response.imgThumb

            if (imgThumb == null) {
                imgThumb = ""
            }
            return getSharedFileUrl(imgThumb)
        }
        // 使用类型参数组合生成的头像信息
        val userAvatar = UserAvatarData(response.hash)
        // A null avatarType defaults to 1, which getAvatarUrl treats as hash-based; a null
        // filename becomes "".
        userAvatar.type = response.avatarType ?: 1
        var finalValue = response.avatarFilename
        if (finalValue == null) {
            finalValue = ""
        }
        userAvatar.fileName = finalValue
        userAvatar.timestamp = response.avatarTime
        return getAvatarUrl(userAvatar)
    }

    fun getAvatarUrl(data: UserAvatarData): String {
        val timestamp = data.timestamp
        val buf = StringBuilder()
        // 类型 2 按文件名取地址，其余按用户 hash 取地址
        if (data.type == 2) {
            buf.append(ServerUrls.INSTANCE.defaultAvatarUrl).append("/").append(data.fileName)
        } else {
            buf.append(ServerUrls.INSTANCE.avatarUrl).append("/").append(data.userHash).append(".jpg")
            if (timestamp != 0L) {
                buf.append("?timestamp=" + timestamp)
            }
        }
        return buf.toString()
    }

}
