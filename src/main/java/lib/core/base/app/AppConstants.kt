package lib.core.base.app

/** Log tags. */
object AppConstants {
    const val TAG_POLICY = "Policy"
}
