/*
 * Function object that accepts an Int argument and ignores it.
 */
package co.torvalix.lib.common.media.material

private object MediaControlRootIntAction2 : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
