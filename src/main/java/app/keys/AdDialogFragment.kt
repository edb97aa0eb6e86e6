/*
 * Shows a dialog that cannot be cancelled and that asks AdLoader whether a placement is enabled.
 * If it is, the dialog hands its inflated ad container to AdShowManager for display. If not, it
 * preloads a default and dismisses itself. createView must run before onActivityCreated, because
 * onActivityCreated reads the binding that createView stores.
 */
package app.keys

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.load.impl.AdLoader
import app.base.dialog.BaseDialogFragment
import app.ad.view3.AdLoader as AdShowManager
import app.camera.face.databinding.AdBinding
import app.dorvadex.views.DorvaDexStyle3View
import app.common.storage.ToastHelper
import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class AdDialogFragment : BaseDialogFragment() {

    private lateinit var binding: AdBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // BackKeyListener consumes back presses, so only code or the close button can close this
        // dialog.
        dialog?.setOnKeyListener(BackKeyListener())

        val isEnable = AdLoader.getInstance().isEnabled(ByteStringDecoder.decode(byteArrayOf(), 71))
        if (!isEnable) {
            DebugLog.logDebug(ByteStringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 73))
            AdLoader.getInstance().preloadDefault(ByteStringDecoder.decode(byteArrayOf(), 31))
        }
        // isEnable is read once, so each call takes exactly one of the preload path and the
        // display path.
        if (isEnable) {
            val placementKey = StringDecoder.decode(byteArrayOf(), 25)
            val adContainer = binding.adContainer;
            AdShowManager.showAd(
                placementKey,
                adContainer,
                this,
                DorvaDexStyle3View(),
                AdStatusHandler
            )
        } else {
            // The disabled path dismisses the dialog straight after the preload above, so the ad
            // container is never used.
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            ToastHelper.showSuccess()
            // dismissWithResult gets -2 before dismissal, which marks the close-button path for
            // the caller.
            dismissWithResult(-2)
            dismissAllowingStateLoss()
        }

    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            AdBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
