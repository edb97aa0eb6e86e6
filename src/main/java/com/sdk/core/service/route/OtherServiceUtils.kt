package com.sdk.core.service.route

import app.navigation.RouteNavigator

/** Finds a service (an IProvider) by its route path through the app's router. */
object OtherServiceUtils {
    fun getService(path: String): Any? = RouteNavigator.navigate<Any>(path)
}
