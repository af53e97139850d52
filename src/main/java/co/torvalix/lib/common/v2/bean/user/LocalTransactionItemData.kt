/*
 * Wraps one Int type; equality, hashing and copy depend only on it.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalTransactionItemData(
    val type: Int
)  {

}
