/*
 * Tracks how long feed dialogs and threads are watched, keyed by hash, and hands out each
 * accumulated record once. The mark methods create an entry if needed and start a main-dispatcher
 * coroutine that adds one to a duration field about every second. Each coroutine's Job is stored
 * in previewTaskMap under a prefixed key, and starting one timer asks clearWatchTask to cancel
 * every other. Passing false for the flag cancels only that timer. getWatchedData gathers entries
 * not yet reported and marks them in notifiedMap; clearData empties dialog entries, those marks
 * and the timers unless busy is set.
 */
package co.torvalix.lib.common.v2.ui.assist.dialog

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogWatchedData
import co.torvalix.lib.common.v2.bean.dialog.FeedThreadWatchedData
import co.torvalix.lib.common.v2.bean.dialog.FeedWatchedData
import co.torvalix.lib.common.v2.tryCatchFinally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A singleton, so every caller shares the same plain HashMaps and timers.
 */
object FeedWatchedManage {

    // getWatchedData 执行期间为 true，此时 clearData 不做清除
    private var busy = false

    /**
     * Runs on Main, so timer increments happen on the main thread; SupervisorJob keeps one failing
     * timer from cancelling its siblings.
     */
    private val taskScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    // 浏览数据
    private val previewTaskMap = HashMap<String, Job>()
    /**
     * Keyed by dialog hash. Each entry is created once and then mutated in place by the timers.
     */
    private var dialogWatchedMap = HashMap<String, FeedDialogWatchedData>()
    /**
     * Keyed by user hash, filled by putThreadData and markThreadPreview.
     */
    private var threadWatchedMap = HashMap<String, FeedThreadWatchedData>()
    /**
     * Keys are "d_" or "t_" plus the hash; 1 means already reported, and a missing key counts as
     * 0.
     */
    private var notifiedMap = HashMap<String, Int>()


    /**
     * Keeps an existing entry so its accumulated durations survive repeated puts; dialogLang is
     * used only when the entry is created.
     */
    fun putDialogData(dialogHash: String, dialogLang: String) {
        if (TextUtils.isEmpty(dialogHash)) return
        val data = dialogWatchedMap[dialogHash] ?: FeedDialogWatchedData(dialogHash, dialogLang)
        dialogWatchedMap[dialogHash] = data
    }


    /**
     * Same rule as putDialogData, for thread entries.
     */
    fun putThreadData(userHash: String, feedLang: String) {
        if (TextUtils.isEmpty(userHash)) return
        val data = threadWatchedMap[userHash] ?: FeedThreadWatchedData(userHash, feedLang)
        threadWatchedMap[userHash] = data
    }


    @Synchronized
    fun clearData() {
        if (busy) return
        tryCatchFinally {
            notifiedMap.clear()
            dialogWatchedMap.clear()
            // Cancelling each Job before clearing stops its coroutine; dropping the reference
            // alone would leave it running.
            previewTaskMap.apply {
                for (rs in values) {
                    rs.cancel()
                }
                clear()
            }
        }
    }

    @Synchronized
    fun getWatchedData(): FeedWatchedData? {
        // Returns null whenever there are no dialog entries, even if thread entries exist.
        if (dialogWatchedMap.size == 0) return null
        var result: FeedWatchedData? = null
        tryCatchFinally {
            busy = true

            //dialog数据
            val tmpDialogList = ArrayList<FeedDialogWatchedData>()
            for ((key, value) in dialogWatchedMap) {
                val willNotifyKey = "d_${key}"
                // For hash "a", the first call adds the entry and sets "d_a" to 1; later calls
                // skip it until clearData empties notifiedMap.
                if ((notifiedMap[willNotifyKey] ?: 0) == 0) {
                    tmpDialogList.add(value)
                    notifiedMap[willNotifyKey] = 1
                }
            }
            //thread数据
            val tmpThreadList = ArrayList<FeedThreadWatchedData>()
            for ((key, value) in threadWatchedMap) {
                val willNotifyKey = "t_${key}"
                if ((notifiedMap[willNotifyKey] ?: 0) == 0) {
                    tmpThreadList.add(value)
                    notifiedMap[willNotifyKey] = 1
                }
            }

            // When every entry was already reported, this is a non-null result holding two empty
            // lists.
            result = FeedWatchedData(tmpDialogList, tmpThreadList)

            busy = false
        }
        return result
    }


    /**
     * 标记 Dialog 已完成
     */
    fun markDialogComplete(dialogHash: String?, dialogLang: String) {
        if (TextUtils.isEmpty(dialogHash)) return
        // The second check lets the compiler treat the hash as a non-null String below.
        if (dialogHash == null) return
        tryCatchFinally {
            // This creates the entry if it is missing, then sets isSkip to 0.
            dialogWatchedMap[dialogHash] = (dialogWatchedMap[dialogHash] ?: FeedDialogWatchedData(dialogHash, dialogLang)).apply {
                isSkip = 0
            }
        }
    }


