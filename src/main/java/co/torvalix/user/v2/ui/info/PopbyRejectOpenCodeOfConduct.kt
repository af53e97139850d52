package co.torvalix.user.v2.ui.info

import android.content.Context

import unnamed.RulePageNavigator

class PopbyRejectOpenCodeOfConduct(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Uses the Context captured at construction, not one looked up when tapped.
        RulePageNavigator.openCodeOfConduct(context)
    }
}
