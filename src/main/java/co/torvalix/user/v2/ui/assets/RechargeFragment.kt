package co.torvalix.user.v2.ui.assets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.AppIapProductsData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.RechargeViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.assist.RechargeManage
import co.torvalix.user.v2.databinding.M11FragmentRechargeBinding
import co.torvalix.user.v2.databinding.M11ItemRechargeProductBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import unnamed.AppWebNavigator
import unnamed.ToastUtils
import unnamed.WeChatApiHolder

/**
 * The recharge panel: the products on sale, an affirm button that pays for the chosen one, and
 * links to the agreement and the diamond help. It is laid over the activity by [RechargeManage].
 * A WeChat order is requested for the product and handed to WeChat; WeChat's answer comes back
 * through WXPayEntryActivity as the recharge broadcast, after which the order is verified with
 * the server.
 */
class RechargeFragment : BaseBindingFragment<M11FragmentRechargeBinding>() {

    /** Shared with the host activity, whose Hilt factory builds it. */
    val rechargeViewModel: RechargeViewModel by activityViewModels()

    /** The manage that opened this panel; null once it is gone. */
    var manage: RechargeManage? = null

    private val products = ArrayList<AppIapProductsData>()
    private var selectedPosition = -1
    private val productAdapter = ProductAdapter()

    /** Receipt of the order handed to WeChat last; verified when WeChat reports back. */
    private var lastReceipt = ""

    private val payReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            rechargeViewModel.verifyWeChatPayOrder(lastReceipt)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentRechargeBinding =
        M11FragmentRechargeBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) {
        val showBack = arguments?.getBoolean(KEY_SHOW_BACK, true) ?: true
        mBinding.ivClose.visibility = if (showBack) View.VISIBLE else View.GONE
        mBinding.ivClose.setOnClickListener { manage?.dismissRecharge() }
        // The mask above the panel closes it like the close button.
        mBinding.viewBottomMask.setOnClickListener { manage?.dismissRecharge() }
        mBinding.tvTitle.text = getString(R.string.assets_btn_recharge)
        mBinding.tvRechargeAffirm.text = getString(R.string.assets_btn_recharge)
        mBinding.ivQuestion.setOnClickListener { AppWebNavigator.openFeedback(requireContext()) }
        mBinding.tvAgrees.setOnClickListener { AppWebNavigator.openAgreement(requireContext()) }
        mBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvList.adapter = productAdapter
        mBinding.tvRechargeAffirm.setOnClickListener {
            val product = products.getOrNull(selectedPosition)
            if (product == null) {
                ToastUtils.showShort(R.string.recharge_select_product)
                return@setOnClickListener
            }
            manage?.pay(product.pid)
        }
        ContextCompat.registerReceiver(
            requireContext(), payReceiver, IntentFilter(AppBroadcast.appRecharge4WeChat),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun initialized() {
        // A result left from an earlier panel must not close this one.
        rechargeViewModel.resetPayState()
        rechargeViewModel.payOrderLiveData.observe(viewLifecycleOwner, Observer { order ->
            order ?: return@Observer
            lastReceipt = order.receipt
            val req = PayReq().apply {
                appId = order.appid
                partnerId = order.partnerid
                prepayId = order.prepayid
                packageValue = "Sign=WXPay"
                nonceStr = order.noncestr
                timeStamp = order.timestamp
                sign = order.sign
            }
            // When WeChat does not take the request, nothing is paid.
            if (!WeChatApiHolder.getApi(requireContext()).sendReq(req)) {
                rechargeViewModel.postPayResponse(false)
            }
        })
        rechargeViewModel.payStatusLiveData.observe(viewLifecycleOwner, Observer {
            updateProgressView(it.isLoading)
            if (it.isLoading) return@Observer
            when (it.response) {
                true -> {
                    ToastUtils.showShort(R.string.recharge_success)
                    manage?.onRechargeResult(true)
                }
                false -> {
                    ToastUtils.showShort(R.string.recharge_failed)
                    manage?.onRechargeResult(false)
                }
                // The order request itself failed: the panel stays open for another try.
                else -> if (!it.isSuccess) ToastUtils.showShort(R.string.recharge_failed)
            }
        })
    }

    /** Replaces the products on show; the first one is chosen. */
    fun setProducts(list: ArrayList<AppIapProductsData>) {
        products.clear()
        products.addAll(list)
        selectedPosition = if (products.isEmpty()) -1 else 0
        productAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        requireContext().unregisterReceiver(payReceiver)
        updateProgressView(false)
        super.onDestroyView()
    }

    private inner class ProductHolder(val binding: M11ItemRechargeProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ProductAdapter : RecyclerView.Adapter<ProductHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
            ProductHolder(M11ItemRechargeProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: ProductHolder, position: Int) {
            val product = products[position]
            holder.binding.tvCount.text = product.points.toString()
            holder.binding.tvPrice.text = product.localPriceText
            holder.binding.viewBack.isSelected = position == selectedPosition
            holder.binding.root.setOnClickListener {
                val old = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    companion object {
        const val TAG = "RechargeFragment"
        private const val KEY_SHOW_BACK = "SHOW_BACK"

        fun newInstance(isShowBackBtn: Boolean): RechargeFragment = RechargeFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_SHOW_BACK, isShowBackBtn) }
        }
    }
}
