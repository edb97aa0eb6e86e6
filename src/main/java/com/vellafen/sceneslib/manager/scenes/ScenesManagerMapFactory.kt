/*
 * A singleton function object that returns a fresh, empty mutable map on each call.
 */
package com.vellafen.sceneslib.manager.scenes

/**
 * 创建map
 */
object ScenesManagerMapFactory : () -> MutableMap<String, Any> {

    override fun invoke(): MutableMap<String, Any> = mutableMapOf()
}
