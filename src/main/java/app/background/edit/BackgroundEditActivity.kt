/*
 * Runs a sticker editing screen for changing a picture's background. initData inflates the
 * data-binding layout, reads the launching extras (two ints and three strings) and posts two of
 * the strings into the GalleryState view model. initView sets edge-to-edge window flags, activates
 * the sticker view, gives each button a debounced handler object that holds the activity, starts a
 * setup coroutine and observes both view models. A horizontal, snapping thumbnail list is backed
 * by itemList, and the helper classes reach activity state through public fields and the companion
 * accessors. initView relies on binding already being set by initData.
 */
package app.background.edit

import O000O00O.o0oO0Ooo.oOo00Oo
import androidx.recyclerview.widget.LinearSnapHelper
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.molule_change_background.sticker.StickerView
import java.util.ArrayList
import java.util.HashMap
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.weather.base.lib.ui.activity.BaseActivity
import com.common.ext.view.debounceClickAction
import app.keys.AdTipsDialog
import app.keys.ImageAnimDialogFragment as EditDialog
import app.camera.image.ImageCacheAccess as AppLogger
import app.model5.ModelItem
import app.camera.cartoon.request.ChangeBgMainViewModel
import main.feature.changebg.module.R
import app.gallery.folder.adapter.ThumbnailAdapter
import app.binding.layout.StickerEditBaseBinding
import app.background.edit.listeners.ImageLoadCoroutine
import app.background.edit.listeners.EditTextObserver
import app.background.edit.listeners.ExitTipDialogAction
import app.background.edit.listeners.ExitTipHandler
import app.background.edit.listeners.FinishOnResultAction
import app.background.edit.listeners.GalleryOpenHandler
import app.background.edit.listeners.GroupedListObserver
import app.background.edit.listeners.ImageLoadObserver
import app.background.edit.listeners.PermissionClickHandler
import app.background.edit.listeners.PermissionRequestAction
import app.background.edit.listeners.SaveResultObserver
import app.background.edit.listeners.ScrollSyncListener
import app.background.edit.listeners.SelectionObserver
import app.background.edit.listeners.ShowPanelsAction
import app.background.edit.listeners.StickerImageObserver
import app.background.edit.listeners.TabItemClickListener
import app.background.edit.listeners.TabTitlesObserver
import app.background.edit.listeners.TextChangeObserver
import app.background.edit.listeners.TouchFlagListener
import app.changebg.compress.GalleryState
import app.util.text.codec.StringCodec
import app.camera.image.ImageCacheAccess as BaseUi

/**
 * Registers the activity under this ARouter path so it can be opened by path rather than by class.
 */
@Route(path = "/change/background/edit")
class BackgroundEditActivity : BaseActivity() {

    /**
     * Assigned in initData; reading it earlier, directly or through stickerView or getBinding,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StickerEditBaseBinding
    var isEditing = false
    /**
     * Bundle.getInt returns 0 for a missing key, which equals DEFAULT_ID, so a missing extra
     * leaves the value unchanged.
     */
    private var itemId = DEFAULT_ID
    private var currentIndex = 0

