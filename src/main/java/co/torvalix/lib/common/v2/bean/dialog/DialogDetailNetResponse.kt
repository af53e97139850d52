package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList
import java.util.HashMap

/**
 * 列表详情 网络请求
 *
 * @property info DialogInfoNetResponse?
 * @property translated ArrayList<String>?
 * @property translationsSet HashMap<String, ArrayList<DialogSentenceTransData>>?
 * @property playlist PlayList?
 * @property comments ArrayList<DetailComment>?
 * @constructor
 */
data class DialogDetailNetResponse(
    var info: DialogInfoNetResponse? = null,
    val translated: ArrayList<String>? = null,
    val translationsSet: HashMap<String, ArrayList<DialogSentenceTransData>>? = null,
    val playlist: PlayList? = null,
    val comments: ArrayList<DetailComment>? = null
)
