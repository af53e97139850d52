package unnamed

import co.torvalix.lib.common.v2.bean.youtube.YoutubeUrlResponse
import co.torvalix.lib.common.v2.net.base.NetServerManage

/**
 * Video links to import (ImportUrlViewModel, YoutubeClipVideoViewModel): the title and picture of a
 * link, asked of the app's own server.
 */
class YoutubeRepository {

    private val api: YoutubeApi by lazy {
        ApiClientFactory.instance.buildRetrofitForUrl(NetServerManage.getDefaultUrl()).create(YoutubeApi::class.java)
    }

    suspend fun youtubeUrlGrab(url: String): YoutubeUrlResponse = api.grab(url)
}
