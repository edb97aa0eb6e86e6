package com.vellafen.sceneslib.manager.network

/** The Wi-Fi connection's state, as the network receiver reports it. */
enum class NetworkState { CONNECTED, CONNECTING, DISCONNECTED, DISCONNECTING, ERROR_AUTHENTICATING, UNKNOWN }
