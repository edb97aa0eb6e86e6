package util.json.gson

import app.lottie.ui.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON helpers on the shared Gson instance. */
object GsonUtils {
    fun getGson(): Gson = GsonHolder.gson

    /** The list of [type] items that [json] holds, null when it holds none. */
    fun <T> fromJsonList(json: String?, type: Class<T>): List<T>? {
        if (json == null) return null
        return getGson().fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
    }
}
