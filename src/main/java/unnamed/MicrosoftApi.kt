package unnamed

import co.torvalix.lib.common.v2.bean.microsoft.MicrosoftRes
import retrofit2.http.GET
import retrofit2.http.Url

/** The speech service's result of a transcription job, read at its full url (the key header is set by the client). */
interface MicrosoftApi {
    @GET
    suspend fun fetch(@Url url: String): MicrosoftRes
}
