/*
 * Encodes the decimal id text as a Hashids string (HASH_SALT, minimum length 8) into result;
 * toLong throws on non-numeric text.
 */
package co.torvalix.lib.common.v2.assist

import kotlin.jvm.internal.Ref
import org.hashids.Hashids

private class IdToHashAction(
    private val result: Ref.ObjectRef<String>,
    private val idText: String
) : () -> Unit {
    override fun invoke() {
        result.element = Hashids(TorvalixAccountManage.HASH_SALT, 8)
            .encode(idText.toLong())
    }
}
