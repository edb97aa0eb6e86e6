/*
 * Builds the header of a junk-clean screen and updates it as scan states arrive. createView
 * inflates the layout and fills the lateinit binding, so it must run before bindData. Each
 * bindData call sets the toolbar title from mode, then branches on item.version: 100 and 101 start
 * a looping Lottie animation, 105 shows a result picked by TxUiHelper.getJunkLevel, and 102
 * launches showSummary through ScopeHelper. lastType and lastSize carry values from one bindData
 * call to the next, so the animation is not restarted and the cleaned amount can be computed as a
 * difference.
 */
package app.clean.ui.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.module.tx.TxUiHelper
import kotlin.random.Random
import app.crypto.xor.StringDecoder
import app.model3.AccountInfo
import app.util.text.FileUtils
import app.core.util.text.common.helper.ThemeUtils
import app.util2.StorageUtils
import app.func.Playlist
import app.func.PlaylistState
import app.storage.prefs.ScopeHelper
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.CleanupLayoutIds
import app.clean.res.databinding.ScanHeaderHolder
import StringPool.binding.BindingInflater
import text.cipher.StringCipher

/**
 * Only mode values 4 and 2 set a toolbar title; any other value leaves the title as inflated.
 * onFinished is called only from showEmpty, when the remaining size is below 1024000.
 */
