package co.torvalix.lib.common.v2.bean.dialog

/**
 * 测验卡片交互
 *
 */
data class QuestionParent(
    val question: Question?
)
