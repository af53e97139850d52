package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.ui.base.BaseRootFragment

/**
 * An empty tab page: AppMainActivity puts it in a tab's place when the router gives back no
 * BaseRootFragment for that tab's path.
 */
class PlaceholderFragment : BaseRootFragment() {

    override fun onSetupCreate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null
}
