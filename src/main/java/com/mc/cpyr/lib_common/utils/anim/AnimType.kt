package com.mc.cpyr.lib_common.utils.anim

/** The kinds of [BaseAnim] a game page makes, in the order of their ordinals. */
enum class AnimType {
    ROTATION,
    VALUE,
    SCALE,
    TRANSLATION
}
