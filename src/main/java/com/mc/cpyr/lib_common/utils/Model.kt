package com.mc.cpyr.lib_common.utils

/** The coin game that is open. */
enum class Model {
    LOTTERY,
    SCRATCH,
    PHRASE
}
