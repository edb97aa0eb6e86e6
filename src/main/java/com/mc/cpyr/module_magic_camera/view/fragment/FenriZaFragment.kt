/*
 * Builds the home screen of a face-effect camera module. It styles the toolbar, fills a two-column
 * grid with four face-effect cards, and handles a tapped card by storing its type in
 * FaceTypeConfig, sending an analytics event and navigating by route. The activity-scoped
 * FaceViewModel supplies the tab and page data observed in onCreateView, and the load state
 * observed in onResume, which shows or hides the progress bar and loading text. onCreateView reads
 * dataBinding only after super.onCreateView returns, so observers and listeners attach to the
 * inflated views. Tab styling goes through setTabSelected.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.core.app.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ktx.ext.view.setOnClick
import com.mc.cpyr.base.helper.FragmentHelper
import ui.base.BaseViewModel
import com.mc.cpyr.base.ui.BaseVmFragment
import com.mc.cpyr.base.ui.LoadComplete
import com.mc.cpyr.base.ui.Loading
import com.mc.cpyr.base.ui.Reload
import com.mc.cpyr.common.dialog.BasicToastDialog
import app.camera.face.FaceTypeConfig
import com.mc.cpyr.common.log.LoggerUtils
import com.mc.cpyr.common.storage.MmkvStore
import com.mc.cpyr.common.viewmodel.FaceViewModel
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.bean.FaceItem
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.mc.cpyr.module_magic_camera.view.adapter.FaceAdapter
import com.sdk.core.service.route.OtherServiceUtils
import com.sdk.core.stats.event.CommonUtils
import com.tz.gg.pipe.h5.H5Play
import app.fenriza.fragment.listener.NavigateClickListener as RightClickListener
import app.fenriza.fragment.listener.ToolbarLayoutObserver as PageDataObserver
import org.jetbrains.anko.dip

/**
 * ARouter registers this fragment under this path, so other modules can look it up by path without
 * a compile-time reference to the class.
 */
