/*
 * Ignores the incoming LocalPresentActionData and simply calls onPresetAction on the fragment's
 * user-info ViewModel each time it fires.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData

class ShowPresetViewListener(
    private val fragment: BaseUserInfoFragment
) : (LocalPresentActionData) -> Unit {
    override fun invoke(it: LocalPresentActionData) {
        fragment.getUserInfoViewModel().onPresetAction()
    }
}
