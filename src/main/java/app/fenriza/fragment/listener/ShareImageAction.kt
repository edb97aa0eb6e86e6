/*
 * Logs a message, then asks FaceTypeConfig to share an image with a decoded string.
 */
package app.fenriza.fragment.listener

import app.camera.face.FaceTypeConfig
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher

val ShareImageAction: () -> Unit = {
    EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 202))
    FaceTypeConfig.shareImage(StringDecoder.decode(byteArrayOf(), 188))
}
