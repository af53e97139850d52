/*
 * Holds a user's diamond and point balances, their bound withdrawal accounts per channel, the bank
 * list, the exchange rate and withdrawal-token results, and exposes them to the UI as LiveData.
 * Every network call goes through launchNetRequest with a request lambda, a success lambda and
 * sometimes a failure lambda. The results are written back into one shared LocalUserAssetsData
 * held in assetsData. selectedAccount is set by updateWithdrawAccountData or
 * selectWithdrawAccount. fetchWithdrawToken does nothing until one of those has set it, and
 * calculateDiamondValue returns 0 until fetchWithdrawExchangeRate has stored a rate.
 */
package co.torvalix.user.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.LocalCheckMobileData
import co.torvalix.lib.common.v2.bean.user.LocalUserAssetsData
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawBankNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawExchangeRateNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import unnamed.PresentRepository
import unnamed.UserAccountRepository
import unnamed.UserTransactionRepository

class UserAssetsViewModel(
	private val mRepository: UserTransactionRepository,
	private val mNetRepository: UserAccountRepository,
	private val mCommonRepository: PresentRepository,
) : BaseNetViewModel() {

	/**
	 * Null until an account list arrives or selectWithdrawAccount runs. Readers fall back to a USD
	 * account on channel 7.
	 */
	private var selectedAccount: WithdrawAccountNetResponse? = null
	private var exchangeRate: WithdrawExchangeRateNetResponse? = null

	/**
	 * 收益和账户数据
	 */
	private val assetsData = MutableLiveData<LocalUserAssetsData>().apply {
		// Seeds the balances from the stored preferences, so the syncHolder methods' writes to
		// AppGlobals.userPre carry over to the next instance.
		value = AppGlobals.userPre.run {
			LocalUserAssetsData(holderPoints, holderDiamond)
		}
	}
	val assetsLiveData: LiveData<LocalUserAssetsData> = assetsData

	/**
	 * 银行列表
	 */
	private val bankListData = MutableLiveData<ArrayList<WithdrawBankNetResponse>>()
	val bankList: LiveData<ArrayList<WithdrawBankNetResponse>> = bankListData

	/**
	 * 提现凭证获取
	 */
	private val withdrawTokenData = MutableLiveData<ResponseChangeData<String>>()
	val withdrawTokenLiveData: LiveData<ResponseChangeData<String>> = withdrawTokenData

	/**
	 * 其他操作
	 */
	private val responseChangeData = MutableLiveData<ResponseChangeData<String>>()
	val responseChange: LiveData<ResponseChangeData<String>> = responseChangeData

	/**
	 * 绑定提现账户
	 */
	fun bindWithdrawAccount(checkData: LocalCheckMobileData) {
		// Only types 11, 12 and 13 map to a bind request. Any other type returns before any state
		// is posted.
		if (checkData.type !in 11..13) {
			return
		}
		// A ResponseChangeData built with (false, true) is posted before the request, and one
		// built with (true, false) is posted when it ends, on success or failure.
		responseChangeData.value = makeResponseChangeData(false, true)
		launchNetRequest({
			return@launchNetRequest when (checkData.type) {
				11 -> {
					mNetRepository.withdrawMode7(checkData.ownerToken, checkData.accountText)
				}
				12 -> {
					mNetRepository.withdrawMode6(checkData.ownerToken, checkData.accountText)
				}
				13 -> {
					mNetRepository.withdrawToBankCard(
						checkData.ownerToken,
						checkData.accountText,
						checkData.bankNumber,
						checkData.updateFlag,
						checkData.userName,
						checkData.userFirstCode + checkData.userLastCode
					)
				}
				else -> NetResponse()
			}
		}, {
			// assetsData is given a value at construction and is only ever reassigned here, so the
			// non-null assertion holds.
			assetsData.value!!.run {
				when (checkData.type) {
					11 -> {
						account4USD = WithdrawAccountNetResponse(7, checkData.accountText)
					}
					12 -> {
						account4CNY = WithdrawAccountNetResponse(6, checkData.accountText)
					}
					13 -> {
						// The bank-card bind is stored under channel 101 along with the bank
						// number and holder name. Types 11 and 12 store only the account text, on
						// channels 7 and 6.
						account4KRW = WithdrawAccountNetResponse(101, checkData.accountText).apply {
							bankno = checkData.bankNumber
							name = checkData.userName
						}
					}
					else -> {}
				}
				// Assigning the same mutated object again is what makes LiveData notify observers.
				// Changing its fields alone would emit nothing.
				assetsData.value = this
				responseChangeData.value = makeResponseChangeData<String>(true, false).apply {
					response = "RESPONSE_WITHDRAW_BIND_SUCCESS"
				}
			}
		}, { msg, _ ->
			responseChangeData.value = makeResponseChangeData<String>(true, false).apply {
				errText = msg
			}
		})
	}

	/**
	 * 计算钻石个数折合不同币对应的值
	 */
	fun calculateDiamondValue(): Double {
		val p = exchangeRate ?: return 0.0
		val i = assetsData.value?.holderDiamond ?: 0
		val s = getSelectedAccountOrDefault().currency.uppercase()
		var d = 0.0
		// Any currency other than KRW, RMB or USD leaves d at 0.0, so the result is 0.
		when(s) {
			"KRW" -> d = p.KRW
			"RMB" -> d = p.RMB
			"USD" -> d = p.USD
		}
		// For example, 50 diamonds at a USD rate of 0.5 give 25.0.
		return i * d
	}

	/**
	 * 获取提现凭证
	 */
	fun fetchWithdrawToken() {
		if (selectedAccount == null) {
			return
		}
		withdrawTokenData.value = makeResponseChangeData(false, true)
		// A missing token in the response is published as an empty string rather than as an error.
		launchNetRequest(
			{ mRepository.getWithdrawToken(selectedAccount!!.channel) },
			{
				withdrawTokenData.value = makeResponseChangeData<String>(true, false).apply {
					response = it.data?.withdrawToken ?: ""
				}
			},
			{ msg, _ ->
				withdrawTokenData.value = makeResponseChangeData<String>(true, false).apply {
					errText = msg
				}
			})
	}

	fun selectWithdrawAccount(channel: Int) {
		val value = assetsData.value ?: return
		// Channels 7, 6 and 101 pick the bound account, which is null if none is bound. Any other
		// channel gets a new default USD account on channel 7.
		selectedAccount = when (channel) {
			7 -> value.account4USD
			6 -> value.account4CNY
			101 -> value.account4KRW
			else -> WithdrawAccountNetResponse(7)
				.apply { currency = "USD" }
		}
	}

	/**
	 * 更新提现账户列表
	 */
	fun updateWithdrawAccountData(netList: ArrayList<WithdrawAccountNetResponse>?) {
		val checkWithdrawAccount = { channel: Int ->
			netList?.firstOrNull { it.channel == channel }
		}

		// Every channel is overwritten, so a null or empty list clears all three bound accounts.
		assetsData.value!!.run {

			account4USD = checkWithdrawAccount.invoke(7)
			account4CNY = checkWithdrawAccount.invoke(6)
			account4KRW = checkWithdrawAccount.invoke(101)

			// The selection prefers USD, then CNY, then KRW, and ends up null when nothing is
			// bound.
			selectedAccount = account4USD ?: account4CNY ?: account4KRW

			assetsData.value = this
		}
	}

	fun getSelectedAccountOrDefault(): WithdrawAccountNetResponse {
		return selectedAccount ?: WithdrawAccountNetResponse(
			7
		).apply {
			currency = "USD"
		}
	}

	/**
	 * 获取绑定的账户
	 */
	fun fetchWithdrawAccountData(): Job {
		return launchNetRequest({
			mNetRepository.fetchAssetList()
		}, {
			updateWithdrawAccountData(it.data?.list)
		}, { _, _ ->
			updateWithdrawAccountData(null)
		})
	}

	/**
	 * 获取银行列表
	 */
	fun fetchWithdrawBankList(): Job {
		// No failure handler is passed, so bankList keeps its previous value.
		return launchNetRequest({
			mNetRepository.fetchAssetSummary()
		}, {
			bankListData.value = it.data?.list ?: ArrayList()
		})
	}

	/**
	 * 获取汇率
	 */
	fun fetchWithdrawExchangeRate(): Job {
		return launchNetRequest({
			mRepository.getExchangeRate()
		}, {
			// A response without data stores null, which makes calculateDiamondValue return 0.
			exchangeRate = it.data
		})
	}

	/**
	 * 同步钻石
	 */
	fun syncHolderDiamond(): Job {
		return launchNetRequest({
			mCommonRepository.fetchOne()
		}, {
			val intValue = it.data?.diamonds ?: 0
			// The count is written to preferences and to the LiveData, so the stored and displayed
			// balances stay the same.
			AppGlobals.userPre.holderDiamond = intValue
			assetsData.value!!.run {
				holderDiamond = intValue
				assetsData.value = this
			}
		})
	}

	/**
	 * 同步积分
	 */
	fun syncHolderPoint(): Job {
		return launchNetRequest({
			mCommonRepository.fetchList()
		}, {
			val intValue = it.data?.points ?: 0
			AppGlobals.userPre.holderPoints = intValue
			assetsData.value!!.run {
				holderPoint = intValue
				assetsData.value = this
			}
		})
	}
}
