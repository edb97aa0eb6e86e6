package app.common.lib.core.net.api

/** The reward server's answer to an upload: a code and its message. */
data class ApiResponse(val code: Int = 0, val message: String? = null)
