/*
 * Wraps the repository's exitApp call in an invocable suspend object that returns its NetResponse.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.bean.common.NetResponse
import unnamed.AppRepository

private class ExitAppSuspend(private val appRepository: AppRepository) {
    suspend operator fun invoke(): NetResponse {
        return appRepository.exitApp()
    }
}
