package unnamed

/**
 * Reports (ReportViewModel): the reasons to choose from, and sending one.
 */
class ReportRepository(private val mApi: ReportApi) {

    suspend fun fetchReportParams(context: String, callHash: String?) = mApi.fetchReportParams(context, callHash)

    suspend fun commitReport(params: Map<String, Any?>) = mApi.commitReport(params)
}
