package com.app.main.feature.ui.scene.fragment.apk

import android.view.View
import com.app.main.feature.core.databinding.NfFragmentScenesPreApkBinding

class FingerLayoutListener(private val fragment: ApkSceneFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerHelper.also { fh ->
                fragment.fingerView = fh.showFinger(
                    (fragment.binding() as NfFragmentScenesPreApkBinding).clRoot,
                    (fragment.binding() as NfFragmentScenesPreApkBinding).btnAction,
                    widthdp = 130f
                )
            }
        }
    }
}
