/*
 * Asks the repository whether the key should be shown, logs the answer, and only when it is true
 * marks the host's resolved key as installed.
 */
package app.ads.packagewatch

import app.crypto.xor.StringDecoder
import app.plugin.manager.BasePopup

class KeyStatusTask(private val host: PackageInstallAdapter, private val repository: BasePopup, private val key: String) {

    suspend fun run() {

        val enabled = repository.shouldShow(key)
        host.logger.log(StringDecoder.decode(byteArrayOf(), 236) + enabled)

        if (enabled) {

            host.markInstalled(host.resolveKey(key))

        }

    }
}
