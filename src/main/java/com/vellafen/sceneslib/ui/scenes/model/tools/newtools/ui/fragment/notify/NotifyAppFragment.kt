/*
 * A screen that lists apps in a vertical RecyclerView backed by a lazily built AppSwitchAdapter.
 * initLayout starts InitSourceData loading in the background, sets up the title bar, attaches the
 * adapter and its click listener, and only then subscribes to NotificationCache.notifyAppList, so
 * the observer, which receives this fragment, is registered after the list is wired.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.base.mvvm.fragment.BaseFragment
import app.scenes.lib.R
import app.scenes.lib.databinding.NotifyFragmentAppBinding
import app.notify.ui.AppSwitchAdapter
import app.notification.store.NotificationCache
import app.notification.store.InitSourceData
import app.notify.actions.NotifyAppItemClickListener
import app.notify.actions.NotifyAppListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.text.StringPool

@Route(path = "/new_tools/notify/app")
class NotifyAppFragment : BaseFragment() {
    /**
     * Created on first access and kept for the life of the fragment instance, so a recreated view
     * reattaches the same adapter.
     */
    val adapter: AppSwitchAdapter by lazy { AppSwitchAdapter() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NotifyFragmentAppBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        // Load the notification app list off the main thread
        viewScope.launch(Dispatchers.Default) {
            // The inner job belongs to NotificationCache.scope rather than viewScope, so
            // destroying the view does not cancel a load already started.
            NotificationCache.scope.launch(Dispatchers.IO) {
                InitSourceData.initSourceData()
            }
        }
        (binding as NotifyFragmentAppBinding).run {
            titleBar.run {
                setTitle(StringPool.decode(byteArrayOf(), 138))
                setBarBackground(R.color.notify_color)
                // The first callback pops the navigation back stack; the second finishes the host
                // only when the context is an Activity, and otherwise does nothing.
                setClickListeners(
                {
                    findNavController().navigateUp()
                }, { (context as? Activity)?.finish() })
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(NotifyAppItemClickListener(this@NotifyAppFragment))

            val observer = NotifyAppListObserver<Any>(this@NotifyAppFragment)
            // Observation is bound to the fragment's own lifecycle, not the view's.
            NotificationCache.notifyAppList.observe(this@NotifyAppFragment, observer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
