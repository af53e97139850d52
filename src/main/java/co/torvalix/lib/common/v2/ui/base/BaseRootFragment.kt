/*
 * Gives fragments a common base. Subclasses build their view through onSetupCreate, and the
 * lifecycle callbacks keep two flags that record whether the fragment is resumed and whether it is
 * hidden. It also offers helpers to find a host of a given type, register an activity-result
 * launcher, build explicit Intents to activities, and navigate with a RouteIntent made by
 * RouteIntents.
 */
package co.torvalix.lib.common.v2.ui.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable
import unnamed.AccountActionHost
import unnamed.ChunkedLogger
import unnamed.RouteNavigator

abstract class BaseRootFragment : Fragment() {

    /**
     * Set to true in onResume and false in onPause before the superclass call, so code run later
     * in those callbacks already sees the new state.
     */
    var mResumedFlag = false
        private set

    /**
     * Mirrors the last value passed to onHiddenChanged; it starts false, and pause and resume
     * never change it.
     */
    var mSceneHiddenFlag = false
        private set

    inline fun <reified T: AccountActionHost> getParentActionHolder(): T? {
        // The parent fragment is tried first, and the activity is checked only if the parent is
        // not a T; requireActivity throws when the fragment is not attached.
        return parentFragment as? T ?: requireActivity() as? T
    }

    fun log(text: String) {
        ChunkedLogger.debug(this@BaseRootFragment.javaClass.name, text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null from onSetupCreate falls back to the default Fragment view.
        return onSetupCreate(inflater, container, savedInstanceState) ?: super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        mSceneHiddenFlag = hidden
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        mResumedFlag = false
        super.onPause()
    }

    override fun onResume() {
        mResumedFlag = true
        super.onResume()
    }

    fun registerStartForActivityResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
        // AndroidX requires this registration before the fragment reaches the created state, for
        // example in a property initializer or in onCreate.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
    }

    abstract fun onSetupCreate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    inline fun<reified clz: AppCompatActivity> skipDataIntent(data: Serializable?=null): Intent {
        // The object is stored under ENTER_DATA, the same key RouteIntents.buildDataIntent uses; a
        // null data adds no extra.
        return Intent(requireContext(), clz::class.java).apply {
            if (data != null) putExtra("ENTER_DATA", data)
        }
    }

    inline fun<reified clz: AppCompatActivity> skipIntent(extras: Bundle?=null): Intent {
        return Intent(requireContext(), clz::class.java).apply {
            extras?.let { putExtras(it) }
        }
    }

    fun startRouterActivity(skipIntent: RouteIntent) {
        // An empty path returns without navigating, so a RouteIntent built with "" is silently
        // ignored.
        if(TextUtils.isEmpty(skipIntent.path)) return
        var postCard = RouteNavigator.getRouter()
                .build(skipIntent.path)
        // Extras are attached only when present, and the result of with is assigned back to
        // postCard before navigation.
        skipIntent.extras?.let { extras ->
            postCard = postCard.with(extras)
        }
        postCard.navigation(requireContext())
    }

}
