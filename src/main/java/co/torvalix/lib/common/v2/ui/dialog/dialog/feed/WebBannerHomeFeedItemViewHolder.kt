/*
 * Shows a web banner feed item in a WebView. The JsBridge is exposed to page scripts as "hibee".
 * Messages coming back from the page are parsed as NoticeActionData JSON and forwarded to
 * whichever listener bind set last.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.dialog.WebBannerFeedData
import co.torvalix.lib.common.v2.databinding.M12ItemHomeBannerWebBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.BannerClickListener
import unnamed.JsBridge
import unnamed.WebViewUtils

class WebBannerHomeFeedItemViewHolder(private val binding: M12ItemHomeBannerWebBinding) : RecyclerView.ViewHolder(binding.root),
    JsBridge.JsCallback {
    private var listener: BannerClickListener? = null

    init {
        val nh = JsBridge(this@WebBannerHomeFeedItemViewHolder)
        // 配置WebView设置
        WebViewUtils.INSTANCE.configure(binding.wbView)
        // 绑定 JavaScript 接口
        binding.wbView.addJavascriptInterface(nh, "hibee")
    }

    override fun onWebCallback(message: String?) {
        // A null message becomes "", which Gson parses to null. A null result means no action is
        // forwarded.
        var it: NoticeActionData? = null
        tryCatchFinally({
            it = StringUtils.gson.fromJson(message ?: "", NoticeActionData::class.java)
        })
        it?.also { listener?.onNoticeAction(it) }

    }

    fun bind(item: WebBannerFeedData, listener: BannerClickListener?) {
        // Holders are recycled, so each bind replaces the listener that web callbacks reach.
        this.listener = listener
        val params = binding.wbView.layoutParams
        (params as ConstraintLayout.LayoutParams).dimensionRatio = "100:${item.height}"
        binding.wbView.loadUrl(item.url)
    }
}
