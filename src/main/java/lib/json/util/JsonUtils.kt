package lib.json.util

import app.base.di.AppComponentHolder

/** JSON to objects with the app's shared Gson. */
object JsonUtils {
    fun <T> fromJson(json: String, type: Class<T>): T = AppComponentHolder.baseAppComponent.gson().fromJson(json, type)
}