    /**
     * NewInstanceFactory builds the view model with its no-argument constructor; the provider
     * returns the same instance for this activity across configuration changes.
     */
    val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryState::class.java)
    }
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }
    lateinit var adapter: ThumbnailAdapter
    /**
     * Kept as a Lazy object rather than a delegate so the companion accessor can read value; every
     * caller gets the same manager instance.
     */
    val layoutManagerLazy = lazy { // 初始化 LayoutManager
        androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Starts at -1, which is outside any valid adapter position.
     */
    var selectedPosition = -1 // 私有的选中位置

    var selectionMap: HashMap<Int, List<Int>> = HashMap()

    private lateinit var categoryName: String
    lateinit var name: String
    private lateinit var subtitle: String
    var hasChanged = false
    var pendingIndex = 0

    /**
     * This same list object is handed to ThumbnailAdapter in initView.
     */
    var itemList: MutableList<ModelItem> = ArrayList()

    /**
     * Created only on first access, so no dialog is constructed unless it is used.
     */
    val editDialog by lazy { EditDialog() }

    companion object {
        @JvmStatic
        fun getLayoutManager(activity: BackgroundEditActivity): LinearLayoutManager {
            return activity.layoutManagerLazy.value
        }
        const val DEFAULT_ID = 0
        @JvmStatic
        fun getBinding(activity: BackgroundEditActivity): StickerEditBaseBinding {
            return activity.binding
        }
        /**
         * 显示提示弹窗，参数为弹窗标题和描述内容。
         */
        @JvmStatic
        fun showEditDialog (activity: BackgroundEditActivity, title: String, desc: String){
            BaseUi.log(oOo00Oo.o0OoOO(byteArrayOf(), 64))
            val bundle = Bundle()
            bundle.putString(oOo00Oo.o0OoOO(byteArrayOf(), 1),title)
            bundle.putString(oOo00Oo.o0OoOO(byteArrayOf(), 14),desc)
            val dialogTips = AdTipsDialog()
            dialogTips.arguments = bundle
            dialogTips.showForResult(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 95)).subscribeBy(
                onNext = FinishOnResultAction(activity)
            )

        }
    }

    val stickerView: StickerView by lazy {
        getBinding(this).stickerView
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Inflates the layout and sets it as content in one step, so the binding exists before any
        // view is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.change_bg_activity_edit)
        // If the activity was started without extras, the block is skipped: itemId and
        // currentIndex keep their defaults and the three lateinit strings stay unset.
        intent.extras?.run {
            itemId = getInt(oOo00Oo.o0OoOO(byteArrayOf(), 210))
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 215) + itemId)
            currentIndex = getInt(StringCodec.decode(byteArrayOf(), 223))
            AppLogger.instance().debug(oOo00Oo.o0OoOO(byteArrayOf(), 66) + currentIndex)
            // getString returns null for a missing key, and Kotlin's toString on null yields the
            // text "null", so a missing extra gives that literal string instead of a crash.
            name = getString(StringCodec.decode(byteArrayOf(), 28)).toString()
            AppLogger.instance().debug(oOo00Oo.o0OoOO(byteArrayOf(), 206) + name)

            subtitle = getString(StringCodec.decode(byteArrayOf(), 164)).toString()
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 224) + subtitle)

            categoryName = getString(StringCodec.decode(byteArrayOf(), 165)).toString()
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 23) + categoryName)
            // postValue hands the value to the main thread later, and LiveData keeps the latest
            // value, so the observers attached in initView still receive it.
            editViewModel.summary.postValue(categoryName)
            editViewModel.subtitle.postValue(subtitle)
        }
    }

    override fun initView() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        // Cutout mode exists only from API 28, so older devices skip it; short-edges mode lets the
        // layout extend into a notch on the short edges.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val attr = window.attributes
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attr

        }

        // Replaces all flags with a light status bar, which draws dark status icons, plus a
        // fullscreen layout.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        BaseUi.log(StringCodec.decode(byteArrayOf(), 213))

        // Unlocks the sticker view and marks it active, then asks for a redraw so the new state
        // shows.
        stickerView.isLocked = false

        stickerView.invalidate()

        stickerView.isActive = true
        stickerView.postInvalidate()

        // Each handler receives the activity and reaches its state through it; debouncing drops
        // rapid repeat taps.
        binding.llImage.btnEdit.run {
            debounceClickAction(this, ShowPanelsAction(this@BackgroundEditActivity))
        }
        binding.closeView.run {
            debounceClickAction(this, ExitTipHandler(this@BackgroundEditActivity))

        }
        binding.imgBg.btnCancel.run {
            debounceClickAction(this, ExitTipDialogAction(this@BackgroundEditActivity))
        }
        binding.imgBg.btnInputPicture.run {
            debounceClickAction(this, GalleryOpenHandler(this@BackgroundEditActivity))
        }
        binding.imgBg.btnSavePicture.run {
            debounceClickAction(this, PermissionRequestAction(this@BackgroundEditActivity))
        }

        binding.llImage.btnSubmit.run {
            debounceClickAction(this, PermissionClickHandler(this@BackgroundEditActivity))
        }

        // 启动初始化协程
        MainScope().launch(
            block = ImageLoadCoroutine(this)
        )

        // Observers are bound to this activity's lifecycle, so they get updates only while it is
        // started and are removed when it is destroyed.
        editViewModel.path.observe(this, TextChangeObserver(this))
        editViewModel.subtitle.observe(this, EditTextObserver(this))
        editViewModel.summary.observe(this, ImageLoadObserver(this))
        editViewModel.groups.observe(this, SelectionObserver(this))
        editViewModel.stickerImage.observe(this, StickerImageObserver(this))
        editViewModel.uiState.observe(this, SaveResultObserver(this))

        adapter = ThumbnailAdapter(itemList)

        // 将 RecyclerView 绑定到控件

        binding.tvTitle.stickerList.adapter = adapter
        // 设置 LayoutManager 水平滚动
        binding.tvTitle.stickerList.layoutManager = layoutManagerLazy.value


        // LinearSnapHelper settles the item closest to the centre into place after a scroll or
        // fling.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.tvTitle.stickerList)



        // Scroll and touch listeners both hold the activity, so they can update its shared fields
        // such as selectedPosition and isEditing.
        binding.tvTitle.stickerList.addOnScrollListener(ScrollSyncListener(this))

        adapter.setOnItemClickListener(TabItemClickListener(this))
        binding.tvTitle.stickerList.setOnTouchListener(TouchFlagListener(this))

        // Results from the second view model fill the grouped list and the tab titles.
        viewModel.bgResult.observe(this, GroupedListObserver(this))

        viewModel.typeNames.observe(this, TabTitlesObserver(this))

    }
}
