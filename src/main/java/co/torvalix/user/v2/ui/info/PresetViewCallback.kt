/*
 * Function object that ignores the action data it receives and increments the patron count through
 * the activity's user view model.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData

internal class PresetViewCallback(private val activity: BaseUserInfoActivity) :
    (LocalPresentActionData) -> Unit {

    override fun invoke(data: LocalPresentActionData) {
        activity.userInfoViewModel.increasePatronCount()
    }
}
