/*
 * Shows a confirmation dialog for a list of recycled items. A mode string picks which of two
 * layouts is visible, and the title, description, summary and detail texts are built from the item
 * count and the first item's path. setItems, and usually setListener, must be called before the
 * view is created, because onCreateView reads mode and items only once. The close, confirm and
 * cancel buttons hand off to separate listener classes, each given this dialog. A native ad is
 * loaded into the ad container and cleared when the user picks a dislike option.
 */
package app.cleanup.dialog.click

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.dialog.BaseDialogFragment
import app.base.ui.widget.view.shape.drawable.BackgroundDrawable
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.cleanup.ad.load.impl.NativeAd
import app.cleanup.dialog.databinding.CleanupDialogBinding
import app.recycle.db.entity.RecycledItem
import app.gallery.nativerender.NativeGalleryRenderer
import app.ui.span.ColorSpanFactory
import app.crypto.xor.StringDecoder
import core.TextCodec

class CleanupConfirmDialog : BaseDialogFragment() {

    private lateinit var binding: CleanupDialogBinding

    fun getBinding(): CleanupDialogBinding = binding
    /**
     * Exposed as a JVM field and stays null until setListener runs, so code reading it must handle
     * null.
     */
    @JvmField var listener: CleanupActions? = null
    /**
     * Filled only through setItems. When the view is built, only its size and the first item's
     * path are read.
     */
    val items = mutableListOf<RecycledItem>()
    var mode = ""

    interface CleanupActions {
        fun delete()

        fun onConfirm()
    }

    fun setListener(listener: CleanupActions) {
        this.listener = listener
    }

    /**
     * Replaces earlier items rather than appending. Later calls do not refresh a view that is
     * already built.
     */
    fun setItems(itemList: List<RecycledItem>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(itemList)
    }

    override fun createBackgroundDrawable(): Drawable {
        return BackgroundDrawable(context, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): CleanupDialogBinding {
        binding = CleanupDialogBinding.inflate(inflater, container, false)
        // If mode matches neither constant, both layouts keep the visibility set in the layout
        // file.
        when (mode) {
            TextCodec.decode(byteArrayOf(), 236) -> {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.topLayout.visibility = View.GONE
            }

            TextCodec.decode(byteArrayOf(), 154) -> {
                binding.topLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE
            }
        }
        binding.closeButton.setOnClickListener(DismissClickListener2(this))
        binding.confirmButton.setOnClickListener(RecycledConfirmClickListener(this))
        binding.cancelButton.setOnClickListener(ButtonDismissListener(this))

        val count = items.size
        // Both flags are false for an empty list. Otherwise they check only the first item, and a
        // null path on that item throws.
        val hasCountKey = items.isNotEmpty() && items[0].path!!.contains(StringDecoder.decode(byteArrayOf(), 252))
        val hasNameKey = items.isNotEmpty() && items[0].path!!.contains(TextCodec.decode(byteArrayOf(), 16))
        val countLabel = when {
            hasCountKey -> TextCodec.decode(byteArrayOf(), 231)
            else -> TextCodec.decode(byteArrayOf(), 159)
        }
        val nameLabel = when {
            hasNameKey -> TextCodec.decode(byteArrayOf(), 12)
            else -> StringDecoder.decode(byteArrayOf(), 159)
        }
        binding.descriptionView.text = nameLabel + StringDecoder.decode(byteArrayOf(), 242)
        binding.titleView.text = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 245)).append(nameLabel).toString()

        val colorSpanFactory = ColorSpanFactory()
        // The count comes before the label, so three items give text starting with "3" followed by
        // the chosen count label.
        val countText = "$count$countLabel"

        val coloredCount = colorSpanFactory.createColoredText(countText, Color.parseColor(StringDecoder.decode(byteArrayOf(), 208)))
        val summarySuffix = colorSpanFactory.createColoredText(TextCodec.decode(byteArrayOf(), 40), Color.parseColor(TextCodec.decode(byteArrayOf(), 63)))

        // The summary is plain leading text, then the coloured count, then the coloured suffix.
        // The detail text reuses the same coloured count, followed by its own coloured tail.
        val summaryText = SpannableStringBuilder().apply {
            append(TextCodec.decode(byteArrayOf(), 46))
            append(coloredCount)
            append(summarySuffix)
        }

        val detailText = SpannableStringBuilder().apply {
            append(coloredCount)
            append(colorSpanFactory.createColoredText(TextCodec.decode(byteArrayOf(), 5), Color.parseColor(StringDecoder.decode(byteArrayOf(), 215))))
        }

        binding.summaryView.text = summaryText
        binding.detailView.text = detailText

        // The ad container is wrapped by AdViewFactory and this dialog is passed along, while
        // NativeGalleryRenderer draws the ad. Only the success callback is handled here.
        AdLoader.getInstance().loadWithCallbacks(
            StringDecoder.decode(byteArrayOf(), 64), AdViewFactory.create(binding.adContainer), this, NativeGalleryRenderer(),
            onSuccess = { ad: NativeAd? ->
                ad?.setDislikeCallback(this, object : NativeAd.DislikeCallback {
                    override fun onShow() {
                    }

                    // Picking a dislike option removes the ad views, but the dialog itself stays
                    // open.
                    override fun onSelected(position: Int, value: String?) {
                        if(binding != null) {
                            binding.adContainer.removeAllViews()
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }
        )
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Decoded once when the class is loaded; the results are not kept.
        init {
            TextCodec.decode(byteArrayOf(), 220)
            TextCodec.decode(byteArrayOf(), 48)
        }
    }
}
