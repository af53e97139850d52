package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Keeps objects as JSON in the default MMKV store: the profile's cached stat under
 * "user_info_stat" (UserInfoViewModel; read back with Gson as one UserStatusNetResponse), the chosen
 * beauty style under "current_style" and the fetched beauty presets under their language/version key
 * (BeautyViewModel).
 */
object MmkvStore {

    fun put(key: String, value: Any?) {
        MMKV.defaultMMKV().encode(key, Gson().toJson(value))
    }

    /** The list held in [json]; empty when nothing was saved. */
    fun <T> load(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
    }
}
