package app.camera.image

import app.common.log.LogProvider

/** The download callback's logger: the camera images' logger ([CleanViewHolder]). */
class TScanner {
    companion object {
        fun logger(): LogProvider.Logger = CleanViewHolder.logger()
    }
}
