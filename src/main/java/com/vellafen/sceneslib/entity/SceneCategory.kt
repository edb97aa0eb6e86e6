package com.vellafen.sceneslib.entity

// The group a scene belongs to.
enum class SceneCategory {
    ALL, CLEANER
}
