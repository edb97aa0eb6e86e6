package app.model5

import com.google.gson.annotations.SerializedName as oOOoooOo

// API 响应的数据类
data class ApiResponse<T>(
@oOOoooOo("code") val code: Int,
@oOOoooOo("message") val message: String?,
@oOOoooOo("data") val data: T?
)
