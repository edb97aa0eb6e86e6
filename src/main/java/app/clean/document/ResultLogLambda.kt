/*
 * A singleton MediaItem callback whose invoke ignores its argument and does nothing.
 */
package app.clean.document

import app.func.MediaItem

object ResultLogLambda : Function1<MediaItem, Unit> {

    override fun invoke(mediaItem: MediaItem) {
    }
}
