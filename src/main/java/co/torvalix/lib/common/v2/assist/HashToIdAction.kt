/*
 * Decodes a Hashids string (HASH_SALT, minimum length 8) into result as an Int, storing -1 when
 * nothing decodes; toInt truncates values beyond Int range.
 */
package co.torvalix.lib.common.v2.assist

import kotlin.jvm.internal.Ref
import org.hashids.Hashids

private class HashToIdAction(
    private val result: Ref.IntRef,
    private val hash: String
) : () -> Unit {
    override fun invoke() {
        result.element = (Hashids(TorvalixAccountManage.HASH_SALT, 8)
            .decode(hash)
            .getOrNull(0) ?: -1L)
            .toInt()
    }
}
