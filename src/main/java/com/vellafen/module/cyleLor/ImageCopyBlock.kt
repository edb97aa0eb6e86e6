/*
 * Adds every item's image to the media store in turn, pauses two seconds, then resumes the
 * suspended step with true.
 */
package com.vellafen.module.cyleLor

import app.base.context.AppContext
import app.gallery.media.source.MediaImageStore
import app.func.MediaItem
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageCopyBlock(
    private val continuation: Continuation<Boolean>,
    private val list: ArrayList<MediaItem>
) {

    suspend fun run() {
        for (item in list) {
            // A null url throws here, before the continuation is resumed.
            MediaImageStore()
                .addImageToMediaStore(
                    AppContext.getAppContext(),
                    item.url!!
                )
        }

        delay(2000)

        continuation.resume(true)
    }

}
