/*
 * Combines in-memory dialog display state with two flags that persist in MMKV's default store. The
 * constructor values live only in this object. The show-pronunciation and big-text flags are read
 * and written through fixed MMKV keys, so other instances see the same values.
 */
package co.torvalix.lib.common.v2.bean.dialog

import com.tencent.mmkv.MMKV

/**
 * 对话状态数据
 */
data class LocalDialogActionData(
        var showTransFlag: Boolean = true,
        var hidePronActionFlag: Boolean = false,
        var playSpeed: Float = 1f,
        var noPron: Boolean = false
) {
    /**
     * Each instance looks up the default MMKV store. The ?. calls below skip writes when it is
     * null, and reads then return true.
     */
    private val mmkv = MMKV.defaultMMKV()

    fun setShowPronFlag(showPronFlag: Boolean) {
        mmkv?.encode("showPronFlagKey", showPronFlag)
    }

    fun setBigText(bigText: Boolean) {
        mmkv?.encode("isBigTextKey", bigText)
    }

    /**
     * This returns true when nothing has been stored yet.
     */
    fun getShowPronFlag(): Boolean {
        return mmkv?.decodeBool("showPronFlagKey", true) ?: true
    }

    fun isBigText(): Boolean {
        return mmkv?.decodeBool("isBigTextKey", true) ?: true
    }
}
