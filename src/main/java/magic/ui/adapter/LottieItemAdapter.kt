/*
 * Binds each FaceAttributes row to a looping Lottie animation. The animation file and its image
 * asset folder are chosen by the ordinal of the item's type. Clicks on the animation view are
 * reported through the adapter's child click listener. For an ordinal above 3, no animation is
 * set, so a recycled view keeps its earlier animation but is still set to loop and play.
 */
package magic.ui.adapter

import app.magic.feature.camera.R
import support.text.StringPool
import app.crypto.xor.ByteStringDecoder
import app.face.model.FaceAttributes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LottieItemAdapter(list: MutableList<FaceAttributes>) : BaseQuickAdapter<FaceAttributes, BaseViewHolder>(R.layout.magic_item_home, list) {
    init {
        // Registering this id routes taps on the animation view to the adapter's child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.itemLottieView)
    }

    override fun convert(holder: BaseViewHolder, item: FaceAttributes) {
        val lottieView = holder.getView<LottieAnimationView>(R.id.itemLottieView)
        // Branches follow the declaration order of the item's type
        when (item.type.ordinal) {
            // Ordinal 0 is the first declared type constant. Each branch pairs an animation with
            // the folder its image assets load from, and the two must match.
            0 -> {
                lottieView.setAnimation(StringPool.decode(byteArrayOf(), 176))
                lottieView.setImageAssetsFolder(StringPool.decode(byteArrayOf(), 4))
            }

            1 -> {
                lottieView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 168))
                lottieView.setImageAssetsFolder(StringPool.decode(byteArrayOf(), 39))
            }

            2 -> {
                lottieView.setAnimation(StringPool.decode(byteArrayOf(), 131))
                lottieView.setImageAssetsFolder(StringPool.decode(byteArrayOf(), 108))
            }

            3 -> {
                lottieView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 241))
                lottieView.setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 183))
            }
        }
        // INFINITE makes the animation loop without end. playAnimation restarts it on every bind.
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()
    }
}
