/*
 * Translates a batch of strings into one or more target languages through the Microsoft Translator
 * REST API and groups the results by base language. initTranslator builds a Retrofit client once.
 * It takes the key and region from a MicrosoftServerKeyData in AppGlobals.runtimeCache, or from
 * built-in values. HeaderInterceptor adds the subscription key and region headers to each request
 * on that client. transText calls initTranslator itself, posts all texts in one request and folds
 * every returned translation into a map keyed by language.
 */
package co.torvalix.lib.common.v2.repository.media

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.MicrosoftServerKeyData
import co.torvalix.lib.common.v2.bean.media.MicrosoftTransResponse
import java.util.concurrent.TimeUnit
import unnamed.AppUrls
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.JsonUtils
import unnamed.ServerUrls

class TranslatorRepository {
    /**
     * Created lazily by initTranslator and kept for the life of this repository, so a key or
     * region placed in runtimeCache later is not used by an existing instance.
     */
    private var translator: TranslatorApi? = null

    companion object {
        const val MICROSOFT_SERVER_KEY_MTR = "mtr"
    }

    /**
     * Read and connect timeouts are both 20 seconds for every translator client.
     */
    private fun createHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        return builder.readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS)
    }

    private fun createTranslatorApi(
        apiKey: String,
        region: String
    ): TranslatorApi {
        // A region containing "china", in any case, selects the China endpoint; every other region
        // uses the global one. Both are answered under translator/ on the local server (ServerUrls.local).
        val baseUrl = ServerUrls.local("translator/", if (region.contains("china", true)) {
            "https://api.translator.azure.cn/"
        } else {
            "https://api.cognitive.microsofttranslator.com/"
        })
        // Each client gets its own interceptor, carrying the key and region chosen for it.
        val client = createHttpClientBuilder().addInterceptor(HeaderInterceptor(apiKey, region)).build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.INSTANCE.createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(TranslatorApi::class.java)
    }

    private fun initTranslator() {
        if (translator != null) {
            return
        }
        // The cached entry is used only if it is a MicrosoftServerKeyData. A missing entry, or one
        // of another type, is replaced by a fresh object built from the mtr constant and an empty
        // HashMap.
        val serverData =
            AppGlobals.runtimeCache.get("microsoft_server_key_mtr") as? MicrosoftServerKeyData
                ?: MicrosoftServerKeyData(MICROSOFT_SERVER_KEY_MTR, HashMap())
        // Fall back to the built-in key when no optimal server is configured.
        if (serverData.optimalKey.isNullOrEmpty() ||
            serverData.optimalServer.isNullOrEmpty()
        ) {
            translator = createTranslatorApi(
                "YOUR_TRANSLATOR_SUBSCRIPTION_KEY",
                "eastasia"
            )
            return
        }
        // This point is reached only when both optimalKey and optimalServer are non-empty.
        // optimalServer is used as the region, so a value containing china selects the China
        // endpoint.
        translator = createTranslatorApi(
            serverData.optimalKey,
            serverData.optimalServer
        )
    }

    suspend fun transText(
        content: ArrayList<String>,
        transTo: ArrayList<String>,
    ): HashMap<String, ArrayList<String>> {
        val transMap = HashMap<String, ArrayList<String>>()
        initTranslator()
        if (translator == null) {
            return transMap
        }
        // Empty content or an empty target list returns an empty map without calling the service,
        // though the client has already been built.
        if (content.size == 0 || transTo.size == 0) {
            return transMap
        }
        val transContent = ArrayList<TextData>()
        for (text in content) {
            transContent.add(TextData(text))
        }
        // All texts go in one request: each target language becomes a repeated to query value, and
        // api-version stays at the interface default of 3.0.
        val response = translator?.translate(
            to = transTo,
            body = AppUrls.createJsonBodyFromObject(transContent)
        )
        // Results come in input order, one per text, each holding one translation per target. For
        // example, content [a, b] with transTo [fr, zh-Hans] ends as fr -> [a in fr, b in fr] and
        // zh -> [a in zh, b in zh]. Targets sharing a base, such as zh-Hans and zh-Hant, merge
        // into one list. A null response leaves the map empty.
        response?.forEach { result ->
            result.translations.forEach { translation ->
                val to = translation.to
                // Group by base language, dropping any suffix after "-".
                val dotIndex = to.indexOf("-")
                val role = if (dotIndex != -1) to.substring(0, dotIndex) else to
                var list = transMap[role]
                if (list == null) {
                    list = ArrayList()
                }
                list.add(translation.text)
                transMap[role] = list
            }
        }
        return transMap
    }

    /**
     * Paths are resolved against the base URL chosen in createTranslatorApi.
     */
    interface TranslatorApi {
        @POST("translate")
        suspend fun translate(
            @Query("api-version") apiVersion: String = "3.0",
            @Query("to") to: List<String>,
            @Body body: RequestBody
        ): ArrayList<MicrosoftTransResponse>?
    }

    class HeaderInterceptor(private val headKey: String, private val headRegion: String) :
        Interceptor {
        /**
         * Copies each outgoing request, adding the JSON content type and the subscription key and
         * region headers; addHeader appends rather than replacing existing values.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Ocp-Apim-Subscription-Key", headKey)
                .addHeader("Ocp-Apim-Subscription-Region", headRegion)
                .build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * Wraps one input string so the request body becomes a list of objects, each holding one text
     * under the property Text.
     */
    data class TextData(val Text: String)
}
