package app.storage4

import app.lifecycle2.AppProxy

object CodeResolver {

    // Returns 1301 while AppProxy.isPrivacyAccepted() is false, else depCode.
    fun resolveCode(depCode: Int): Int {
        val isAccepted = AppProxy.isPrivacyAccepted()

        return if (!isAccepted) {
            1301
        } else {
            depCode
        }
    }
}
