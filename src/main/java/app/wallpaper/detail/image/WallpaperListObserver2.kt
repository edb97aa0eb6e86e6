/*
 * Casts each emitted value to a list, swaps it into the host's adapter and redraws the whole list.
 */
package app.wallpaper.detail.image

import androidx.lifecycle.Observer

class WallpaperListObserver2<T>(val host: WallpaperTabFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val items = t as List<Any>
        host.adapter.run { this.items = items; notifyDataSetChanged() }
    }
}
