/*
 * Pairs one DialogTrans with its list of SentenceTrans entries.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserTransFeedData(
    val dialog: DialogTrans,
    val sentences: List<SentenceTrans>
)
