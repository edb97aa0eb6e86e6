/*
 * Calls the stored callback when an accepted AdStatus has ordinal 6; a null value is ignored.
 */
package app.wallpaper.detail.image

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.func.Consumer

class AdStatusConsumer<T>(val callback: () -> Any?) : Consumer<T> {

    override fun accept(t: T) {
        (t as AdStatus?)?.apply {
            if (ordinal == 6) {
                callback()
            }
        }
    }
}
