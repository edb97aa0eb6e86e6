package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.lib.app.ui.fragment.BaseFragment
import app.base.di.baseAppComponent
import app.anim.overlay.ToastHelper as ToastUtils
import app.cache.store.CacheManager
import com.vellafen.sceneslib.databinding.NotifyFragmentCoverBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.notification.store.NotificationUtil
import app.notify.actions.PermissionDialogFragment
import app.crypto.xor.ByteStringDecoder
import com.widget.anim.view.click.utils.AnimUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notify.NotificationMonitor
import app.crypto.xor.StringDecoder

@Route(path = "/new_tools/notify/cover")
class NotifyCoverFragment : BaseFragment() {

    val model: PermissionDialogFragment by lazy { PermissionDialogFragment() }

    var waitingForSettings = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NotifyFragmentCoverBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        val context = requireContext()
        val packageManager: PackageManager = context.packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotificationMonitor::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotificationMonitor::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        if (NotificationUtil.isListenerEnabled(baseAppComponent.appContext)) {
            leaveScenes()
        }
        binding<NotifyFragmentCoverBinding>().coverButton.setOnClickListener {
            AnimUtils.asyncByScale(this@NotifyCoverFragment).start {
                //启动权限弹窗
                model.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 45)).subscribeBy {
                    if (NotificationUtil.isListenerEnabled(baseAppComponent.appContext)) {
                        leaveScenes()
                    } else {
                        val appContext = baseAppComponent.appContext
                        try {
                            val intent = Intent(StringDecoder.decode(byteArrayOf(), 28))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            appContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.component = ComponentName(
                                    StringDecoder.decode(byteArrayOf(), 164),
                                    ByteStringDecoder.decode(byteArrayOf(), 106)
                                )
                                intent.putExtra(
                                    StringDecoder.decode(byteArrayOf(), 158),
                                    StringDecoder.decode(byteArrayOf(), 3)
                                )
                                appContext.startActivity(intent)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                                Toast.makeText(
                                    appContext,
                                    StringDecoder.decode(byteArrayOf(), 243),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                e.printStackTrace()
                            }
                        }
                        waitingForSettings = true
                        viewScope.launch(Dispatchers.Main) {
                            // Wait for the listener permission to be granted, then leave
                            while (waitingForSettings) {
                                delay(2000)
                                if (NotificationUtil.isListenerEnabled(baseAppComponent.appContext)) {
                                    waitingForSettings = false
                                    leaveScenes()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    fun leaveScenes() {
        if (isAdded) {
            ScenesManager.instance().finishScenes(
                requireContext(),
                31
            )
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (waitingForSettings) {
            if (!NotificationUtil.isListenerEnabled(baseAppComponent.appContext)) {
                waitingForSettings = false
                if (isAdded) {
                    CacheManager.instance.saveValue(
                        ByteStringDecoder.decode(byteArrayOf(), 65),
                        StringDecoder.decode(byteArrayOf(), 162)
                    )
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 136))
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
