package app.model5

import com.google.gson.annotations.SerializedName

// API 响应的数据类
data class ApiResponse<T>(
@SerializedName("code") val code: Int,
@SerializedName("message") val message: String?,
@SerializedName("data") val data: T?
)
