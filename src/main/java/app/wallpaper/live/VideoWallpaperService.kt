/*
 * Runs a live wallpaper engine whose MediaPlayer lives from surface creation to surface
 * destruction and pauses while hidden. A static callback, set elsewhere, fires and is cleared when
 * a non-preview surface appears.
 */
package app.wallpaper.live

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.mc.cpyr.common.PathUtils
import sdk.wallpaper.setter.WallpaperSetter
import java.io.File
import java.io.IOException

/**
 * The live wallpaper: it plays the video that the wallpaper detail downloaded ([PathUtils.getVideoPath]) on the
 * wallpaper's surface, muted and looping. [applyCallback] hears once the system has taken it as the wallpaper.
 */
class VideoWallpaperService : WallpaperService() {

    companion object {
        @JvmStatic
        var applyCallback: WallpaperSetter.Callback? = null
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Preview engines are skipped, so only a real wallpaper surface fires the callback.
            // Nulling it keeps it from firing again until it is set anew.
            if (!isPreview) {
                applyCallback?.onFinished()
                applyCallback = null
            }
            val video = File(PathUtils.getVideoPath())
            // With no downloaded file, player stays null, so visibility changes do nothing.
            if (!video.exists()) return
            val mp = MediaPlayer()
            try {
                player = mp.apply {
                    setSurface(holder.surface)
                    setDataSource(video.absolutePath)
                    isLooping = true
                    setVolume(0f, 0f)
                    prepare()
                    start()
                }
            } catch (e: IOException) {
                // The failed player was never stored in player, so it is released here.
                mp.release()
                Log.w("VideoWallpaperService", "video not playable", e)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            if (visible) p.start() else p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Releasing before nulling keeps a later visibility change from touching a released
            // player.
            player?.release()
            player = null
        }
    }
}
