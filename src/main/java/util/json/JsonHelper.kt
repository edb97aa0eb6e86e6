package util.json

import com.google.gson.Gson

object JsonHelper {
    private val gson = Gson()

    /** The object that [json] describes, or null when it is not valid JSON for [type]. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: Exception) {
        null
    }
}
