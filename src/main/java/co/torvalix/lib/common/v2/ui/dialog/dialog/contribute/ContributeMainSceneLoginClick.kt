/*
 * Wraps the import-page action in a login requirement: on invoke, opening the import URL is handed
 * to LoginUtils.requireLogin as a lambda.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.content.Context
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils

/**
 * Click that requires login first: `LoginUtils.requireLogin { PageUtils.openImportUrl(context, "") }`.
 */
class ContributeMainSceneLoginClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        LoginUtils.requireLogin { PageUtils.openImportUrl(context, "") }
    }
}
