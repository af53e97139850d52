/*
 * A predicate that is true for a sentence whose text equals the given text exactly.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RecognizedList

internal class RecognizedTextMatch(
	private val text: String,
) : (RecognizedList) -> Boolean {
	override fun invoke(it: RecognizedList): Boolean = it.text == text
}
