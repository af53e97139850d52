package unnamed

import co.torvalix.lib.common.v2.bean.microsoft.MicosoftJsonRes
import retrofit2.http.GET
import retrofit2.http.Url

/** Reads one full url (RetrofitApiProvider.createOnlyUrlApi): the caption json a speech job leaves at its content url. */
interface OnlyUrlApi {
    @GET
    suspend fun fetch(@Url url: String): MicosoftJsonRes
}
