package com.mc.cpyr.lib_common.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** The button's pulse: [StringPool.applyAnim] on this view, along with [owner]'s lifecycle. */
fun View.applyAnim(owner: LifecycleOwner) = StringPool.applyAnim(this, owner)
