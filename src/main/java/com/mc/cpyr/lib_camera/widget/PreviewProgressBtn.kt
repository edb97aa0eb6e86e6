/*
 * Inflates a progress button whose label and maximum come from XML attributes, starting with a
 * full bar; callers then change the text, toggle the play image or push progress, which also
 * relabels it.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import app.camera.face.DorvaDexLayouts
import app.camera.face.res.Styleables
import app.camera.face.res.databinding.PreviewProgressBtnBinding
import StringPool.binding.BindingInflater

class PreviewProgressBtn(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0) {

    private val binding: PreviewProgressBtnBinding
    private var defaultText: String = ""
    private var maxProgress = 100

    init {
        // With attachToRoot set to true, the inflated views are added under this ConstraintLayout.
        binding = BindingInflater.inflate(LayoutInflater.from(context), DorvaDexLayouts.preview_view_progress_btn, this, true) as PreviewProgressBtnBinding

        context.obtainStyledAttributes(set, Styleables.PreviewProgressBtn).apply {
            // If the attribute is absent, a generated fallback string is used.
            defaultText = getString(Styleables.PreviewProgressBtn_progress_default_content)
                ?: o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 30)
            maxProgress = getInt(Styleables.PreviewProgressBtn_progress_max, 100)
            recycle()
        }
        binding.contentTv.text = defaultText
        binding.progressBar.max = maxProgress
        // Both progress values start at the maximum, so the bar shows as full until setProgress
        // runs.
        binding.progressBar.secondaryProgress = maxProgress
        binding.progressBar.progress = maxProgress
    }

    val defaultContent: String get() = binding.contentTv.text.toString()

    fun setContentText(content: String) {
        binding.contentTv.text = content
    }

    fun setPlayImgVisible(visible: Boolean) {
        if (visible) {
            binding.imageView2.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the image's space, so the other views do not move.
            binding.imageView2.visibility = View.INVISIBLE
        }
    }

    fun setProgress(progress: Int) {
        // E.g. 42 gives the generated prefix followed by 42%.
        binding.contentTv.text = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 235) + progress + "%"
        binding.progressBar.progress = progress
    }
}
