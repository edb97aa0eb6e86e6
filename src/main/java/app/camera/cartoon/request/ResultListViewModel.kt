/*
 * Builds the display list for one image type from an ImageConfig and publishes it through a
 * LiveData. loadItemsByType groups the config's images by type and picks the requested group. It
 * orders that group with IdComparator and wraps each item in a CartoonPicParams whose cell size
 * comes from the screen width.
 */
package app.camera.cartoon.request

import app.base.common.core.tools.util.ScreenUtils as AdLoader
import app.camera.cartoon.model.CartoonPicParams
import app.camera.image.ImageCacheAccess
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.model5.ImageConfig
import app.model5.ModelItem
import androidx.lifecycle.MutableLiveData
import support.text.StringPool
import ui.base.BaseViewModel
import StringPool.DensityUtils
import kotlin.math.abs

class ResultListViewModel : BaseViewModel() {

    /**
     * Each load call replaces the previous list, and a type with no images gives an empty list
     * rather than null.
     */
    val results = MutableLiveData<List<CartoonPicParams>>()

    fun loadItemsByType(imageConfig: ImageConfig, type: String) {
        val originItems =  ArrayList<CartoonPicParams>()
        val itemsByType = imageConfig.images.orEmpty()
            .groupBy({ it.type }, { it })
        // The screen width, less 30dp, is shared by two columns, and integer division drops the
        // remainder: on a 1080px screen where dpToPx(30) returns 90, this gives (1080 - 90) / 2 =
        // 495.
        var itemPicWidth = (AdLoader.screenWidth()
            - DensityUtils.dpToPx(30)) / 2
        // Cells are 3:4, so a width of 495 gives 495 * 4 / 3 = 660.
        var itemPicHeight = itemPicWidth * 4 / 3
        ImageCacheAccess.imageCache.run {
            log(StringPool.decode(byteArrayOf(), 148) +
                    "${abs(AdLoader.screenWidth())}${StringDecoder.decode(byteArrayOf(), 109)}$itemPicWidth");

            itemsByType[type]
                ?.sortedWith(IdComparator())
                ?.forEach {
                    originItems.add(
                        CartoonPicParams(
                            it.typeSort.orEmpty(),
                            it.imgSort.orEmpty(),
                            it.url.orEmpty(),
                            it.name.orEmpty(),
                            BuilderFinisher.buildWithDecoded(byteArrayOf(), 37, StringBuilder().append(it.imgUseCount)),
                            it.imgLikeCount.orEmpty(), itemPicWidth, itemPicHeight
                        )
                    )
                }
            // LiveData.setValue must be called on the main thread and throws otherwise.
            results.setValue(originItems);
        }




    }

    class IdComparator : Comparator<ModelItem> {
        /**
         * Items are ordered by imgSort parsed as an integer, so "10" comes after "9"; a null or
         * non-numeric imgSort throws.
         */
        override fun compare(p0: ModelItem, p1: ModelItem): Int {
            return p0.imgSort!!.toInt().compareTo(p1.imgSort!!.toInt())
        }
    }

}
