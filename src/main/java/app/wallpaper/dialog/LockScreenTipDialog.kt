/*
 * Shows a bottom-anchored dialog that the back key, outside touches and cancel cannot close. The
 * close button reports RESULT_OK and dismisses it. When the activity-scoped BitmapHolder publishes
 * a bitmap, three buttons get debounced handlers that hold that bitmap. The handlers call back
 * into the internal helpers, which set the home or lock wallpaper through WallpaperManager or show
 * the follow-up WallpaperDialogFragment. createBinding must assign binding before
 * onActivityCreated reads it.
 */
package app.wallpaper.dialog

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ui.config.DialogConfig as AdLoader
import app.base.dialog.BaseDialogFragment
import app.permission.request.debounceClickAction
import app.lifecycle2.EventDispatcher
import app.wallpaper.main.feature.databinding.LockScreenTipBinding
import app.wallpaper.model.BitmapHolder
import text.cipher.StringCipher

class LockScreenTipDialog : BaseDialogFragment(), WallpaperSetDialog.DialogHolder {
    override val owner: LockScreenTipDialog get() = this

    lateinit var binding: LockScreenTipBinding

    /**
     * Passed to lazy, so the WallpaperDialogFragment is built on first use and reused for every
     * later call on this dialog.
     */
    private object ViewModelCreator : () -> WallpaperDialogFragment {
        override fun invoke() = WallpaperDialogFragment()
    }

    private val viewModel by lazy(ViewModelCreator)

    /**
     * Scoped to the activity, so this dialog sees the bitmap that other screens of the same
     * activity put into BitmapHolder.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapHolder::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.DebugLog.logMessage(StringCipher.decode(byteArrayOf(), 69))

        // setCancelable(false) already blocks back and outside touches; the key listener also
        // consumes the back key itself.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyDismissListener())

        binding.closeButton.setOnClickListener {
            EventDispatcher.DebugLog.logMessage(StringCipher.decode(byteArrayOf(), 55))
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
        // Each new bitmap replaces the three click actions, so the buttons always act on the
        // latest value; the cast throws if the value is null.
        activityViewModel.bitmap.observe(this, Observer {
            val bitmap = it as Bitmap

            val lockScreenButton = binding.lockScreenButton
            lockScreenButton.debounceClickAction(WallpaperApplyAction(this, bitmap))

            binding.bitmapButton.debounceClickAction(BitmapClickHandler(this, bitmap))
            binding.saveButton.debounceClickAction(BitmapSaveHandler(this, bitmap))
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LockScreenTipBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun getWindowGravity() = Gravity.BOTTOM

    override fun themeResId() = AdLoader.dialogTheme()

    internal fun setHomeWallpaper(bitmap: Bitmap) {
        val manager = WallpaperManager.getInstance(requireContext())
        // From API 24, FLAG_SYSTEM limits the change to the home screen; a null crop hint uses the
        // whole bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        } else {
            // Before API 24 there is one wallpaper, so this and setLockWallpaper behave the same.
            manager.setBitmap(bitmap)
        }
    }

    internal fun setLockWallpaper(bitmap: Bitmap) {
        val manager = WallpaperManager.getInstance(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
        } else {
            manager.setBitmap(bitmap)
        }
    }

    internal fun showLockScreenTip() {
        val tipDialog = viewModel
        val fragmentManager = parentFragmentManager
        // Decode the fragment tag in place
        val bytes = ByteArray(26)
        // Walks from the last byte down to index 1, XORing each byte with the one before it; byte
        // 0 is then XORed with a fixed constant.
        var index = 25
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (0xAB xor bytes[0].toInt()).toByte()
        tipDialog.show(fragmentManager, String(bytes, Charsets.UTF_8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
