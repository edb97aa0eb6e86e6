/*
 * Process-wide singleton that holds the current navigation result as an observable value, a
 * tag-keyed registry of NavHost handlers, and mutable settings. registerHandler returns the hub so
 * calls can be chained, and a repeated tag replaces the earlier handler.
 */
package app.nav.fragment

import app.func.ApiResult
import app.model.pair.NavHost
import app.model.pair.NavTarget as Route
import base.app.state.store.FloatStore
import androidx.collection.ArrayMap
import core.live.ObservableValue

class ComponentHub {

    // 当前结果中的路由，没有结果时为 null
    val currentRoute: Route? get() = observers.getValue()?.value

    companion object {
        @get:JvmName("instanceValue")
        val instance: ComponentHub by lazy { ComponentHub() }

        @JvmStatic
        fun getInstance(): ComponentHub = instance
    }

    val observers = ObservableValue<ApiResult<Route>>()

    init {
        // 仅访问，结果未使用
        FloatStore.getInstance().current
    }

    var isActive = false

    /**
     * The default of 180000 ms is three minutes.
     */
    var timeoutMillis = 180000L

    var retryCount = 1

    var handlers: MutableMap<String, NavHost> = ArrayMap()

    var resumable = true

    var maxAttempts: Int = 3

    fun registerHandler(tag: String, handler: NavHost): ComponentHub {
        handlers[tag] = handler
        return this
    }

    fun findHandler(tag: String): NavHost? = handlers[tag]
}
