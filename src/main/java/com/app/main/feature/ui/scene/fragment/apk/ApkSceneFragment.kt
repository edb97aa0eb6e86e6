package com.app.main.feature.ui.scene.fragment.apk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.main.feature.core.databinding.NfFragmentScenesPreApkBinding
import app.news.popup.ItemCacheController as ApkScene
import app.ads.status.callback.SessionViewModel as SceneViewModel
import app.scenes.adapter.ApkSceneAdapter as ApkItemCreator
import app.func.BiConsumer as PageCallback
import com.drakeet.multitype.MultiTypeAdapter
import app.util.WindowUtils as ReflectInvoker
import app.crypto.xor.StringDecoder
import com.base.lib.app.ui.fragment.BaseFragment as BaseBindingFragment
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
            register(Any::class, ApkItemCreator())
        }
    }

    var resultCallback: PageCallback<Fragment, Boolean>? = null

    val sessionModel by lazy {
        ViewModelProvider(requireActivity()).get(SceneViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val dataBinding = NfFragmentScenesPreApkBinding.inflate(inflater, container, false)
        return dataBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = sessionModel.requireSettings()
        if (scene !is ApkScene) {
            resultCallback?.acceptPair(this, false)
            resultCallback = null
        } else {
            // Render view
            (binding() as NfFragmentScenesPreApkBinding).apply {
                tvTitle.text = sessionModel.requireSettings().getMessage().title
                tvDesc.text = sessionModel.requireSettings().getMessage().note
                btnAction.text = sessionModel.requireSettings().getMessage().topic
                btnAction.apply {
                    if (isLaidOut && !isLayoutRequested) {
                        if (this@ApkSceneFragment.isVisible) {
                            fingerHelper.also { fh ->
                                fingerView = fh.showFinger(
                                    (binding() as NfFragmentScenesPreApkBinding).clRoot,
                                    (binding() as NfFragmentScenesPreApkBinding).btnAction,
                                    widthdp = 130f
                                )
                            }
                        }
                    }
                    else addOnLayoutChangeListener(FingerLayoutListener(this@ApkSceneFragment))
                }

                val classifiesList = scene.getItems()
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
