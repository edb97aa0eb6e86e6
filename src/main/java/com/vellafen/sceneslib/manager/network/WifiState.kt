package com.vellafen.sceneslib.manager.network

/** Whether Wi-Fi is switched on, as the network receiver reports it. */
enum class WifiState { TYPE_WIFI_DISABLED, TYPE_WIFI_DISABLING, TYPE_WIFI_ENABLED, TYPE_WIFI_ENABLING, TYPE_WIFI_UNKNOWN }
