/*
 * Open base class whose private fields Gson fills from the errcode and errmsg keys.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

open class ApiResult(
    @SerializedName("errcode")
    private val errCode : Int? = 0,
    @SerializedName("errmsg")
    private val errMsg : String? = ""
)
