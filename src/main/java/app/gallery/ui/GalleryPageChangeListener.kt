/*
 * Sets the RecycledActivity's type from the selected ViewPager page, using one decoded string for
 * page 0 and another for every other page. Scroll callbacks are ignored.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.crypto.xor.StringDecoder
import app.recycled.RecycledActivity

class GalleryPageChangeListener(private val pager: RecycledActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        // Every position other than 0 falls into the else branch.
        pager.type = if (position == 0) {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 153)
        } else {
            StringDecoder.decode(byteArrayOf(), 242)
        }
    }
}
