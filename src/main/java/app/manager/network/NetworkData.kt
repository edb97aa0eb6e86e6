/*
 * Holds the app's observable network data in one lazily created shared instance: connection info,
 * Wi-Fi state, the Wi-Fi list and the latest network state snapshot. Each load launches a
 * coroutine on a lazily created scope, queries the data source and pushes the result into a
 * StateLiveData holder. Creating an instance starts both loads. Each updateNetworkState call
 * publishes a snapshot, and on connect or disconnect it also reloads the connection info.
 */
package app.manager.network

import app.crypto.xor.StringDecoder
import app.data.impl.NetworkDataImpl
import app.data.tool.NetworkDataSource
import app.lib.base.common.lifecycle.livedata.StateLiveData
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import runtime.coroutines.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkData {
    val repository: Lazy<NetworkDataSource> = lazy { NetworkDataImpl() }
    val scope: Lazy<CoroutineScope> = lazy { CoroutineUtils.createScope() }

    //无线基本信息
    val connectInfo: StateLiveData<ConnectInfo> = StateLiveData<ConnectInfo>()
    val wifiState: StateLiveData<WifiState> = StateLiveData<WifiState>()

    //无线列表
    val wifiInfoList: StateLiveData<List<WifiInfo2>> = StateLiveData<List<WifiInfo2>>()

    //监听无线状态改变
    val networkState: StateLiveData<NetworkSnapshot> = StateLiveData<NetworkSnapshot>()

    //监听无线状态改变
    fun updateNetworkState(state: NetworkState, enable: Boolean, type: Int, detail: String) {
        // Connection info reloads only on CONNECTED or DISCONNECTED. The reload runs in a
        // coroutine, so the snapshot below may be published before the new info arrives.
        if (state == NetworkState.CONNECTED || state == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        networkState.update(NetworkSnapshot(state, enable, type, detail))
    }

    //刷新无线列表
    fun loadWifiInfoList() {
        scope.value.launch {
            val infoList = repository.value.getWifiInfoList()
            // A null result keeps the previously published list instead of clearing it.
            if (infoList != null) {
                wifiInfoList.update(infoList)
            }
        }
    }

    //刷新当前连接的无线
    fun loadConnectInfo() {
        scope.value.launch {
            val info = repository.value.getConnectInfo()
            connectInfo.update(info)
        }
    }

    /**
     * Init blocks run in declaration order, so repository and scope above are already set up when
     * these loads start.
     */
    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        val instance: Lazy<NetworkData> = lazy { NetworkData() }

        init {
            StringDecoder.decode(byteArrayOf(), 124)
        }

        fun getInstance(): NetworkData {
            return instance.value
        }
    }
}
