package unnamed

/**
 * Wallet transactions (UserTransactionViewModel): the points list (PointListActivity) and the
 * diamonds list (DiamondListActivity), page by page; the withdrawal token and the diamond exchange rate
 * (UserAssetsViewModel).
 */
class UserTransactionRepository(private val mNetApi: AssetsNetApi) {

    suspend fun fetchTransactionsPage(trail: String) = mNetApi.getPointTransactions(trail)

    suspend fun fetchTransactions(trail: String) = mNetApi.getDiamondTransactions(trail)

    suspend fun getWithdrawToken(channel: Int) = mNetApi.getWithdrawToken(channel)

    suspend fun getExchangeRate() = mNetApi.getExchangeRate()
}
