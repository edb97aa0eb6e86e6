/*
 * Scrolls one line of text across a surface view. setText swaps the text and clears isStopped. A
 * ScrollThread redraws the text each frame until its isRunning flag or the view's isStopped flag
 * stops it. The view never creates or starts that thread itself: scrollThread holds whichever one
 * callers build with surfaceHolder. text and isStopped are volatile because the thread and the UI
 * both read and write them.
 */
package com.dn.cxs.dragonking.weather.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * The weather page's news ticker: a surface on which a [ScrollThread] moves the text from right to left until
 * [stopScroll] or [isStopped].
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {

    val surfaceHolder: SurfaceHolder = holder
    var scrollThread: ScrollThread? = null

    @Volatile
    var isStopped = false

    @Volatile
    private var text = ""

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    init {
        // The surface sits above the window with a translucent format, so the CLEAR in each frame
        // lets the page behind show through.
        setZOrderOnTop(true)
        surfaceHolder.setFormat(android.graphics.PixelFormat.TRANSLUCENT)
    }

    fun setText(value: String) {
        text = value
        // Clearing the flag only matters to a loop that is still running; a thread whose loop has
        // ended is not restarted here.
        isStopped = false
    }

    fun stopScroll() {
        scrollThread?.isRunning = false
        // Only the flag is lowered. The thread finishes its current frame and sleep, then leaves
        // the loop.
        scrollThread = null
    }

    inner class ScrollThread(private val holder: SurfaceHolder) : Thread() {
        @Volatile
        var isRunning = true

        override fun run() {
            var x = width.toFloat()
            while (isRunning && !isStopped) {
                val canvas = holder.lockCanvas()
                // lockCanvas gives null while the surface is not ready; that frame is skipped, but
                // x still advances.
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    // Centres the text vertically, since ascent is negative. For example, height
                    // 100, ascent -13 and descent 4 give y = (100 - 4 + 13) / 2 = 54.5.
                    val y = (height - paint.descent() - paint.ascent()) / 2
                    canvas.drawText(text, x, y, paint)
                    holder.unlockCanvasAndPost(canvas)
                }
                x -= 2f
                // Once the text's right end passes the left edge, it restarts at the right edge.
                // Moving 2 px per frame of at least 16 ms, that is at most about 125 px a second.
                if (x < -paint.measureText(text)) x = width.toFloat()
                try {
                    sleep(16)
                } catch (e: InterruptedException) {
                    break
                }
            }
            isRunning = false
        }
    }
}
