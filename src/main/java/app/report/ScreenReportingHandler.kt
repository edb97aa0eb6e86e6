package app.report

import androidx.fragment.app.Fragment

/**
 * Gives the lock screen its content page by page type and key. No page module in the build provides one, so it
 * gives none and the lock screen shows its own frame only.
 */
class ScreenReportingHandler private constructor() {
    fun getFragment(type: Int, key: String): Fragment? = null

    companion object {
        private val instance = ScreenReportingHandler()

        @JvmStatic
        fun getInstance(): ScreenReportingHandler = instance
    }
}
