/*
 * Function object that takes no arguments and has an empty invoke body.
 */
package co.torvalix.lib.common.media.material

private object TorvalixMediaContentEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
