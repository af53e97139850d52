/*
 * Click handler that opens the code of conduct through AppWebNavigator, using the Context it
 * holds.
 */
package co.torvalix.user.v2.ui.info

import android.content.Context

import unnamed.AppWebNavigator

class PopbyRejectOpenCodeOfConduct(private val context: Context) : () -> Unit {
    override fun invoke() {
        AppWebNavigator.openCodeOfConduct(context)
    }
}
