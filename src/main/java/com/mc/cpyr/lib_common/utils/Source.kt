package com.mc.cpyr.lib_common.utils

/** Where an award comes from; [desp] describes it in the logs. */
enum class Source(val desp: String) {
    SUSPENSE("suspense")
}
