/*
 * Hosts Jetpack Compose content inside a fragment. onSetupCreate returns a ComposeView whose
 * content is the subclass's OnInflaterComposeScene. The composition is disposed when the view
 * tree's lifecycle owner is destroyed.
 */
package co.torvalix.lib.common.v2.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

abstract class BaseComposeFragment : BaseRootFragment() {

    @Composable
    abstract fun OnInflaterComposeScene()

    override fun onSetupCreate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // setContent is called once here; later UI changes come from recomposition of
                // state read inside OnInflaterComposeScene.
                OnInflaterComposeScene()
            }
        }
    }
}
