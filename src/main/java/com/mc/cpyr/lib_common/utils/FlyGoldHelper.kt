/*
 * Animates copies of a source view's picture from that view to a target view, as overlays on a
 * root layout, then calls a callback once. Window positions are made relative to the root, so both
 * views must lie inside the root's area.
 */
package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Coins flying from one view to another over a page; the block runs when the last one lands. */
object FlyGoldHelper {
    fun start(root: ViewGroup, from: View, to: View, count: Int, onEnd: () -> Unit) {
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val fromAt = IntArray(2).also { from.getLocationInWindow(it) }
        val toAt = IntArray(2).also { to.getLocationInWindow(it) }
        // With no coins, the callback runs at once so the caller still continues.
        if (count <= 0) {
            onEnd()
            return
        }
        for (i in 0 until count) {
            val coin = ImageView(root.context)
            if (from is ImageView) coin.setImageDrawable(from.drawable)
            root.addView(coin, ViewGroup.LayoutParams(from.width.coerceAtLeast(1), from.height.coerceAtLeast(1)))
            coin.x = (fromAt[0] - rootAt[0]).toFloat()
            coin.y = (fromAt[1] - rootAt[1]).toFloat()
            // Coin i starts i*100 ms late, so three coins leave at 0, 100 and 200 ms and land at
            // 600, 700 and 800 ms.
            coin.animate()
                .x((toAt[0] - rootAt[0]).toFloat())
                .y((toAt[1] - rootAt[1]).toFloat())
                .setStartDelay(i * 100L)
                .setDuration(600L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        root.removeView(coin)
                        // Only the last coin fires onEnd, because it starts latest and lands last.
                        if (i == count - 1) onEnd()
                    }
                })
                .start()
        }
    }
}
