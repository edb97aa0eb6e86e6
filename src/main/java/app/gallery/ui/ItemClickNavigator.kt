package app.gallery.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.xor.StringDecoder
import app.ui.base.BaseRecyclerAdapter
import app.recycle.db.entity.RecycledItem

// Helper class for list item click navigation
    class ItemClickNavigator(private val host: RecycledFragment) : BaseRecyclerAdapter.ItemClickListener<RecycledItem> {
        override fun onItemClick(
            view: View?,
            position: Int,
            item: RecycledItem?
        ) {
            // Create a bundle with extras
            val bundle = Bundle().apply {
                putParcelable(StringDecoder.decrypt(byteArrayOf(), 215), item)  // Pass the item as Parcelable
                putString(StringDecoder.decrypt(byteArrayOf(), 50), host.title)  // Pass the title as a String
            }

            ARouter.getInstance()
                .build(StringDecoder.decrypt(byteArrayOf(), 39))
                .withBundle(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 20), bundle)  // Pass the bundle for extras
                .navigation()
        }

    }
