/*
 * A click handler that ignores the present data it receives and only asks the holder's info model
 * to increase the patron count.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData

internal class PatronClickCallback(
    private val holder: UserInfoActionHolder
) : (LocalPresentActionData) -> Unit {
    override operator fun invoke(data: LocalPresentActionData) {
        holder.infoModel.increasePatronCount()
    }
}
