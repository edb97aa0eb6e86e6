/*
 * Describes the stages of an animation as one sealed type that callers can check through three
 * flags. Started sets only the start flag, Ended only the end flag and Named only the named flag.
 * Repeated and Cancelled return false for all three, so only their type tells them apart. Only
 * Named carries a name, and only Started and Ended carry the animator.
 */
package app.animation.property

import android.animation.Animator

sealed class AnimationEvent(@JvmField val name: String? = null, @JvmField val animator: Animator? = null) {
    class Started(animator: Animator?) : AnimationEvent(null, animator) {
        override fun isStart(): Boolean = true

        override fun isNamed(): Boolean = false

        override fun isEnd(): Boolean = false
    }

    class Named(name: String) : AnimationEvent(name, null) {
        @JvmField
        val hasName: Boolean = true

        /**
         * The field is always true, so every Named event reports itself as named.
         */
        override fun isNamed(): Boolean = hasName

        override fun isStart(): Boolean = false

        override fun isEnd(): Boolean = false
    }

    /**
     * Repeated and Cancelled carry neither a name nor an animator.
     */
    class Repeated() : AnimationEvent(null, null) {
        override fun isStart(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isEnd(): Boolean = false
    }

    class Cancelled() : AnimationEvent(null, null) {
        override fun isStart(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isEnd(): Boolean = false
    }

    class Ended(animator: Animator?) : AnimationEvent(null, animator) {
        override fun isStart(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isEnd(): Boolean = true
    }

    /**
     * The isRepeat property below returns this flag, so it is true for Named events and false for
     * Repeated ones.
     */
    abstract fun isNamed(): Boolean

    /** An update while the animation runs: it carries the current value as its name. */
    val isRepeat: Boolean
        get() = isNamed()

    abstract fun isEnd(): Boolean

    abstract fun isStart(): Boolean
}
