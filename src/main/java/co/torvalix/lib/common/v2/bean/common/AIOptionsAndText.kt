/*
 * Pairs an Int text value with an AIOptions choice, visible only inside this module.
 */
package co.torvalix.lib.common.v2.bean.common

import co.torvalix.lib.common.enums.AIOptions

internal data class AIOptionsAndText(val text:Int, val options: AIOptions)
