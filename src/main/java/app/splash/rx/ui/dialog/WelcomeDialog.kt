/*
 * Shows a welcome dialog that the user cannot cancel, at 80% of screen width, with the terms and
 * privacy links and a list of permission rows, and reports which button the user pressed.
 * createBinding inflates the layout and wires both buttons. onActivityCreated then runs, binds the
 * activity-scoped LinkSpanFormatter view model, fills its link fields and builds the rows for the
 * RecyclerView. Agree delivers -1, stores one start time in both MmkvStore and Prefs, calls
 * ServiceForwarder.initServices and dismisses. Disagree delivers -2 and dismisses. Both buttons
 * track an event first.
 */
package app.splash.rx.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.core.storage.prefs.Prefs
import app.base.di.AppComponentHolder
import app.base.common.core.tools.util.ScreenUtils
import app.base.dialog.BaseDialogFragment
import app.base.common.core.ui.CleanAdapter
import app.base.common.core.ui.CleanViewHolder
import app.bridge.delegate.ServiceForwarder
import app.cache.kvlite.dao.FeatureFlags
import app.sdk.core.stat.event.EventTracker
import app.splash.rx.R
import app.lifecycle.tracker.store.MmkvStore
import app.splash.rx.databinding.PermissionItemBinding
import app.splash.rx.databinding.WelcomeDialogBinding
import app.ui.about.page.links.LinkSpanFormatter
import kotlin.math.roundToInt

class WelcomeDialog : BaseDialogFragment() {
    companion object {
    }

    lateinit var binding: WelcomeDialogBinding

    override fun dialogWidth(): Int {
        // On a screen 1080 px wide this gives 1080 × 0.8 = 864 px.
        return (ScreenUtils.screenWidth() * 0.8f).roundToInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons close
        // it, and each of them delivers a result.
        isCancelable = false
    }

    /**
     * The view model lives in the activity's ViewModelStore, so the activity and its other
     * fragments share this LinkSpanFormatter instance. NewInstanceFactory needs a no-argument
     * constructor. The first access calls requireActivity, which throws if the fragment is not
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, ViewModelProvider.NewInstanceFactory())[LinkSpanFormatter::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 156))
        // binding is a lateinit set in createBinding, which must run before this method, or this
        // access throws.
        binding.setViewModel(viewModel)

        // 配置超链接
        val termsLink = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 3) + FeatureFlags.linkSuffix()

        // The terms link is a base string with FeatureFlags.linkSuffix appended to it.
        viewModel.termsEvents.set(termsLink)

        // 创建链接文本
        val text = AppComponentHolder.baseAppComponent.application().getText(R.string.open_welcome_continue_hint2)
        val formattedLinks = viewModel.formatLinks(text)
        viewModel.privacyEvents.set(formattedLinks)

        // Use standard TextView movement method and let the system handle links
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Both entries start as empty strings, and the loop makes exactly one row from each.
        val permissions = Array(2) { "" }
        val items = ArrayList<PermissionItem>(2)
        for (i in 0 until 2) {
            val id = permissions[i]
            val application = AppComponentHolder.baseAppComponent.application()
            // Each id is matched against three keys, each with its own icon, name and description
            // resources. An id that matches none still adds a row with icon 0 and empty texts, so
            // the list always has two rows.
            items.add(
                when (id) {
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 161) -> PermissionItem(
                        R.drawable.open__icon_sheb,
                        application.getString(R.string.open_perm_name_shebei),  // Device name
                        application.getString(R.string.open_perm_desc_shebei),  // Device description
                        id
                    )
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 229) -> PermissionItem(
                        R.drawable.open__icon_cunchu,
                        application.getString(R.string.open_perm_name_cunchu),  // Storage name
                        application.getString(R.string.open_perm_desc_cunchu),  // Storage description
                        id
                    )
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 109) -> PermissionItem(
                        R.drawable.open__icon_map,
                        application.getString(R.string.open_perm_name_weizhi),
                        application.getString(R.string.open_perm_desc_weizhi),
                        id
                    )
                    else -> PermissionItem(0, "", "", id)
                }
            )
        }
        binding.rvPermissions.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // toList passes the adapter a new read-only list.
            adapter = PermissionAdapter(requireContext(), items.toList())
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeDialogBinding.inflate(inflater, container, false)

        // 设置点击事件
        binding.btnAgree.setOnClickListener {
            EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 183))
            // Receivers tell the buttons apart by code: -1 for agree, -2 for disagree.
            deliverResult(-1)
            // One timestamp is read once and written to both stores, so the two stored start times
            // are equal.
            val currentTimeMillis = System.currentTimeMillis()

            // Store start time
            MmkvStore.instance.setStartTime(currentTimeMillis)

            Prefs.putLong(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 247),
                currentTimeMillis
            )

            // 初始化服务
            ServiceForwarder.initServices()

            // dismissAllowingStateLoss does not throw if the host state has already been saved.
            dismissAllowingStateLoss()
        }

        binding.btnDisagree.setOnClickListener {
            EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 205))
            deliverResult(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // 权限适配器

    class PermissionAdapter(context: Context, data: List<PermissionItem>) :
        CleanAdapter<PermissionViewHolder, PermissionItem>(context, data) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return PermissionViewHolder(PermissionItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates PermissionViewHolder.
            val viewHolder = holder as PermissionViewHolder
            val item = getItem(position)
            // When getItem returns null, the holder is not rebound and keeps whatever it showed
            // before.
            if (item != null) {
                viewHolder.bind(item as PermissionItem)
            }
        }
    }

    class PermissionViewHolder(binding: PermissionItemBinding) : CleanViewHolder<PermissionItem>(binding) {
        fun bind(item: PermissionItem) {
            (binding as PermissionItemBinding).setItem(item)
            // Bindings are applied at once, so a recycled row does not show its old item for a
            // frame.
            binding.executePendingBindings()
        }

        /**
         * The base-class callback and the adapter both go through bind, so every row is bound the
         * same way.
         */
        override fun onBind(item: PermissionItem, position: Int) {
            bind(item)
        }
    }
}
