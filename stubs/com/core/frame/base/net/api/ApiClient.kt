// Stand-in for the client of the games' data server (its address is hidden): keeps what the game saves on the device.
package com.core.frame.base.net.api

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable

object ApiClient {

    /** The data calls the games make. */
    class DataService {
        /** Keeps [json] under [key] (on the device, in place of the server). */
        fun saveData(key: String, json: String): Completable = Completable.fromAction {
            MMKV.defaultMMKV().encode(key, json)
        }
    }

    private val service = DataService()

    @JvmStatic
    fun service(): DataService = service
}
