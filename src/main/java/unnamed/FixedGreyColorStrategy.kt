/*
 * Supplies a dialog color strategy in which text, pronunciation and highlight all return the same
 * dark grey hex string, so highlighted words look the same as plain text.
 */
package unnamed

import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView

/**
 * 【固定深灰风格策略】
 * 所有颜色获取方法都直接返回固定值 #4A4A4A。
 */
class FixedGreyColorStrategy : DialogSentenceView.DialogColorStrategy {
    
    // 统一返回深灰色
    
    override val textColor: String get() {
        // 普通文字颜色
        return "#4A4A4A"
    }
    
    override val pronColor: String get() {
        // 音标颜色
        return "#4A4A4A"
    }
    
    override val highlightColor: String get() {
        // 高亮色
        return "#4A4A4A"
    }
}