class JunkCleanHeader(
    context: Context,
    var mode: Int,
    var onFinished: () -> Unit
) : BaseItemView<PlaylistState>(context) {

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScanHeaderHolder

    /**
     * Version of the previous bindData item, 0 before the first call; the 100/101 branch skips its
     * setup only when this is 101.
     */
    var lastType = 0
    /**
     * createdAt of the previous item's playlist, or 0 when that playlist was null; the 105 branch
     * subtracts the current size from it, e.g. 5,000,000 before and 1,000,000 now gives a
     * cleanSize of 4,000,000.
     */
    var lastSize = 0L

    /**
     * username is passed as the Lottie image assets folder and email as the animation to load;
     * while this is null, both calls receive null.
     */
    var animationAsset: AccountInfo? = null

    /**
     * Removes every listener on the view, itself included, on the first end or cancel, so it acts
     * at most once per attachment.
     */
    class AnimationStopListener(private val animationView: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.removeAllAnimatorListeners()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.removeAllAnimatorListeners()
        }
    }

    /**
     * Inflates with a null root so the view is not attached here; it is stored in this.view before
     * binding. The !! throws if bind returns null.
     */
    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context)
            .inflate(CleanupLayoutIds.cleanup_tencent_clean_header, null, false)
        this.view = view
        binding = BindingInflater.bind(this.view)!! as ScanHeaderHolder
        // The transparent toolbar lets the header's own background, which the 105 branch changes,
        // show through.
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)

        // 将 AnimationStopListener 添加到 animation 的动画监听器中
        binding.animation.addAnimatorListener(AnimationStopListener(binding.animation))
        return this.view
    }

    override fun bindData(context: Context, item: PlaylistState) {
        when (mode) {
            4 -> binding.toolbarLayout.toolbar.setTitle(
                StringCipher.decode(byteArrayOf(), 145)
            )
            2 -> binding.toolbarLayout.toolbar.setTitle(
                StringCipher.decode(byteArrayOf(), 185)
            )
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(CloseActivityListener(this, context))

        // Versions other than 100, 101, 105 and 102 change nothing here and only update lastType
        // and lastSize below.
        when (item.version) {
            100, 101 -> {
                // Repeated 101 items keep the running animation instead of reloading and
                // restarting it. A previous version of 100 does not count, so the animation is set
                // up again.
                if (lastType != 101) {
                    // A repeat count of -1 is ValueAnimator.INFINITE, so the animation loops until
                    // cancelled.
                    binding.animation.setRepeatCount(-1)
                    binding.animation.setRepeatMode(ValueAnimator.RESTART)
                    binding.animation.setImageAssetsFolder(animationAsset?.username)
                    binding.animation.setAnimation(animationAsset?.email)
                    binding.animation.playAnimation()

                    binding.summary.text = StringCipher.decode(byteArrayOf(), 177)
                    binding.subtitle.visibility = View.GONE
                }
            }

            105 -> {
                val playlist = item.playlist
                // currentSize is the same value as originSize. cleanSize goes negative when the
                // size grew since the last call.
                val originSize = playlist?.createdAt ?: 0L
                val currentSize = originSize
                val cleanSize = lastSize - currentSize

                // Ends up as the timestamp of the last section whose type is 1; it stays 0 when
                // sections is null or has no such section.
                var scanStartTime = 0L
                playlist?.sections?.forEach { section ->
                    if (1 == section.type) {
                        scanStartTime = section.timestamp
                    }
                }

                val scanState = TxUiHelper.getJunkLevel(scanStartTime)
                // Ordinal 0 shows the empty state, 1 uses the theme background and 2 the warning
                // drawable; any other ordinal changes nothing.
                when (scanState.ordinal) {
                    0 -> {
                        showEmpty(currentSize)
                    }
                    1 -> {
                        binding.background.setBackgroundResource(ThemeUtils.getThemeBackground(this.context))
                        binding.summary.text = TxUiHelper.getCleanedText(cleanSize, currentSize)
                        binding.subtitle.text = StringDecoder.decode(byteArrayOf(), 169)
                    }
                    2 -> {
                        binding.background.setBackgroundResource(CleanupDrawableIds.cleanup_junk_waring)
                        binding.summary.text = TxUiHelper.getCleanedText(cleanSize, currentSize)
                        binding.subtitle.text = StringDecoder.decode(byteArrayOf(), 254)
                    }
                }

            }

            102 -> {
                // Returns without changes when playlist is null. lastType and lastSize below are
                // updated as soon as this block is launched, not after the summary is shown.
                ScopeHelper.launch {
                    val playlist = item.playlist ?: return@launch
                    showSummary(playlist)
                }
            }
        }

        // Recorded after the branches, so each branch above compares against the previous item
        // rather than this one.
        lastType = item.version
        lastSize = item.playlist?.createdAt ?: 0L
    }

    /**
     * Example: 500,000 is below 1024000, so the text is set and onFinished runs; with 2,000,000
     * only the text and subtitle change.
     */
    fun showEmpty(currentSize: Long) {
        binding.summary.text = StringCipher.decode(byteArrayOf(), 117)
        binding.subtitle.visibility = View.GONE
        if (currentSize < 1024000L) {
            onFinished.invoke()
        }
    }

    /**
     * itemCount adds up the item counts of all sections, with null item lists counting 0. Each
     * call picks one of three layouts at random, so binding the same playlist again can show
     * different text.
     */
    fun showSummary(playlist: Playlist) {
        var itemCount = 0L
        playlist.sections?.forEach { section ->
            itemCount += (section.items?.size ?: 0)
        }
        val scanRange = 1..3
        // Both ends are included, so order is 1, 2 or 3.
        val order = scanRange.random(Random)
        val stringBuilder = SpannableStringBuilder()
        when (order) {
            1 -> TxUiHelper.appendSizeText(
                stringBuilder, playlist.createdAt
            )

            2 -> {
                val createdAt = playlist.createdAt
                // 以 20 MB 为单位
                val size = createdAt / 20971520L
                if (size < 1L) {
                    TxUiHelper.appendSizeText(stringBuilder, createdAt)
                } else {
                    stringBuilder.append(StringDecoder.decode(byteArrayOf(), 139))
                    stringBuilder.append(
                        StorageUtils.createColoredText(
                            FileUtils.formatSize(createdAt) + FileUtils.getSizeUnit(createdAt),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 15))
                        )
                    ).append(
                        StorageUtils.createColoredText(
                            StringDecoder.decode(
                                byteArrayOf(),
                                190
                            ), Color.parseColor(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    189
                                )
                            )
                        )
                    ).append(StringCipher.decode(byteArrayOf(), 55)).append(
                        StorageUtils.createColoredText(
                            StringDecoder.decode(
                                byteArrayOf(), 173
                            ), Color.parseColor(StringDecoder.decode(byteArrayOf(), 122))
                        )
                    ).append(
                        StorageUtils.createColoredText(
                            size.toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 223))
                        )
                    ).append(
                        StorageUtils.createColoredText(
                            StringCipher.decode(byteArrayOf(), 164),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 103))
                        )
                    )
                }
            }
            // Combines itemCount with the value of StorageUtils.getStorageUsage(), each as a
            // colored segment between fixed text pieces.
            3 -> {
                stringBuilder.append(
                    StringCipher.decode(
                        byteArrayOf(),
                        150
                    )
                ).append(
                    StorageUtils.createColoredText(
                        itemCount.toString(), Color.parseColor(
                            StringCipher.decode(
                                byteArrayOf(),
                                33
                            )
                        )
                    )
                ).append(
                    StorageUtils.createColoredText(
                        StringDecoder.decode(
                            byteArrayOf(),
                            230
                        ), Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                238
                            )
                        )
                    )
                ).append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        43
                    )
                ).append(
                    StorageUtils.createColoredText(
                        StringDecoder.decode(
                            byteArrayOf(),
                            100
                        ), Color.parseColor(
                            StringCipher.decode(
                                byteArrayOf(),
                                66
                            )
                        )
                    )
                ).append(
                    StorageUtils.createColoredText(
                        StorageUtils.getStorageUsage()
                            .toString(), Color.parseColor(StringCipher.decode(byteArrayOf(), 17))
                    )
                )

            }
        }


        // Replaces the whole summary with whichever layout was built; an empty builder clears it.
        binding.summary.text = stringBuilder

    }
}
