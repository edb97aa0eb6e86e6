package com.mc.cpyr.lib_common.utils

/** Which coin game is open (set by the game's page when it is resumed). */
object ModelManager {
    var currentModel: Model? = null
        private set

    @JvmStatic
    fun setCurrent(model: Model) {
        currentModel = model
    }

    @JvmStatic
    fun setGameModel(model: Model) = setCurrent(model)
}
