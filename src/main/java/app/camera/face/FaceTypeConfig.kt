/*
 * Keeps the camera's face settings in a singleton: the current FaceType behind type and setType, a
 * face count, a selected index and a LiveData of pending FaceCapture updates. shareImage reads the
 * current type, tags the image cache with a decoded prefix plus the type's value, then dispatches
 * eventName with one key-value pair picked by the type's ordinal, so setType should run first.
 */
package app.camera.face

import app.base.state.UpdateState
import app.camera.cartoon.model.FaceCapture
import app.camera.image.ImageCacheAccess
import app.crypto.xor.StringDecoder
import app.track.event.report.dispatchInside
import com.mc.cpyr.lib_camera.FaceType
import androidx.lifecycle.MutableLiveData
import text.cipher.StringCipher
import kotlin.collections.mapOf

object FaceTypeConfig {

    /**
     * Stays BACK_CHILDHOOD until setType runs.
     */
    private var faceType = FaceType.BACK_CHILDHOOD

    var faceCount = 0

    /**
     * Starts at -1, below any valid index.
     */
    var selectedIndex = -1

    val pending = MutableLiveData<UpdateState<FaceCapture>>()

    val type: FaceType
        get() = faceType

    fun setType(type: FaceType) {
        faceType = type
    }

    /**
     * Tags the image cache with the current face type and reports the event for it.
     */
    fun shareImage(eventName: String) {
        ImageCacheAccess.imageCache.markSource(StringCipher.decrypt(byteArrayOf(), 94) + type.value)
        // Branches follow the declaration order of FaceType
        when (type.ordinal) {
            // An ordinal above 3 matches no branch, so no event is sent.
            0 -> {
                eventName.dispatchInside(
                    mapOf(StringCipher.decrypt(byteArrayOf(), 139) to StringDecoder.decode(byteArrayOf(), 71))
                )
            }
            1 -> {
                eventName.dispatchInside(
                    mapOf(StringDecoder.decode(byteArrayOf(), 161) to StringDecoder.decode(byteArrayOf(), 175))
                )
            }
            2 -> {
                eventName.dispatchInside(
                    mapOf(StringDecoder.decode(byteArrayOf(), 254) to StringDecoder.decode(byteArrayOf(), 156))
                )
            }
            3 -> {
                eventName.dispatchInside(
                    mapOf(StringDecoder.decode(byteArrayOf(), 229) to StringCipher.decrypt(byteArrayOf(), 46))
                )
            }
        }
    }

}
