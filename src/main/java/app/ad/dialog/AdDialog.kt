/*
 * Hosts an ad in a full-screen, transparent, undimmed dialog and reports one result to a callback
 * when the dialog closes. newInstance sets the params and callback. Inflation then shows or hides
 * a loading overlay. Once the view exists, the window goes immersive, the ad id is validated, and
 * either AdLoader loads the ad into the layout's container or the dialog sets result code -2 and
 * dismisses itself. On dismissal, the callback gets an AdEntry whose status and message come from
 * the shown and failed flags on AdParams, and is then cleared.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.func.Consumer
import ad.load.impl.AdLoader
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.ad.cache.view.ViewGroupContainer
import app.ad.open.R
import app.ad.open.databinding.OpenDialogAdBinding
import app.crash.DebugLog
import app.base.ui.common.dialog.BaseDialog
import app.base.dialog.BaseDialogFragment
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialog : BaseDialogFragment() {

    companion object {

        init {
            ByteStringDecoder.decode(byteArrayOf(), 235)
        }

        fun newInstance(
            params: AdParams,
            callback: Consumer<AdEntry<AdLoadRequest>>
        ): AdDialog {

            // Params and callback are plain properties, so they must be set here before the view
            // is built, because createBinding reads the lateinit params.
            return AdDialog().apply {
                this.params = params
                this.callback = callback
            }
        }

        @JvmStatic
        fun getParams(dialog: AdDialog): AdParams = dialog.params
    }

    lateinit var params: AdParams

    lateinit var binding: OpenDialogAdBinding

    /**
     * Nullable so onDismiss can drop it after delivering, which limits delivery to one result per
     * instance.
     */
    var callback: Consumer<AdEntry<AdLoadRequest>>? = null

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = OpenDialogAdBinding.inflate(inflater, parent, false)

        // The overlay is set once at inflation, and nothing in this class changes it afterwards.
        if (params.loading) {

            binding.loadingView.visibility = View.VISIBLE

        } else {

            binding.loadingView.visibility = View.GONE
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {

            // Immersive full screen, drawn behind the status and navigation bars
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            // Cutout mode exists only from API 28. Short-edges lets the window draw into a display
            // cutout on the short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                // Assigning attributes back makes the window apply the changed layout params.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        val adId = params.adId
        val cached = params.cached

        val tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 14)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 108, builder, adId)
        DebugLog.logDebug(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 251)).append(cached).toString())

        // An empty id always fails. A cached ad skips the enabled check. For a non-cached id such
        // as "x" that AdLoader reports as disabled, preloadDefault("x") runs, isValid becomes
        // false, and the dialog sets -2 and closes.
        var isValid = true
        if (adId.isEmpty()) {
            DebugLog.logDebug(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 114),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 73)
            )
            isValid = false
        } else if (!cached) {
            if (!AdLoader.getInstance().isEnabled(adId)) {
                DebugLog.logDebug(
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 100),
                    ByteStringDecoder.decode(byteArrayOf(), 126)
                )
                AdLoader.getInstance().preloadDefault(adId)
                isValid = false
            }
        }

        if (isValid) {

            // Wrapping binding.adContainer makes the ad render inside this dialog's layout. The
            // dialog and two helpers built on it go to the loader with the id.
            AdLoader.getInstance().loadWithCallbacks(
                adId,
                ViewGroupContainer(binding.adContainer),
                this,
                StateInitializer(this),
                DismissHandler(this)
            )

        } else {

            setResultCode(-2)
            // The state-loss variant lets the dialog close even after state is saved. onDismiss
            // still reports the result.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog.ThemedDialog(context, getTheme())
            .apply {
                // Zero dim, together with the transparent background, leaves the screen behind
                // unshaded.
                window?.setDimAmount(0.0f)
            }
    }

    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)!!
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimationStyle(): Int {
        return 49
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // shown picks CLOSE over ERROR, and failed picks the message. For example, shown=false and
        // failed=true gives ERROR with the failed-branch text.
        callback?.run {

            val result = if (params.failed) {
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 116)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 117)
            }

            accept(AdEntry(AdLoadRequest(params.adId), if (params.shown) AdStatus.CLOSE else AdStatus.ERROR, result))
        }

        callback = null
    }

    data class AdParams(
        val adId: String,
        val cached: Boolean,
        val rewarded: Boolean,
        val loading: Boolean
    ) {
        /**
         * Declared in the body, so both flags stay out of equals, hashCode, copy and toString.
         * They are mutable state read on dismissal.
         */
        var failed: Boolean = false
        var shown: Boolean = false
    }

    class AdResultListener(private val consumer: Consumer<AdStatus>) : Consumer<AdEntry<AdLoadRequest>> {

        override fun accept(value: AdEntry<AdLoadRequest>) {

            // Only status is read, so the request type parameter is irrelevant and a star
            // projection suffices.
            val data = (value as AdEntry<*>)

            consumer.accept(data.status)
        }
    }
}
