package lib.core.base.log.config

/** Log tags. */
object Constants {
    const val TAG_WORKER = "Worker"
}
