package app.wallpaper.dialog

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.R
import java.io.IOException

/**
 * Asks where a wallpaper goes: the home screen ([BitmapClickHandler]) or the home and lock screens
 * ([BitmapSaveHandler]); the handlers set it through [WallpaperManager].
 */
class WallpaperSetDialog : DialogFragment() {

    var bitmap: Bitmap? = null

    private lateinit var appContext: Context

    /** What the button handlers hold: the dialog that owns them. */
    class DialogHolder(val owner: WallpaperSetDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wallpaper_dialog_set, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = view.context.applicationContext
        val bitmap = bitmap ?: return dismissAllowingStateLoss()
        val holder = DialogHolder(this)
        view.findViewById<View>(R.id.setHome).setOnClickListener { BitmapClickHandler(holder, bitmap).invoke(it) }
        view.findViewById<View>(R.id.setBoth).setOnClickListener { BitmapSaveHandler(holder, bitmap).invoke(it) }
    }

    fun setHomeWallpaper(bitmap: Bitmap) = setWallpaper(bitmap, WallpaperManager.FLAG_SYSTEM)

    fun setLockWallpaper(bitmap: Bitmap) = setWallpaper(bitmap, WallpaperManager.FLAG_LOCK)

    private fun setWallpaper(bitmap: Bitmap, which: Int) {
        try {
            WallpaperManager.getInstance(appContext).setBitmap(bitmap, null, true, which)
        } catch (e: IOException) {
            Log.w("WallpaperSetDialog", "wallpaper not set", e)
        }
    }

    fun showLockScreenTip() {
        Toast.makeText(appContext, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show()
    }
}
