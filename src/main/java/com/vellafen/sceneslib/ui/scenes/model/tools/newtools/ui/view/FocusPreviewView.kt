/*
 * An image view for camera focus feedback. It starts hidden and reads three drawable resource ids
 * from its XML attributes: focusing, success and fail. It refuses to be built unless all three are
 * set, and the first two can be replaced later through setters.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import app.crypto.xor.StringDecoder
import app.scenes.lib.R

class FocusPreviewView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Sentinel that getResourceId returns when an attribute is absent; init checks each id against
     * it.
     */
    private val idNone = -1
    //正在对焦动画 图片id
    private var focusingId = idNone

    //对焦成功图片id
    private var focusSucceedId = idNone

    //对焦失败动画id
    private var focusFailId = idNone

    init {

        AnimationUtils.loadAnimation(context, R.anim.focusview_show)

        Handler()
        visibility = View.GONE

        // 读取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView)
        focusingId = ta.getResourceId(R.styleable.FocusImageView_focus_focusing_id, idNone)
        focusSucceedId = ta.getResourceId(R.styleable.FocusImageView_focus_success_id, idNone)
        focusFailId = ta.getResourceId(R.styleable.FocusImageView_focus_fail_id, idNone)
        ta.recycle()
        // If any one attribute is missing, inflation fails with a RuntimeException, so every
        // layout must declare all three.
        if (focusingId == idNone || focusSucceedId == idNone || focusFailId == idNone) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 207))
        }

    }

    /**
     * 设置正在对焦图片
     */
    fun setFocusImg(id: Int) {
        focusingId = id
    }

    /**
     * 设置对焦成功图片
     */
    fun setFocusSucceedImg(id: Int) {
        focusSucceedId = id
    }
}