    /**
     * 详情页
     */
    fun markDialogDetail(watchHash: String?, isDetail: Boolean, dialogLang: String = "") {
        if (TextUtils.isEmpty(watchHash)) return
        if (watchHash == null) return
        // A stop call for an unknown hash returns here, so stopping never creates an entry.
        if (!isDetail) {
            if (dialogWatchedMap[watchHash] == null) return
        }
        tryCatchFinally {
            dialogWatchedMap[watchHash] = (dialogWatchedMap[watchHash]
                ?: FeedDialogWatchedData(watchHash, dialogLang))

            // The "d_d_" prefix keeps a dialog's detail timer apart from its "d_p_" preview timer.
            val detailTaskKey = "d_d_$watchHash"
            if (!isDetail) {
                previewTaskMap[detailTaskKey]?.cancel()
                previewTaskMap.remove(detailTaskKey)
            } else {
                // Repeated start calls for the same key keep the running timer rather than
                // launching a second one.
                if (previewTaskMap[detailTaskKey] == null) {
                    //清除其他任务
                    clearWatchTask(detailTaskKey)

                    previewTaskMap.put(detailTaskKey, taskScope.launch {
                        // 每秒累加一次详情时长
                        repeat(1000000) {
                            val data = dialogWatchedMap[watchHash]
                            if (data != null) {
                                data.durationDetail++
                                delay(1000L)
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * 预览
     */
    fun markDialogPreview(watchHash: String?, isPreview: Boolean, dialogLang: String = "") {
        if (TextUtils.isEmpty(watchHash)) return
        if (watchHash == null) return
        if (!isPreview) {
            if (dialogWatchedMap[watchHash] == null) return
        }

        tryCatchFinally {
            dialogWatchedMap[watchHash] = (dialogWatchedMap[watchHash]
                ?: FeedDialogWatchedData(watchHash, dialogLang))

            val previewTaskKey = "d_p_$watchHash"
            if (!isPreview) {
                previewTaskMap[previewTaskKey]?.cancel()
                previewTaskMap.remove(previewTaskKey)
            } else {
                if (previewTaskMap[previewTaskKey] == null) {
                    //清除其他任务
                    clearWatchTask(previewTaskKey)

                    previewTaskMap.put(previewTaskKey, taskScope.launch {
                        // 每秒累加一次预览时长
                        repeat(1000000) {
                            val data = dialogWatchedMap[watchHash]
                            if (data != null) {
                                // displayedAt is set on the first tick only and later ticks leave
                                // it unchanged.
                                if (data.displayedAt == 0) {
                                    data.displayedAt = currentTimeSeconds()
                                }
                                data.durationPreview++
                                delay(1000L)
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * The thread counterpart of markDialogPreview: watchHash is looked up in threadWatchedMap, and
     * the time is counted into duration.
     */
    fun markThreadPreview(watchHash: String?, isPreview: Boolean, feedLang: String) {
        if (TextUtils.isEmpty(watchHash)) return
        if (watchHash == null) return
        if (!isPreview) {
            if (threadWatchedMap[watchHash] == null) return
        }

        tryCatchFinally {
            threadWatchedMap[watchHash] = (threadWatchedMap[watchHash]
                ?: FeedThreadWatchedData(watchHash, feedLang))

            val previewTaskKey = "t_p_$watchHash"
            if (!isPreview) {
                previewTaskMap[previewTaskKey]?.cancel()
                previewTaskMap.remove(previewTaskKey)
            } else {
                if (previewTaskMap[previewTaskKey] == null) {
                    //清除其他任务
                    clearWatchTask(previewTaskKey)

                    previewTaskMap.put(previewTaskKey, taskScope.launch {
                        // 每秒累加一次预览时长
                        repeat(1000000) {
                            val data = threadWatchedMap[watchHash]
                            if (data != null) {
                                if (data.displayedAt == 0) {
                                    data.displayedAt = currentTimeSeconds()
                                }
                                data.duration++
                                delay(1000L)
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * 清除 ignoreKey 以外的任务
     */
    private fun clearWatchTask(ignoreKey: String?) {
        tryCatchFinally {
            // Every timer except ignoreKey is cancelled and removed from the map.
            previewTaskMap.keys.forEach {
                if (it == ignoreKey) {
                    return@forEach
                }

                previewTaskMap[it]?.cancel()
                previewTaskMap.remove(it)
            }
        }
    }

    private fun currentTimeSeconds(): Int {
        // Converts epoch milliseconds to whole seconds, truncated, and then to Int.
        return (System.currentTimeMillis() / 1000).toInt()
    }

}
