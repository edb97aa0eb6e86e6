package app.model5

import o00o00O0.oo0ooOoo.oOo00OoO.oOo00Oo.oOOoooOo

// API 响应的数据类
data class ApiResponse<T>(
@oOOoooOo("code") val code: Int,
@oOOoooOo("message") val message: String?,
@oOOoooOo("data") val data: T?
)
