/*
 * Rebuilds the tabs of a BgMainFragment from each emitted list of album names, giving every name a
 * title and a new BackgroundFragment page, then refreshing the pager.
 */
package app.changebg.view.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.changebg.databinding.ChangeBgMainBinding
import app.crypto.xor.ByteStringDecoder
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import androidx.lifecycle.Observer

class FolderPagesObserver<T>(
    val fragment: BgMainFragment
): Observer<T> {
    override fun onChanged(value: T) {
        val albums = value as List<String>
        // Both lists are emptied first, so titles and pages stay index-aligned and an empty list
        // leaves no pages.
        fragment.items.clear()
        fragment.titles.clear()
        albums.forEach {
            fragment.titles.add(it)
            val key = ByteStringDecoder.decode(byteArrayOf(), 193)
            val page: Fragment = BackgroundFragment()
            val bundle = Bundle()
            // The page reads its album name back from its arguments under this decoded key.
            bundle.putString(key, it)
            page.arguments = bundle
            fragment.items.add(page as BackgroundFragment)
        }
        (fragment.binding as ChangeBgMainBinding).viewPager.adapter?.notifyDataSetChanged()
    }
}
