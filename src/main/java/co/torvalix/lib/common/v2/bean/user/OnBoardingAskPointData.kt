/*
 * Wraps one Int choice; equality, hashing and copy depend on it alone.
 */
package co.torvalix.lib.common.v2.bean.user

data class OnBoardingAskPointData(
    val choice: Int
) {

}
