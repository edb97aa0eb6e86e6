/*
 * Gson-mapped wrapper pairing a version string with a result payload.
 */
package app.ad.loader

import com.google.gson.annotations.SerializedName

class VersionedResult<T> {
    @SerializedName("version") private val version: String = ""

    @SerializedName("res") var result: T? = null
        private set
}
