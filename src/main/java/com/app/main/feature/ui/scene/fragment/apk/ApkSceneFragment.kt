package com.app.main.feature.ui.scene.fragment.apk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.main.feature.core.databinding.NfFragmentScenesPreApkBinding
import com.app.main.feature.ui.bean.ApkInfo
import com.app.main.feature.ui.model.apk.ApkScene
import com.app.main.feature.ui.scene.SceneViewModel
import com.app.main.feature.ui.scene.adapter.ApkItemCreator
import com.base.page.callback.PageCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.guard.reflect.call.core.ReflectInvoker
import app.crypto.xor.StringDecoder
import com.lib.ui.base.fragment.binding.BaseBindingFragment
import com.tz.gg.zz.utils.FingerHelper

class ApkSceneFragment : BaseBindingFragment() {

    companion object

    val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 203),
            true, this
        )
    }

    var fingerView: View? = null

    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(ApkInfo::class, ApkItemCreator())
        }
    }

    var resultCallback: PageCallback<Fragment, Boolean>? = null

    val sessionModel by lazy {
        ViewModelProvider(requireActivity()).get(SceneViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val dataBinding = NfFragmentScenesPreApkBinding.inflate(inflater, container, false)
        return dataBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.dismissFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = sessionModel.currentScene()
        if (scene !is ApkScene) {
            resultCallback?.onResult(this, false)
            resultCallback = null
        } else {
            // Render view
            (binding() as NfFragmentScenesPreApkBinding).apply {
                tvTitle.text = sessionModel.currentScene().content().title
                tvDesc.text = sessionModel.currentScene().content().description
                btnAction.text = sessionModel.currentScene().content().buttonText
                btnAction.apply {
                    if (isLaidOut && !isLayoutRequested) {
                        if (this@ApkSceneFragment.isVisible) {
                            fingerHelper.also { fh ->
                                fingerView = fh.showFinger(
                                    (binding() as NfFragmentScenesPreApkBinding).clRoot,
                                    (binding() as NfFragmentScenesPreApkBinding).btnAction,
                                    fingerSize = 130f
                                )
                            }
                        }
                    }
                    else addOnLayoutChangeListener(FingerLayoutListener(this@ApkSceneFragment))
                }

                val classifiesList = scene.apkList()
                classifiesList?.run {
                    if (ReflectInvoker.callMethod(byteArrayOf(), 150, rvApps) == null) {
                        rvApps.adapter = adapter
                    }

                    // Take only first 4 items.
                    val list = if (size >= 4) subList(0, 4) else this
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
            }
        }

        (binding() as NfFragmentScenesPreApkBinding).apply {
            rvApps.layoutManager = GridLayoutManager(requireContext(), 4)
            btnAction.setOnClickListener(ClickListener(this@ApkSceneFragment))
        }
    }
}
