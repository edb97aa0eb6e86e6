package base.app.state.store

/** One float value kept for the app's run; [ComponentHub][app.nav.fragment.ComponentHub] reads it when it starts. */
class FloatStore private constructor() {

    var current: Float = 1f

    companion object {
        private val holder by lazy { FloatStore() }

        @JvmStatic
        fun getInstance(): FloatStore = holder
    }
}
