/*
 * Gives fragments a ViewBinding-backed view. onSetupCreate inflates the binding through the
 * subclass's getViewBinding, keeps it in _binding and returns its root. onViewCreated then marks
 * the view as loaded and runs setupViews followed by initialized. reloadData is ignored until that
 * flag is set; after that it passes to onLoadData, where onFirstLoadData runs only once.
 * updateProgressView shows or hides a loading dialog that is shared across calls.
 */
package co.torvalix.lib.common.v2.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading

/**
 * ViewBinding 封装基类
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseRootFragment() {

    /**
     * ViewBinding
     */
    lateinit var _binding: VB
    /**
     * Reading this before onSetupCreate has assigned _binding throws
     * UninitializedPropertyAccessException.
     */
    val mBinding: VB get() = _binding

    /**
     * 是否加载完成了
     */
    var mIsViewLoad = false
    private var mProgressDialog: TorvalixLoading? = null

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun setupViews(view: View)
    abstract fun initialized()

    /**
     * 是否是第一次加载
     */
    var mIsFirstLoad = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSetupCreate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before setupViews and initialized, so a reloadData call made from either
        // of them gets past the guard.
        mIsViewLoad = true
        setupViews(view)
        initialized()
    }

    fun reloadData(index: Int = -1, sValue: String = "") {
        if (!mIsViewLoad) {
            return
        }
        onLoadData(index, sValue)
    }

    open fun onLoadData(index: Int = -1, sValue: String = "") {
        if (mIsFirstLoad) {
            onFirstLoadData(index, sValue)
        }
        // The flag is cleared after every call, so the first call runs onFirstLoadData and every
        // later call skips it.
        mIsFirstLoad = false
    }

    open fun onFirstLoadData(index: Int = -1, sValue: String = "") {

    }

    fun updateProgressView(show: Boolean) {
        // The dialog is created on the first call and reused after that; requireContext throws if
        // the fragment is not attached.
        if (mProgressDialog == null) mProgressDialog = TorvalixLoading(requireContext())
        if (show) mProgressDialog?.show()
        else mProgressDialog?.dismiss()
    }
}
