package com.mc.cpyr.lib_camera

/** The magic camera's face effects, in the order that the face tabs and the result pages count them. */
enum class FaceType(val value: String) {
    AGE_CHANGE("Age change"),
    BACK_CHILDHOOD("Back to childhood"),
    CARTOON("Cartoon"),
    SWAP_GENDER("Swap gender"),
}
