/*
 * Shows wallpaper items from the fragment arguments as vertically paged full-screen pages, and
 * lets the user preview or apply the current one. initData reads the position and item list,
 * registers one binder per item class on the adapter, and installs a paging layout manager whose
 * page listener wraps this fragment. playItemAt takes a page position and either shows a still
 * image or starts video playback through the lazily created VideoPlayer. The preview button either
 * previews the item or applies it: a coroutine for live items, or an OkHttp download to a local
 * path for video items. Every type check reads items[position], so initData must set both before
 * anything else uses them.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallpaper.live.VideoWallpaperService
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.frame.core.app.ui.ItemTypeAdapter
import app.base.di.AppComponentHolder as AppProxy
import com.base.frame.core.app.util.ScreenUtils
import app.core.http.HttpClientFactory
import com.bumptech.glide.Glide
import app.award.dialog.GiftPanelLauncher as DialogPresenter
import ui.base.vm.BaseFragment
import ui.base.BaseViewModel
import com.mc.cpyr.base.util.DisplayUtils
import com.mc.cpyr.common.PathUtils
import app.feed.ad2.IntPair as ExtraItem
import app.feed.ad2.AdLargeDelegate as ExtraItemBinder
import app.feed.ad2.WallpaperDetailAdapter as WallpaperItemBinder
import com.mc.cpyr.common.dialog.LoadingDialog
import app.camera.cartoon.model.FaceRecord as WallpaperBean
import com.mc.cpyr.common.util.DownloadCallback
import com.mc.cpyr.common.util.LogUtils
import com.mc.cpyr.common.widget.GuideView
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding
import com.mc.cpyr.module_wallpaper.dialog.LiveWallpaperPreviewDialog
import app.wallpaper.detail.popup.ImagePopupWindow
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import app.wallpaper.model.BitmapHolder as WallpaperViewModel
import com.mc.cpyr.player.VideoPlayer
import com.sdk.core.api.config.SwitchConfig
import app.sdk.core.stat.event.EventTracker
import app.wallpaper.detail.image.DetailFlagSetter as VideoDownloadListener
import app.wallpaper.detail.image.DownloadDialogLambda as ApplyDialogListener
import app.wallpaper.detail.image.ImageDownloadCoroutine as ApplyLiveWallpaperTask
import app.wallpaper.detail.image.UseTextLauncher as WallpaperSetCallback
import app.wallpaper.detail.image.WallpaperDetailPageListener as DetailPageListener
import app.wallpaper.detail.image.WallpaperImageLambda as VideoStateListener
import com.tencent.mmkv.MMKV
import com.ui.kit.ext.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File
import kotlin.jvm.internal.Ref

@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment :
    BaseFragment<WallpaperFragmentDetailBinding, WallpaperViewModel>() {

    /**
     * Created in initData and dereferenced with !! in playItemAt, so playItemAt throws if it runs
     * before initData.
     */
    var layoutManager: ViewPagerLayoutManager? = null

    /**
     * Stays -1 if arguments are null; items then stays empty and the items[position] read in
     * initData throws.
     */
    var position: Int = -1

    /**
     * Flipped by each tap on a wallpaper page: true shows groupInfo and hides btnPreview, false
     * does the reverse.
     */
    var detailVisible = false
    /**
     * Must be true for the video branch of the preview click to open the system chooser; while
     * false, that click only shows a toast.
     */
    var wallpaperPending = false

    /**
     * Mixes WallpaperBean and ExtraItem entries, matching the two classes registered on the
     * adapter.
     */
    var items: List<Any?> = ArrayList()

    val adapter = ItemTypeAdapter()

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun playItemAt(thiz: WallpaperDetailFragment, pos: Int) {
            LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 246) + pos)
            // findViewByPosition returns null for a page that is not currently laid out, and then
            // nothing is shown or played.
            if (thiz.layoutManager!!.findViewByPosition(pos) == null) {
                LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 170))
            } else {
                val view = thiz.layoutManager!!.findViewByPosition(pos)
                if (view != null) {
                    // The image and media views are looked up inside rl_container of the page
                    // view.
                    val rl = view.findViewById<ViewGroup>(R.id.rl_container)
                    LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 157))
                    val detailImg = rl.findViewById<ImageView>(R.id.wallpaper_item_detail_img)
                    val player = rl.findViewById<FrameLayout>(R.id.wall_paper_item_mediaContainer)
                    if (thiz.isLiveItem()) {
                        LogUtils.getLogger().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 2))
                        detailImg.visibility = View.VISIBLE
                        // The shared player is told to stop before the still image is loaded into
                        // detailImg.
                        thiz.getWallpaperViewModel().stop()
                        // show the still image at screen size
                        Glide.with(detailImg)
                            .load((thiz.items[pos] as WallpaperBean).url)
                            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .into(detailImg)
                    } else if (thiz.isVideoItem()) {
                        LogUtils.getLogger().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 10))
                        val vm = thiz.getWallpaperViewModel()
                        // The media container, the item URL and a VideoStateListener holding this
                        // fragment and detailImg are passed to the shared player.
                        vm.play(player, (thiz.items[pos] as WallpaperBean).url, VideoStateListener(thiz, detailImg))
                    }
                }
            }
        }
    }

    override fun initLayout() {
        // Tracks two events, then finishes the whole host activity rather than popping this
        // fragment.
        getBinding().ivBack.setOnClickListener {
            EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 67))
            EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 179))
            requireActivity().finish()
        }

        getBinding().ivMore.onClick {
            LogUtils.getLogger().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 121))
            // Each click builds a new popup and replaces the previous reference.
            popupWindow =
                ImagePopupWindow(
                    requireActivity(),
                )
            popupWindow?.let {
                // The x offset of -150dp, converted to pixels, shifts the popup left of ivMore.
                it.showAsDropDown(getBinding().ivMore, DisplayUtils.dp2px(-150), 0)
                // dim the window while the popup is shown
                val window = requireActivity().window
                val lp = window.attributes
                // 0.7 alpha dims the whole activity window behind the popup.
                lp.alpha = .7f
                requireActivity().window.attributes = lp
            }
        }

        // only the first time: cover the whole window with the guide view
        if (mmkv.decodeInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 237), 0) == 0) {
            mmkv.encode(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 65), 1)
            val guide =
                GuideView(
                    requireContext(),
                )
            val parentView =
                requireActivity().window.decorView as ViewGroup
            guide.parentView = parentView
            // -1 is MATCH_PARENT, so the guide fills the decor view in both directions.
            guide.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // Adding to the decor view places the guide above the fragment's own layout, covering
            // the entire window.
            guide.parentView!!.addView(guide)
        }
    }

    /**
     * Default MMKV instance, used for the first-run guide flag.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    var popupWindow: ImagePopupWindow? = null

    /**
     * Both branches show the play icon; only the text differs. The click handler later compares
     * the button's defaultContent with a string, so the text chosen here decides the button's
     * mode.
     */
    fun initPreviewButton() {
        if (SwitchConfig.isEnabled()) {
            getBinding().btnPreview.setContentText(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 133))
            getBinding().btnPreview.setPlayImgVisible(true)
        } else {
            getBinding().btnPreview.setContentText(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 221))
            getBinding().btnPreview.setPlayImgVisible(true)
        }
    }

    /**
     * The base class gets the activity-scoped view model, not the VideoPlayer.
     */
    override fun provideViewModel(): BaseViewModel = activityViewModelLazy.value

    /**
     * Created on first use, when the apply branch shows its loading dialog.
     */
    val presenterLazy by lazy { DialogPresenter(this) }

    /**
     * requireContext throws while the fragment is detached, so the first getWallpaperViewModel
     * call must happen while it is attached.
     */
    private val viewModelLazy by lazy { VideoPlayer(requireContext(), this) }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance;
     * NewInstanceFactory needs a no-argument constructor.
     */
    val activityViewModelLazy: Lazy<WallpaperViewModel> =
        lazy {
            val activity = requireActivity()
            ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // attachToParent is false, leaving attachment to the fragment machinery.
        return WallpaperFragmentDetailBinding.inflate(inflater, group, false)
    }

    override fun initData() {
        arguments?.let {
            position = it.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 79))
            // !! throws if the arguments hold no list under that key.
            items = it.getParcelableArrayList<Parcelable>(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 185))!!
        }
        LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 211) + items.size)
        LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 234) + position)
        // The cast throws ClassCastException if the starting item is an ExtraItem.
        getBinding().tvTitle.text =
            (items[position] as WallpaperBean).title
        adapter.register(WallpaperBean::class, WallpaperItemBinder(object : WallpaperItemBinder.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Each tap toggles the state, so two taps restore the original layout.
                detailVisible = !detailVisible
                if (detailVisible) {
                    getBinding().groupInfo.visibility = View.VISIBLE
                    getBinding().btnPreview.visibility = View.GONE
                } else {
                    getBinding().groupInfo.visibility = View.GONE
                    getBinding().btnPreview.visibility = View.VISIBLE
                }
            }
        }))
        // ExtraItem pages get their own binder, built with this fragment and a string.
        adapter.register(ExtraItem::class, ExtraItemBinder(this, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 76)))
        // The adapter is populated before the layout manager is created and attached to the
        // RecyclerView.
        adapter.setData(items)
        layoutManager =
            ViewPagerLayoutManager(getActivity())
        getBinding().rvWallpaper.adapter = adapter
        getBinding().rvWallpaper.layoutManager = layoutManager
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        // Page changes are reported to a DetailPageListener wrapping this fragment.
        layoutManager!!.pageSelectedListener =
            DetailPageListener(this)
        // Sets the button text before the click handler that depends on that text is attached.
        initPreviewButton()
        getBinding().btnPreview.onClick {
            // Matching text selects preview mode; any other text falls through to the
            // download-and-apply branch.
            if (getBinding().btnPreview.defaultContent == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 123)) {
                EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 88))
                EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 74))
                if (this.isLiveItem()) {
                    LiveWallpaperPreviewDialog().show(parentFragmentManager, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 132))
                } else if (this.isVideoItem()) {
                    if (wallpaperPending) {
                        LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 170))
                        // true when the current live wallpaper is already this app's service
                        val wallpaperInfo = WallpaperManager.getInstance(requireContext())?.wallpaperInfo
                        // wallpaperInfo is null when no live wallpaper is active, giving false.
                        // Otherwise the active component's class name is compared with
                        // VideoWallpaperService's qualified name.
                        val isCustomClick = if (wallpaperInfo != null) {
                            val comName = wallpaperInfo.component.className
                            LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 115) + comName)
                            LogUtils.getLogger().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 160) + VideoWallpaperService::class.simpleName)
                            LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 6) + VideoWallpaperService::class.qualifiedName)
                            comName.isNotEmpty() && comName == VideoWallpaperService::class.qualifiedName
                        } else {
                            false
                        }
                        // If this app's service is already the live wallpaper, only a toast is
                        // shown; otherwise the wallpaper is cleared and the chooser is launched.
                        if (isCustomClick) {
                            Toast.makeText(AppProxy.baseAppComponent.context(), O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 52), Toast.LENGTH_SHORT).show()
                        } else {
                            LogUtils.getLogger().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243))
                            WallpaperManager.getInstance(requireContext()).clearWallpaper()
                            Intent().also {
                                // The intent carries VideoWallpaperService as a ComponentName
                                // extra.
                                it.action = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 77)
                                it.putExtra(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 138), ComponentName(requireContext(), VideoWallpaperService::class.java))
                                // The callback goes into a static field on the service class and
                                // is set before the activity starts.
                                VideoWallpaperService.applyCallback = WallpaperSetCallback(this)
                                startActivity(it)
                            }
                        }
                    } else {
                        Toast.makeText(AppProxy.baseAppComponent.context(), o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 149), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                EventTracker.track(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 114))
                // A LoadingDialog is shown through the presenter with an ApplyDialogListener
                // wrapping this fragment, before either kind of work begins.
                presenterLazy.showGiftDialog(
                    LoadingDialog(),
                    childFragmentManager,
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 168),
                    ApplyDialogListener(this),
                )

                if (this.isLiveItem()) {
                    // The live-item task runs as the coroutine block on the IO dispatcher, off the
                    // main thread.
                    scope.launch(Dispatchers.IO, block = ApplyLiveWallpaperTask(this))
                } else if (this.isVideoItem()) {
                    val s = PathUtils.getVideoPath()
                    LogUtils.getLogger().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 164) + s)
                    // The download uses videoUrl, while playItemAt plays url.
                    val url = (items[position] as WallpaperBean).videoUrl
                    val listener = VideoDownloadListener(this)
                    // download the video to the local path, replacing an older file
                    val request = Request.Builder().url(url).build()
                    val client = HttpClientFactory.create(false, false)
                    // A mutable int shared with DownloadCallback, starting at 0.
                    val progress = Ref.IntRef()
                    progress.element = 0
                    // A 2048-byte buffer handed to DownloadCallback with the target file.
                    val buffer = ByteArray(2048)
                    val file = File(s)
                    if (file.exists()) {
                        // The return value of delete is ignored.
                        file.delete()
                    }
                    // enqueue runs the call on OkHttp's own threads, so the click handler returns
                    // at once.
                    client.newCall(request).enqueue(DownloadCallback(file, buffer, progress, listener))
                }
            }
        }
    }

    /**
     * Gives false for ExtraItem entries. It throws if position is outside items.
     */
    fun isLiveItem(): Boolean {
        return if (items[position] is WallpaperBean) {
            (items[position] as WallpaperBean).type == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 147)
        } else {
            false
        }
    }

    /**
     * Compared against a different type string than isLiveItem, so each item is at most one of
     * live or video.
     */
    fun isVideoItem(): Boolean {
        return if (items[position] is WallpaperBean) {
            (items[position] as WallpaperBean).type == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 210)
        } else {
            false
        }
    }

    /**
     * Returns the lazy VideoPlayer, creating it on the first call.
     */
    fun getWallpaperViewModel(): VideoPlayer {
        return viewModelLazy
    }
}
