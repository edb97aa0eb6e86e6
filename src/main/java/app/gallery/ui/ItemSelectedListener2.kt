/*
 * Reacts to every gallery item selection by logging one fixed decoded message through
 * EventDispatcher, ignoring the view, position and RecyclerView it receives.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle2.EventDispatcher
import app.crypto.text.TextDecoder
import com.vellafen.gallery.view.GalleryLayoutManager

object ItemSelectedListener2: GalleryLayoutManager.OnItemSelectedListener {
    override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 56))
    }

}
