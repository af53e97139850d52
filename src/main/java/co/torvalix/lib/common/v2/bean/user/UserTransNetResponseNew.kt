/*
 * The hashes and language may be null, but sentences must always be present.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserTransNetResponseNew(
    val dialogHash: String?,//会话 hash
    val imgThumb: String?,//缩略图hash
    val langFrom: String?,
    val sentences: List<SentenceTrans>
)
