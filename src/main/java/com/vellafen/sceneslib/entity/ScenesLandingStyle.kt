package com.vellafen.sceneslib.entity

// How a scene's landing page looks; SceneGuide picks the header and the guide by the position of the style.
enum class ScenesLandingStyle {
    CLEAN, SPEED, DEFAULT, NEWS, REPORT, ENVELOPE, NETWORK, AUTO
}
