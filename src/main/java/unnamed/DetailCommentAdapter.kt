/*
 * Shows a dialog's detail screen as one flat list of title, comment, loading and bottom-spacer
 * items, each drawn by the delegate registered in init. setDialogDetailData rebuilds the whole
 * list from loaded data. setCreatorUser2, updateRunState and updateMediaPlaying change existing
 * items or shared state in place. The creator user is kept between calls, so it can be set before
 * or after the data loads and still reach the title and comments. findCommentIndex reads the
 * current list to report where a comment or the title sits.
 */
package unnamed

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.common.BottomHeight
import co.torvalix.lib.common.v2.bean.common.ListLoadAnimItemData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentTitleData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetailCommentsData
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogCommentTitleItemDelegate

/**
 * 对话详情综合列表 Adapter
 *
 * 聚合四类 item：
 * 1. [DialogCommentTitleData] → 标题 item（Dialog 介绍文本）
 * 2. [CommentNetData] → 评论 item
 * 3. [ListLoadAnimItemData] → 加载动画 item
 * 4. [BottomHeight] → 底部占位 item
 */
class DetailCommentAdapter(actionListener: DialogActionListener?) : BaseAdapterHolder() {
    /** 评论媒体播放状态（与评论 item 共享） */
    private val mediaController = CommentMediaController()

    private val tag = "DetailCommentItem"

    private var text = ""

    /**
     * Each item class needs its delegate registered here before items of that class go into
     * adapter.items. The comment delegate gets the same mediaController that updateMediaPlaying
     * feeds.
     */
    init {
        adapter.register(
            ListLoadAnimItemData::class.java,
            LoadAnimDelegate()
        )
        adapter.register(
            DialogCommentTitleData::class.java,
            DialogCommentTitleItemDelegate(actionListener)
        )
        adapter.register(
            CommentNetData::class.java,
            DialogCommentAdapter(actionListener, mediaController)
        )
        //注册占位高度adapter
        adapter.register(BottomHeight::class.java, BottomHeightAdapter())
    }

    /** Dialog 作者信息（用于补充 creatorUser） */
    private var creatorUser: UserInfoNetResponse? = null

    /**
     * 查找并定位指定评论 hash，返回所在位置索引
     * @param commentHash 目标评论 hash（为空返回标题位置）
     * @return 定位到的评论索引；未找到时返回标题位置，均无则为 -1
     */
    fun findCommentIndex(commentHash: String): Int {
        // With fewer than three items this returns -1 without scanning, even when a title item is
        // present.
        if (itemCount() < 3) return -1
        val findCommentHash = !TextUtils.isEmpty(commentHash)
        val size = itemCount()
        var titleIndex = -1
        var index = -1
        for (i in 0 until size) {
            val data = adapter.items[i]
            if (data is DialogCommentTitleData) {
                titleIndex = i
                // With an empty hash the scan stops at the first title item, and that index is
                // returned.
                if (!findCommentHash) break
            }
            if (data is CommentNetData) {
                // A match among a comment's children returns the parent comment's index; for
                // example, a reply inside the comment at index 2 gives 2.
                val childrenTemp = data.children ?: mutableListOf()
                var isContainsChild = false
                for (childData in childrenTemp) {
                    if (childData.hash == commentHash) {
                        isContainsChild = true
                        index = i
                        break
                    }
                }
                if (isContainsChild) {
                    break
                } else if (data.hash == commentHash) {
                    index = i
                    break
                }
            }
        }
        // An unmatched hash falls back to the title index, which stays -1 if no title was passed
        // before the scan ended.
        if (!findCommentHash || index == -1) {
            return titleIndex
        }
        return index
    }

    /**
     * 将 [LocalDialogDetailCommentsData] 扁平化为列表并刷新展示
     * 不加载更多时显示底部留白占位
     */
    fun setDialogDetailData(data: LocalDialogDetailCommentsData, loadMore: Boolean) {
        val list = mutableListOf<Any>()

        val titleData = data.titleData
        // TextUtils.isEmpty treats a null introText or a null titleData as empty, so the non-null
        // assertion below runs only when titleData exists.
        if (!TextUtils.isEmpty(titleData?.introText)) {
            creatorUser?.let {
                data.titleData?.creatorUser = it
            }
            list.add(data.titleData!!)
        }

        data.commentList?.let { comments ->
            if (comments.isNotEmpty()) {
                // Drops comments that have a reaction but no text contents; comments with both, or
                // with neither, are kept.
                val newList = comments.filter {
                    !(!TextUtils.isEmpty(it.reaction) && TextUtils.isEmpty(it.contents))
                }

                // 为过滤后的评论设置用户信息
                creatorUser?.let { user ->
                    newList.forEach { it.user = user }
                }

                list.addAll(newList)
            }
        }

        // Exactly one trailing item is added: a loading item while more is expected, otherwise a
        // spacer of height 100.
        if (loadMore) {
            list.add(ListLoadAnimItemData())
        } else {
            list.add(BottomHeight(100))
        }

        // The previous items are dropped entirely, so each call must pass the complete data.
        adapter.items = list
        notifyDataChanged()
    }

    /**
     * 设置 Dialog 作者信息，并同步更新所有 CommentNetData 和 Title 的 user 字段
     */
    fun setCreatorUser2(user: UserInfoNetResponse?) {
        // Stored so later setDialogDetailData calls also apply it; unlike there, a null user here
        // clears the user on existing items.
        this.creatorUser = user
        // 同步更新所有已存在列表项的用户信息
        val list = adapter.items
        list.forEach { item ->
            when (item) {
                is CommentNetData -> {
                    item.user = user
                }

                is DialogCommentTitleData -> {
                    item.creatorUser = user
                }
            }
        }
        notifyDataChanged()
    }

    /**
     * 通知某条评论的运行状态
     *
     * 扫描所有 kind=10/11 的评论，重置其他评论的运行状态和进度后
     * 精准更新目标评论的 isRun 和 progress 字段
     */
    fun updateRunState(readAfterHash: String, isRun: Boolean, progress: Int) {
        val list = adapter.items as ArrayList<Any>
        // Only comments of kind 10 or 11 take part in run state; other comments are never reset or
        // updated.
        val candidates = list.filterIsInstance<CommentNetData>()
            .filter { it.kind == 10 || it.kind == 11 }

        // 重置：清除旧的运行状态和进度
        candidates.forEach { entity ->
            if (entity.hash != readAfterHash && (entity.isRun || entity.progress != 0)) {
                entity.isRun = false
                entity.progress = 0
                // indexOf finds the item by equals; a result of -1 sends no refresh.
                val pos = list.indexOf(entity)
                if (pos != -1) {
                    adapter.notifyItemChanged(pos)
                }
            }
        }

        // 查找并精准更新目标评论
        val target = candidates.find { it.hash == readAfterHash }
        // The target changes only when its isRun flips, so a new progress with the same isRun is
        // ignored; for example, isRun true with progress 40 on an already running item does
        // nothing.
        if (target != null && target.isRun != isRun) {
            target.isRun = isRun
            target.progress = progress
            val pos = list.indexOf(target)
            if (pos != -1) adapter.notifyItemChanged(pos)
        }
    }

    /**
     * 通知评论媒体联动状态更新
     */
    fun updateMediaPlaying(data: LocalCommentMediaPlayingData) {
        // No item refresh is sent from here; the change goes only to the controller shared with
        // the comment delegate.
        mediaController.update(data)
    }

    /** 获取当前列表数据 */
    fun getItems(): List<Any> = adapter.items

}
