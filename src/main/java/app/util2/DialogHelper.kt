/*
 * Builds UI pieces: a tab view with its tab items, a confirm dialog whose title shows the selected
 * item count, and two fixed mode lists. The methods share no state.
 */
package app.util2

import StringPool.cipher.PooledStringDecoder
import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.model3.TabItem
import app.clean.ui.tab.CleanTabView
import app.func.MediaItem
import com.vellafen.module.widget.dialog.NormalDialogFragment

class DialogHelper {

    /**
     * Built on the application context, not an activity; the tab data is applied before the view
     * is returned.
     */
    fun createTabPager(path: String, tabItems: List<TabItem>): CleanTabView {
        val context = AppComponentHolder.baseAppComponent.getApplication()
        return CleanTabView(context).also {
            it.setupWithTabLayout(CleanTabView.TabData(path, tabItems))
        }
    }

    fun createDefaultTabItems(
        firstCallback: () -> Unit,
        secondCallback: () -> Unit
    ): List<TabItem> {
        // Returns two items in order: the first made with true and the first callback, the second
        // with false and the second callback.
        return ArrayList<TabItem>().apply {
            add(TabItem(PooledStringDecoder.decode(byteArrayOf(), 11), true, firstCallback))
            add(TabItem(StringDecoder.decode(byteArrayOf(), 248), false, secondCallback))
        }
    }

    fun createTabItems(
        firstCallback: () -> Unit,
        secondCallback: () -> Unit
    ): List<TabItem> {
        return ArrayList<TabItem>().apply {
            // Same shape as the default list, with both labels from PooledStringDecoder.
            add(TabItem(PooledStringDecoder.decode(byteArrayOf(), 194), true, firstCallback))
            add(TabItem(PooledStringDecoder.decode(byteArrayOf(), 30), false, secondCallback))
        }
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        selectedList: List<MediaItem>,
        leftCallBack: () -> Unit, rightCallBack: () -> Unit, leftTxt: String
    ) {
        // Title is a plain prefix, then the count joined directly to leftTxt in one color (3 items
        // with leftTxt "x" give "3x"), then a suffix in a second color.
        val title = SpannableStringBuilder().append(PooledStringDecoder.decode(byteArrayOf(), 57))
            .append(
                (selectedList.size.toString() + leftTxt)
                    .createColoredText(Color.parseColor(StringDecoder.decode(byteArrayOf(), 87)))
            )
            .append(
                PooledStringDecoder.decode(byteArrayOf(), 137)
                    .createColoredText(Color.parseColor(StringDecoder.decode(byteArrayOf(), 236)))
            )
        // Callbacks go to the bean left first, then right, after three decoded strings and the
        // styled title.
        val dialog =
            NormalDialogFragment.newInstance(
                NormalDialogFragment.DialogBean(
                    PooledStringDecoder.decode(byteArrayOf(), 71),
                    title,
                    PooledStringDecoder.decode(byteArrayOf(), 115),
                    PooledStringDecoder.decode(byteArrayOf(), 154), leftCallBack, rightCallBack
                )
            )
        dialog.show(activity.supportFragmentManager, PooledStringDecoder.decode(byteArrayOf(), 169))
    }

    fun getDefaultModes(): ArrayList<Int> {
        // A new mutable list on every call, so callers may change it freely.
        return ArrayList<Int>().apply {
            add(1)
            add(2)
        }
    }

    fun getDisplayModes(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(4)
            add(8)
        }
    }
}
