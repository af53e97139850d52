/*
 * Returns a copy of the sentence with transText set to the given translation, leaving the original
 * unchanged.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RecognizedList

internal class RecognizedTextReplace(
	private val transtext: String,
) : (RecognizedList) -> RecognizedList {
	override fun invoke(it: RecognizedList): RecognizedList = it.copy(transText = transtext)
}
