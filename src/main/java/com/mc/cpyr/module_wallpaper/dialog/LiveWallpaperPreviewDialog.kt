/*
 * Dialog with a hint and two buttons: open asks the system's live wallpaper screen to preview this
 * app's VideoWallpaperService, and close just dismisses.
 */
package com.mc.cpyr.module_wallpaper.dialog

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.wallpaper.live.VideoWallpaperService
import com.mc.cpyr.module_wallpaper.R

/**
 * Offers the system's preview of the app's live wallpaper ([VideoWallpaperService]), where it can also be applied.
 */
class LiveWallpaperPreviewDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wallpaper_dialog_live_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.livePreviewText).setText(R.string.wallpaper_live_preview_hint)
        view.findViewById<Button>(R.id.livePreviewOpen).setOnClickListener {
            // The component extra names the service in this app's package, so the system screen
            // opens straight on its preview.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(requireContext(), VideoWallpaperService::class.java))
            // Devices with no activity for this action throw ActivityNotFoundException; a short
            // toast tells the user instead of crashing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.wallpaper_live_unsupported, Toast.LENGTH_SHORT).show()
            }
            // The dialog closes whether or not the preview opened, and dismissAllowingStateLoss
            // does not throw if state was already saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<Button>(R.id.livePreviewClose).setOnClickListener { dismissAllowingStateLoss() }
    }
}
