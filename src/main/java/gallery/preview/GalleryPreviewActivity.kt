/*
 * Shows a swipeable preview of recycled gallery items, chosen by a source tag. readArguments takes
 * the focused item and the tag from the launching intent. initViews then extends the window into
 * the cutout on Android P and later, connects a ViewPager2 to a type-keyed adapter and the buttons
 * to listener objects, and observes the view model's list for that tag. The companion holds
 * helpers that take the activity as an argument: one runs PreviewIoTask on the IO dispatcher, one
 * opens a confirm dialog for the current item, and one exposes the binding. previewItems and
 * currentIndex are public state shared with those helpers.
 */
package gallery.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import app.crypto.call.CallHelper
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.ui.base2.BaseBindingViewer
import app.ui.base2.BaseViewModel
import app.recycle.db.entity.RecycledItem
import app.gallery.ui.ActionCallbacks
import app.cleanup.dialog.click.CleanupConfirmDialog
import app.cleanup.adapter2.GalleryPreviewAdapter
import app.gallery.ui.FinishClickListener
import app.gallery.ui.FolderClickListener
import app.gallery.ui.LoggerHolder
import app.gallery.ui.NfLayoutTabNewsFeedListBinding
import app.gallery.ui.PagerPageListener
import app.gallery.ui.PreviewClickListener
import app.gallery.ui.PreviewIoTask
import app.gallery.ui.PreviewListObserver
import app.gallery.ui.R
import app.gallery.viewmodel.RecycledRepository
import app.gallery.viewmodel.RecycledViewModel
import app.lifecycle2.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/gallery/preview")
class GalleryPreviewActivity : BaseBindingViewer<NfLayoutTabNewsFeedListBinding, BaseViewModel>(){

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 186)
            StringDecoder.decode(byteArrayOf(), 99)
            TextDecoder.decode(byteArrayOf(), 150)
        }

        /**
         * The task is launched in GlobalScope, so its lifetime is not tied to this activity's
         * lifecycle.
         */
        fun startRunner(ue: GalleryPreviewActivity) {
            GlobalScope.launch(Dispatchers.IO) {
                PreviewIoTask(ue).run()
            }
        }

        fun showDialog(
            ue: GalleryPreviewActivity,
            galleryName: String,
            deletePreviewWithAd: () -> Unit,
            deletePreviewRealWithAd: () -> Unit
        ) {
            // Only the current item goes into the dialog list, so previewItems must hold an
            // element at currentIndex, or the lookup throws IndexOutOfBoundsException.
            val dialogList = mutableListOf<RecycledItem>()
            dialogList.add(ue.previewItems[ue.currentIndex])
            CleanupConfirmDialog().apply {
                setItems(dialogList, galleryName)
                // Both delete callbacks are passed to the dialog through ActionCallbacks, and this
                // method never calls them itself.
                setListener(ActionCallbacks(deletePreviewWithAd, deletePreviewRealWithAd))
            }.show(ue.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 53))
        }


        fun getBinding(ue: GalleryPreviewActivity): NfLayoutTabNewsFeedListBinding = ue.binding
    }


    var previewItem: RecycledItem? = null
    /**
     * It is set in readArguments and read by initViews, so it must be assigned before initViews
     * runs. If the bundle or key is missing, it becomes the string "null", because toString is
     * called on a nullable value.
     */
    lateinit var sourceTag: String
    //当前索引
    var currentIndex: Int = 0
    //适配器
    val pagerAdapter =  ItemAdapter()
    //所有要预览的
    var previewItems : MutableList<RecycledItem> = mutableListOf()


    override fun getLayoutId(): Int =  R.layout.cleanupx_activity_preview
    /**
     * Reads from the activity's own intent, not from the Bundle parameter.
     */
    override fun readArguments(intent: Bundle?) {
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(byteArrayOf(), 107))
        previewItem = this.intent.getBundleExtra(TextDecoder.decode(byteArrayOf(), 191))?.getParcelable<RecycledItem>(StringDecoder.decode(byteArrayOf(), 95))
        sourceTag = this.intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 17))?.getString(StringDecoder.decode(byteArrayOf(), 168)).toString()
    }

    override fun initViews() {
        val view: View = CallHelper.callForView(byteArrayOf(), 1, window, 0)
        CallHelper.callWithInt(byteArrayOf(), 145, view, 1280)
        // 允许内容延伸到短边的刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Assigning the attributes back to the window is what applies the changed cutout mode.
            window.attributes = window.attributes.also {
                it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        //内容预览
        val previewAdapter = GalleryPreviewAdapter().apply {
            clickListener = FolderClickListener(this@GalleryPreviewActivity)
        }
        // previewAdapter binds only RecycledItem entries; no other item type is registered here.
        pagerAdapter.register(RecycledItem::class.java, previewAdapter)
        binding.viewPager.run {
            // 设置 ViewPager2 的 offscreenPageLimit 属性
            offscreenPageLimit = 5
            registerOnPageChangeCallback(PagerPageListener(this@GalleryPreviewActivity))
            adapter = pagerAdapter
        }

        binding.previewButton.setOnClickListener(PreviewClickListener(this))
        binding.deleteButton.setOnClickListener(LoggerHolder(this))
        binding.finishButton.setOnClickListener(FinishClickListener(this))

        (getModel() as RecycledViewModel).run {
            // Each list emitted for sourceTag goes to PreviewListObserver, with this activity as
            // the lifecycle owner.
            selectItems(sourceTag).observe(
                this@GalleryPreviewActivity,
                PreviewListObserver(this@GalleryPreviewActivity)
            )
        }
    }



    override fun createViewModel(): BaseViewModel{
        // 创建 Repository 和 ViewModel
        val repository = RecycledRepository(GalleryDataBase.instance.getGalleryDao())
        // ViewModelProvider returns this activity's existing RecycledViewModel if there is one, so
        // the factory and repository are used only when it is first created.
        val viewModelProvider = ViewModelProvider(
            this@GalleryPreviewActivity,
            RecycledViewModel.Factory(repository)
        )

        return viewModelProvider.get(RecycledViewModel::class.java)
    }


}
