/*
 * Hands out a logger from LogProvider under the name held in pinnedIds, which StringDecoder builds
 * when the object is first loaded.
 */
package app.camera.image

import app.common.log.LogProvider
import app.crypto.xor.StringDecoder

object CleanViewHolder {
    fun logger(): LogProvider.Logger {
        return LogProvider.getLogger(pinnedIds)
    }
    val pinnedIds=StringDecoder.decode(byteArrayOf(), 184)

}
