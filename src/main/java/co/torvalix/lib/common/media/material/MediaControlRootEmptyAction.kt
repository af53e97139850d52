/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package co.torvalix.lib.common.media.material

private object MediaControlRootEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
