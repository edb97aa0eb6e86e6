package app.config.remote

import app.crypto.text.TextDecoder
import app.config.ActionReport
import app.config.ApiResponse
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function

/**
 * Maps API response to domain model.
 *
 * Validates response success and extracts configuration data.
 */
class ResponseMapper<T, R> : Function<ApiResponse, ActionReport> {
    /**
     * Transforms API response to configuration.
     *
     * @param response API response wrapper
     * @return ActionReport configuration
     * @throws ApiResponseException if response code is not successful
     */
    override fun apply(response: ApiResponse): ActionReport {
        if (response.code == 200) {
            return response.data!!
        }
        // Decodes the message prefix in place.
        val bytes = ByteArray(24)
        var i = 23
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (13 xor bytes[0].toInt()).toByte()
        throw ApiResponseException("${String(bytes, Charsets.UTF_8)} ${response.code}${TextDecoder.decode(byteArrayOf(), 44)}${response.message}", response.code, response.message ?: "")
    }

    companion object {
        val INSTANCE = ResponseMapper<Any, Any>()
    }
}
