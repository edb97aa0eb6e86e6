package lock.out.core.base.config

import lock.out.core.base.config.model.OutModel

/** Holds the lock page's settings as last received; none until they are [update]d. */
class ConfigStore(val model: OutModel?) {
    companion object {
        @Volatile
        private var current: ConfigStore? = null

        @JvmStatic
        fun current(): ConfigStore? = current

        @JvmStatic
        fun update(model: OutModel?) {
            current = ConfigStore(model)
        }
    }
}
