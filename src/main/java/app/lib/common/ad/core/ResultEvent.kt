package app.lib.common.ad.core

import androidx.lifecycle.MutableLiveData
import app.func.ApiResult

/** The result of the SDK's preparation, as the start's checks observe it. */
class ResultEvent private constructor() {

    val resultLiveData = MutableLiveData<ApiResult<*>>()

    companion object {
        private val shared by lazy { ResultEvent() }

        @JvmStatic
        fun getInstance(): ResultEvent = shared
    }
}
