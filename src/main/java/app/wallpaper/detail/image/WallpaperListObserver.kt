/*
 * Rebuilds one tab's grid whenever a WallpaperConfig arrives. It groups the images by their type,
 * keeps only the group matching this observer's type, and turns each into a FaceRecord sized for
 * two columns. After every fourth record it adds a sized IntPair entry, then posts the finished
 * list to the tab's view model.
 */
package app.wallpaper.detail.image

import androidx.lifecycle.Observer
import app.camera.cartoon.model.FaceRecord
import app.camera.image.ImageCacheAccess
import app.base.common.core.tools.util.ScreenUtils as DialogConfig
import app.feed.ad2.IntPair
import app.model5.ImageItem as ImageInfoX
import app.model5.WallpaperConfig
import StringPool.pxToDp
import app.wallpaper.model.IndexComparator

/**
 * Builds the list for one image type, sized for two columns, and publishes it to the tab's view model.
 */
class WallpaperListObserver<T>(private val tabFragment: WallpaperTabFragment, @JvmField val type: String) : Observer<WallpaperConfig> {
    override fun onChanged(data: WallpaperConfig) {
        val viewModel = tabFragment.getViewModel()
        val items = ArrayList<Any>()
        // Insertion order is kept, and a null image type falls into the empty-string group.
        val groups = LinkedHashMap<String, ArrayList<ImageInfoX>>()
        for (next in data.images.orEmpty()) {
            val key = next.type.orEmpty()
            var group = groups.get(key)
            if (group == null) {
                group = ArrayList<ImageInfoX>()
                groups.put(key, group)
            }
            group.add(next)
        }
        // Two columns with 30dp taken off the width, 9:16 aspect ratio
        val itemWidth = (DialogConfig.screenWidth() - pxToDp(30.0f)) / 2
        val itemHeight = itemWidth * 16 / 9
        val sizeMessage = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 59) + Math.abs(DialogConfig.screenWidth()) + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 54) + itemWidth
        ImageCacheAccess.imageCache.log(sizeMessage)
        val typeMessage = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 142) + type
        ImageCacheAccess.imageCache.log(typeMessage)
        // If no image has this type, an empty list is still posted, clearing the tab.
        val group = groups.get(type)
        if (group != null) {
            var count = 0
            for (info in group.sortedWith(IndexComparator())) {
                val typeSort = info.typeSort
                val imgSort = info.imgSort
                // The url goes into the third FaceRecord slot under the name imgUseCount.
                val imgUseCount = info.url.orEmpty()
                val preUrl = info.preUrl.orEmpty()
                val fileType = info.fileType
                val name = info.name
                val builder = StringBuilder().append(info.imgUseCount)
                val useCountText = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(), 172, builder)
                val imgLikeCount = info.imgLikeCount
                val record = FaceRecord(typeSort, imgSort, imgUseCount, preUrl, fileType, name, useCountText, imgLikeCount, itemWidth, itemHeight, false)
                items.add(record)
                // After every fourth item a sized placeholder entry is inserted
                count = count + 1
                // With 10 images, entries land after the 4th and 8th, giving 12 items; the last
                // two images get none.
                if (count == 4) {
                    val item = IntPair(itemWidth, itemHeight)
                    items.add(item)
                    count = 0
                }
            }
        }
        viewModel.items.postValue(items)
    }
}
