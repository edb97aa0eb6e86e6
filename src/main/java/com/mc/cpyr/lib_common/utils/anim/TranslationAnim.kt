package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Moves the view up or down through the values (in pixels). */
class TranslationAnim(owner: LifecycleOwner, onEnd: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, onEnd) {
    override fun create(view: View, values: FloatArray): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
}
