package lock.out.core.base.config

import lock.out.core.base.config.model.OutModel

/** Holds the lock page's settings as last received; nothing in the first commit fills it. */
class ConfigStore(val model: OutModel?) {
    companion object {
        @JvmStatic
        fun current(): ConfigStore? = null
    }
}
