package app.background.edit

import O000O00O.o0oO0Ooo.oOo00Oo
import O000O00O.oOoo0o0o.o0O0OooO.oo00OOO_2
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
import main.base.ui.core.page.activity.BaseActivity
import main.ext.view.click.debounceClickAction
import app.keys.AdTipsDialog
import main.feature.changebg.common.dialog.EditDialog
import main.feature.changebg.common.log.AppLogger
import app.model5.ModelItem
import app.camera.cartoon.request.ChangeBgMainViewModel
import main.feature.changebg.module.R
import app.gallery.folder.adapter.ThumbnailAdapter
import app.binding.layout.StickerEditBaseBinding
import app.background.edit.listeners.EditTextObserver
import app.background.edit.listeners.ExitTipDialogAction
import app.background.edit.listeners.ExitTipHandler
import app.background.edit.listeners.FinishOnResultAction
import app.background.edit.listeners.GalleryOpenHandler
import app.background.edit.listeners.GroupedListObserver
import app.background.edit.listeners.ImageLoadObserver
import main.feature.changebg.module.edit.handler.InitLaunchBlock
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
import main.util.tools.report.BaseUi

@Route(path = "/change/background/edit")
class BackgroundEditActivity : BaseActivity() {

    private lateinit var binding: StickerEditBaseBinding
    private var isEditing = false
    private var itemId = DEFAULT_ID
    private var currentIndex = 0

    private  val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryState::class.java)
    }
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }
    private lateinit var adapter: ThumbnailAdapter
    private val layoutManagerLazy = lazy { // 初始化 LayoutManager
        androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
    }
    private var selectedPosition = -1 // 私有的选中位置

    private var selectionMap: HashMap<Int, List<Int>> = HashMap()

    private lateinit var categoryName: String
    private lateinit var name: String
    private lateinit var subtitle: String
    private var hasChanged = false
    private var pendingIndex = 0

    private var itemList: MutableList<ModelItem> = ArrayList()

    private val editDialog by lazy { EditDialog() }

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
            oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.oOo00Oo.oO0O000o(
                dialogTips.showDialog(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 95)),
                null, null, FinishOnResultAction(activity), 3
            )

        }
    }

    val stickerView: StickerView by lazy {
        getBinding(this).stickerView
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.change_bg_activity_edit)
        intent.extras?.run {
            itemId = getInt(oOo00Oo.o0OoOO(byteArrayOf(), 210))
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 215) + itemId)
            currentIndex = getInt(StringCodec.decode(byteArrayOf(), 223))
            AppLogger.instance().debug(oOo00Oo.o0OoOO(byteArrayOf(), 66) + currentIndex)
            name = getString(StringCodec.decode(byteArrayOf(), 28)).toString()
            AppLogger.instance().debug(oOo00Oo.o0OoOO(byteArrayOf(), 206) + name)

            subtitle = getString(StringCodec.decode(byteArrayOf(), 164)).toString()
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 224) + subtitle)

            categoryName = getString(StringCodec.decode(byteArrayOf(), 165)).toString()
            AppLogger.instance().debug(StringCodec.decode(byteArrayOf(), 23) + categoryName)
            editViewModel.summary.o0O0OooO(categoryName)
            editViewModel.subtitle.o0O0OooO(subtitle)
        }
    }

    override fun initView() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val attr = window.attributes
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attr

        }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        BaseUi.log(StringCodec.decode(byteArrayOf(), 213))

        stickerView.isLocked = false

        stickerView.invalidate()

        stickerView.isActive = true
        stickerView.postInvalidate()

        binding.bottomBarBinding.saveButton.run {
            debounceClickAction(this, ShowPanelsAction(this@BackgroundEditActivity))
        }
        binding.closeView.run {
            debounceClickAction(this, ExitTipHandler(this@BackgroundEditActivity))

        }
        binding.imageBarBinding.titleView.run {
            debounceClickAction(this, ExitTipDialogAction(this@BackgroundEditActivity))
        }
        binding.imageBarBinding.confirmButton.run {
            debounceClickAction(this, GalleryOpenHandler(this@BackgroundEditActivity))
        }
        binding.imageBarBinding.moreButton.run {
            debounceClickAction(this, PermissionRequestAction(this@BackgroundEditActivity))
        }

        binding.bottomBarBinding.doneButton.run {
            debounceClickAction(this, PermissionClickHandler(this@BackgroundEditActivity))
        }

        // 启动初始化协程
        oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.oO0o0O(
            oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.oOo00OoO(), null, null,
            InitLaunchBlock(this, null), 3, null
        )

        editViewModel.text.observe(this, TextChangeObserver(this))
        editViewModel.subtitle.observe(this, EditTextObserver(this))
        editViewModel.summary.observe(this, ImageLoadObserver(this))
        editViewModel.selection.observe(this, SelectionObserver(this))
        editViewModel.stickerImage.observe(this, StickerImageObserver(this))
        editViewModel.saveResult.observe(this, SaveResultObserver(this))

        adapter = ThumbnailAdapter(itemList)

        // 将 RecyclerView 绑定到控件

        binding.listBinding.stickerList.adapter = adapter
        // 设置 LayoutManager 水平滚动
        binding.listBinding.stickerList.layoutManager = layoutManagerLazy.value


        val snapHelper: SnapHelper = oo00OOO_2()
        snapHelper.attachToRecyclerView(binding.listBinding.stickerList)



        binding.listBinding.stickerList.addOnScrollListener(ScrollSyncListener(this))

        adapter.setOnItemClickListener(TabItemClickListener(this))
        binding.listBinding.stickerList.setOnTouchListener(TouchFlagListener(this))

        viewModel.publishTypes()
        viewModel.typeList.observe(this, GroupedListObserver(this))

        viewModel.path.observe(this, TabTitlesObserver(this))

    }
}
