/*
 * Recognition list with status flags; changeIndex defaults to -1.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecognizeChangeData(var changeIndex: Int = -1) {
    val listData = arrayListOf<RecognizeItemData>()
    var isRecognizing = false
    var isUpdateList = false
}
