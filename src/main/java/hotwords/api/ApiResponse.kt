/*
 * Generic Gson envelope whose result holds the endpoint's payload, or null when the field is
 * absent.
 */
package hotwords.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("success")
    private val success = 0

    @SerializedName("result")
    var result: T? = null
}
