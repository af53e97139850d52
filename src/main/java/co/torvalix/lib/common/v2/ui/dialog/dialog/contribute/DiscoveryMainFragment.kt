/*
 * Hosts the discovery home screen as a Compose scene backed by one fragment-scoped view model,
 * which also receives the activity once the view exists. The fragment registers with EventBus when
 * its view is created and unregisters when the view is destroyed, so events arrive only while a
 * view is alive and are passed straight to the view model.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoveryMainScene
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HiltBaseFragment

/**
 * 发现首页
 *
 */
class DiscoveryMainFragment : HiltBaseFragment() {

  private val viewModel by viewModels<DiscoveryFragmentViewModel>()

  @Composable
  override fun OnInflaterComposeScene() {
    // The scope comes from the composition, so work launched in it is cancelled when this scene
    // leaves composition.
    viewModel.bindScope(rememberCoroutineScope())
    DiscoveryMainScene(viewModel)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.getDefault().unregister(this)
  }
  
  /**
   * Being sticky, the last posted EventBusMessage is delivered right after registration, not only
   * later posts.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  fun onMessageEvent(event: EventBusMessage) {
    viewModel.onMessageEvent(event)
  }
  
  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    EventBus.getDefault().register(this)
    viewModel.setActivity(requireActivity())
  }
}
