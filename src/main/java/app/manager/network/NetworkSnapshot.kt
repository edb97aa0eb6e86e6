/*
 * Bundles one reading of network state, connection flag, type and detail.
 */
package app.manager.network

import com.vellafen.sceneslib.manager.network.NetworkState

data class NetworkSnapshot(
    val networkState: NetworkState,
    val connected: Boolean,
    val type: Int,
    val detail: String
)
