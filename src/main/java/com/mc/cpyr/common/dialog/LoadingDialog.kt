package com.mc.cpyr.common.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.dialog.BaseDialogFragment
import app.wallpaper.dialog.LockScreenTipDialog
import app.wallpaper.model.BitmapHolder

/**
 * The wallpaper detail's wait while a picture downloads: once the page's picture arrives (the activity's
 * [BitmapHolder], emptied when the wait starts) it closes with RESULT_OK and offers where to set it ([LockScreenTipDialog]).
 */
class LoadingDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapHolder::class.java)
        holder.bitmap.value = null
        holder.bitmap.observe(viewLifecycleOwner, Observer { bitmap: Bitmap? ->
            if (bitmap == null) return@Observer
            LockScreenTipDialog().show(parentFragmentManager, "wallpaper_set")
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        })
    }
}