@Route(path = "/magic/camera/home")
class FenriZaFragment  :
    BaseVmFragment<MagicFragmentMainBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0 // 默认值
    }
    /**
     * Millisecond timestamp of the latest grid tap, compared with the next tap. It starts at 0, so
     * the first tap is always far enough from it to pass.
     */
    private var lastClickTime: Long = 0
    /*ViewPager2使用的适配器*/
    internal lateinit var pagerAdapter: FragmentStateAdapter
    /**
     * Backing list handed to FaceAdapter. The click handler indexes it by adapter position, so its
     * order must match the adapter's rows.
     */
    private val faceItems = mutableListOf<FaceItem>()
    private lateinit var faceAdapter: FaceAdapter


    internal var unusedCounter = 0

    /**
     * Created on first access and emptied whenever the load state becomes Reload.
     */
    internal val pendingFaces: MutableList<PendingFace> by lazy {
        mutableListOf()
    }


    /**
     * Scoped to the host activity rather than to this fragment, so fragments of the same activity
     * share one FaceViewModel. NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: FaceViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(FaceViewModel::class.java)
    }

    private val fragmentHelper by lazy { FragmentHelper(this) }

    /**
     * Hands the shared activity-scoped instance to the base class.
     */
    override fun provideViewModel(): BaseViewModel = viewModel


    override fun initLayout() {
        LoggerUtils.logger().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 71))
        LoggerUtils.logger().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 105) + BaseApplication.baseAppComponent.application().packageName)
        // When the application's package name equals a specific value, the toolbar hides the extra
        // text and makes the back arrow invisible, which keeps its space. It also replaces the
        // title text.
        if (BaseApplication.baseAppComponent.application().packageName.equals(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 100))){
            dataBinding.layoutHome.tvExtra.visibility = View.GONE
            dataBinding.layoutHome.ivBack.visibility = View.INVISIBLE
            dataBinding.layoutHome.tvTitle.text = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 46)
        }
        dataBinding.layoutHome.toolbar.setBackgroundColor(dataBinding.layoutHome.toolbar.context.resources.getColor(R.color.white))
        // Only the left padding changes, to 8dp, and the other three sides keep their values. The
        // isAdded check matters because requireContext throws when the fragment is detached.
        if(isAdded) dataBinding.layoutHome.toolbar.setPadding(requireContext().dip(8),dataBinding.layoutHome.toolbar.paddingTop,dataBinding.layoutHome.toolbar.paddingRight,dataBinding.layoutHome.toolbar.paddingBottom)
        (requireActivity() as? AppCompatActivity)?.also {
            it.setSupportActionBar(dataBinding.layoutHome.toolbar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        dataBinding.layoutHome.ivBack.setOnClickListener(BackClickListener(this))

        dataBinding.layoutHome.btnRight.setOnClickListener(RightClickListener(this))

        // The list is filled before the adapter is built, so the first layout already shows the
        // four cards without a change notification.
        addFaceItems()

        faceAdapter = FaceAdapter(faceItems)
        dataBinding.layoutHome.rvFaces.adapter = faceAdapter

        // Two columns, so the four cards form a 2x2 grid.
        if(isAdded) dataBinding.layoutHome.rvFaces.layoutManager = GridLayoutManager(requireContext(),2)

        // Example: taps at 5000 and 5800 ms differ by 800, so the second is ignored. A tap at 6100
        // is then compared with 5800, not 5000, because lastClickTime is updated on every tap,
        // accepted or not. At 300 ms apart it is ignored too.
        faceAdapter.setOnItemClickListener { _, _, position ->
            val currentTime = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within a second
            if (currentTime - lastClickTime > 1000) {
                val type = faceItems[position].type
                // The chosen type is recorded before the event is sent and the navigation happens.
                FaceTypeConfig.setType(type)
                LoggerUtils.logger().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 181) + type)
                // The event depends on the enum ordinal, so reordering the FaceType constants
                // changes which event fires. Ordinals above 3 send no event but still navigate.
                when(type.ordinal){
                    0->{CommonUtils.onEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63))}
                    1->{CommonUtils.onEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 197))}
                    2->{CommonUtils.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 27))}
                    3->{CommonUtils.onEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 12))}
                }
                // Every accepted tap navigates to the same route, whatever the type.
                ARouter.getInstance().build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 59)).navigation()
            }
            lastClickTime = currentTime
        }


        // The entry icon starts hidden. Its click handler below can only fire if something later
        // makes the icon visible.
        dataBinding.layoutEntry.ivEntry.visibility = View.GONE

        dataBinding.layoutEntry.ivEntry.setOnClick {
            CommonUtils.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 221))
            val activity = activity
            // activity is null once the fragment is detached, and the is-check skips the service
            // lookup in that case. If the lookup returns null, the safe call skips canPlay.
            if(activity is Activity){
                val h5Play = OtherServiceUtils.getService(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 209)) as H5Play?
                h5Play?.canPlay(requireContext())
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        LoggerUtils.logger().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 143))
        (dataBinding.llHeader.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not stacked when the view is recreated.
        viewModel.tabData.observe(viewLifecycleOwner, TabDataObserver(this))
        viewModel.pageData.observe(viewLifecycleOwner, PageDataObserver(this))
        // Each listener receives this fragment, so it can reach the fragment's members.
        dataBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        dataBinding.btnAction.setOnClickListener(ActionClickListener(this))
        dataBinding.layoutHome.tvExtra.setOnClick(TitleClickAction.INSTANCE)
        return view
    }

    override fun initData() {

    }


    override fun onResume() {
        super.onResume()
        LoggerUtils.logger().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 198))
        // Loading and Reload both show the progress bar and loading text, LoadComplete hides them,
        // and Reload also empties pendingFaces. Any other state is ignored.
        viewModel.loadState.observe(this, Observer {
            when (it) {
                is Loading -> {
                    LoggerUtils.logger().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 197))
                    dataBinding.progressBar.visibility = View.VISIBLE
                    dataBinding.tvLoading.visibility = View.VISIBLE
                }
                is LoadComplete -> {
                    LoggerUtils.logger().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 66))
                    dataBinding.progressBar.visibility = View.GONE
                    dataBinding.tvLoading.visibility = View.GONE
                }
                is Reload -> {
                    LoggerUtils.logger().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 170))
                    dataBinding.progressBar.visibility = View.VISIBLE
                    dataBinding.tvLoading.visibility = View.VISIBLE
                    pendingFaces.clear()
                }
                else -> {}
            }
        })

        // Reads a stored long that defaults to 0 when the key is absent. At 2 or more, a toast
        // dialog opens on each resume.
        if(MmkvStore.instance.mmkv.decodeLong(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 192),0) >= 2){
            LoggerUtils.logger().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 165))
            BasicToastDialog().showDialog(parentFragmentManager,O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 176))
        }
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * attachToParent is false, so inflation never attaches the view to group.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MagicFragmentMainBinding =
        MagicFragmentMainBinding.inflate(inflater, group, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Appends four cards in this order: BACK_CHILDHOOD, SWAP_GENDER, CARTOON, AGE_CHANGE, with
     * each title taken from the enum's value. Nothing clears the list first, so a second call
     * would add duplicates.
     */
    private fun addFaceItems() {
        faceItems.add(
            FaceItem(
                type = FaceType.BACK_CHILDHOOD,
                iconRes = R.drawable.magic_camera_home_back_childhood_icon,
                title = FaceType.BACK_CHILDHOOD.value,
                description = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 166)
            )
        )

        faceItems.add(
            FaceItem(
                type = FaceType.SWAP_GENDER,
                iconRes = R.drawable.magic_camera_home_gender_icon,
                title = FaceType.SWAP_GENDER.value,
                description = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 223)
            )
        )

        faceItems.add(
            FaceItem(
                type = FaceType.CARTOON,
                iconRes = R.drawable.magic_camera_home_cartoon_icon,
                title = FaceType.CARTOON.value,
                description = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 109)
            )
        )

        faceItems.add(
            FaceItem(
                type = FaceType.AGE_CHANGE,
                iconRes = R.drawable.magic_camera_home_ageing_icon,
                title = FaceType.AGE_CHANGE.value,
                description = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 110)
            )
        )
    }

    /**
     * The tab needs a custom view whose tag is a TextView, otherwise the non-nullable cast throws.
     * Both branches set the text to the tab's zero-based position and the size to 20dp. Selection
     * changes only the color, the typeface weight and the background drawable.
     */
    fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        val tvHint = tab?.customView?.tag as TextView

        if (selected) {
            // 选中样式
            tvHint.text = tab!!.position.toString()
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            // Color.parseColor throws IllegalArgumentException if the string is not a color format
            // it recognizes.
            tvHint.setTextColor(Color.parseColor(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 147)))
            tvHint.typeface = Typeface.DEFAULT_BOLD
            tvHint.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.select_tab_yes
            )
        } else {
            // 未选中样式
            tvHint.text = tab!!.position.toString()
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvHint.typeface = Typeface.DEFAULT
            tvHint.setTextColor(Color.parseColor(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 254)))
            tvHint.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.select_tab_no
            )
        }
    }


}
