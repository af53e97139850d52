/*
 * Converts between two Hashids forms of one numeric id, both using HASH_SALT. The internal hash
 * uses minimum length 8 and the default alphabet. The chat account uses minimum length 7 over
 * digits and lowercase letters. convertHash2ChatAccount decodes the first form and re-encodes the
 * first decoded number in the second, and convertHash4ChatAccount does the reverse, so a valid id
 * round-trips. Empty input, or input that decodes to no numbers, yields an empty string.
 */
package co.torvalix.lib.common.v2.assist

import android.text.TextUtils
import co.torvalix.lib.common.v2.tryCatchFinally
import org.hashids.Hashids

object TorvalixAccountManage {

    const val HASH_SALT = "YOUR_HASH_SALT"

    /**
     * hash 转换为聊天账号
     */
    fun convertHash2ChatAccount(hash: String): String {
        // Example: a hash that decodes to [42] becomes the chat form of 42; any further decoded
        // numbers are ignored.
        var chatName = ""
        if (TextUtils.isEmpty(hash)) {
            return chatName
        }
        tryCatchFinally({
            var tg =
                Hashids(HASH_SALT, 8);
            val decryptFromHash = tg.decode(hash);
            chatName = decryptFromHash.getOrNull(0)?.let { id ->
                Hashids(HASH_SALT, 7, "0123456789abcdefghijklmnopqrstuvwxyz").encode(id)
            } ?: ""
        });
        return chatName
    }

    // 编程处理成为用户可以使用的 hash
    fun convertHash4ChatAccount(account: String): String {
        // Accounts in this list skip decoding and are returned unchanged.
        val specificAccounts = listOf<String>("@support@")
        if (specificAccounts.contains(account)) {
            return account
        } else {
            var chatAccount = ""
            if (TextUtils.isEmpty(account)) {
                return chatAccount
            }
            tryCatchFinally({
                var tg =
                    Hashids(HASH_SALT, 7, "0123456789abcdefghijklmnopqrstuvwxyz");
                val decryptFromHash = tg.decode(account);
                chatAccount = decryptFromHash.getOrNull(0)?.let { id ->
                    Hashids(HASH_SALT, 8).encode(id)
                } ?: ""
            })
            return chatAccount;
        }
    }

}
