package app.config

import app.model5.ApiResponse
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function

/** Takes the config out of the service's answer: code 200 gives its data (an empty config when none came). */
object ConfigResponse : Function<ApiResponse<OnlineConfig>, OnlineConfig> {
    override fun apply(response: ApiResponse<OnlineConfig>): OnlineConfig {
        if (response.code != 200) {
            throw ApiResponseException("config ${response.code} ${response.message}", response.code, response.message ?: "")
        }
        return response.data ?: OnlineConfig2.emptyConfig
    }
}
