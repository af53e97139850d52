package co.torvalix.lib.common.v2.bean.dialog

/**
 * 该class中对应 "questions"、"done" 、"missed" 字段
 *
 */
data class QuestionsList(
    val questions: ArrayList<Question>,
    val done: Int?,
    val missed: List<String>?,
    val setHash: String
)
