/*
 * Shows one media-cleaning screen, chosen by an integer type from the launching intent. Images,
 * videos and documents each get their own fragment, toolbar title and action-button visibility.
 * initViews reads the selected count and a MediaSection from a shared registry into the view
 * model, then adds the chosen fragment to the container. That fragment is kept in currentFragment
 * so onActivityResult can forward results to it, and onDestroy clears the shared selection.
 */
package app.cylelor

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseBindingViewer
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupActivityBinding
import app.func.MediaSection
import app.clean.document.DocumentCleanFragment
import app.clean.document.ImgCleanFragment
import app.selection.SelectionManager
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.common.message.format.StringBuilderDecoder as SystemCalls
import text.cipher.StringCipher
import app.common.store.RouterRegistry as ByteSP
import app.routing.framework.launcher.api.RouterCore
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import codec.text.TextCipher

/**
 * 媒体文件管理类
 */
@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingViewer<CleanupActivityBinding, CleanSelectionViewModel>() {

    /**
     * Set only in initViews. It stays null when the intent is absent or its type is not 2, 3 or 4;
     * then no fragment is added and onActivityResult forwards nothing.
     */
    private var currentFragment: Fragment? = null

    init {
        val childFragment = ChildFragment.IMG
    }

    /**
     * The factory builds CleanSelectionViewModel, and ViewModelProvider returns the instance
     * already held by this activity's store if one exists.
     */
    override fun createViewModel(): CleanSelectionViewModel {
        return ViewModelProvider(this, CleanSelectionViewModel.Factory())[CleanSelectionViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_activity_media_clean
    }

    override fun readArguments(arguments: Bundle?) {

    }

    override fun initViews() {
        val wd = this.window
        val decor = SystemCalls.invokeForView(byteArrayOf(), 1, wd, 0)
        SystemCalls.invokeWithInt(byteArrayOf(), 145, decor, 1280)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 28) {
            val attr = wd.attributes
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            wd.attributes = attr
        }

        intent?.let {
            // A missing extra leaves the selected count at 0.
            getModel().selectedCount = it.getIntExtra(TextCipher.decode(byteArrayOf(), 243), 0)
            val type = it.getIntExtra(StringCipher.decode(byteArrayOf(), 241), 0)
            val item =
                ByteSP.instance!!.get(TextCipher.decode(byteArrayOf(), 113)) as? MediaSection
            getModel().currentItem = item
            // 2 = images, 3 = videos, 4 = documents; any other type keeps the current fragment
            currentFragment = when (type) {
                2 -> {
                    val childFragment = ChildFragment.IMG
                    binding.header.toolbar.title = StringCipher.decode(byteArrayOf(), 14)
                    binding.actionView.visibility = View.VISIBLE
                    ImgCleanFragment()
                }

                3 -> {
                    val childFragment = ChildFragment.VIDEO
                    binding.header.toolbar.title = TextCipher.decode(byteArrayOf(), 19)
                    binding.actionView.visibility = View.VISIBLE
                    VideoCleanFragment()
                }

                4 -> {
                    val childFragment = ChildFragment.DOCUMENT
                    binding.header.toolbar.title = TextCipher.decode(byteArrayOf(), 165)
                    binding.actionView.visibility = View.GONE
                    DocumentCleanFragment()
                }

                else -> currentFragment
            }
            // Uses add rather than replace, so nothing already in the container is removed first.
            currentFragment?.let { fragment ->
                supportFragmentManager.commit {
                    add(R.id.container, fragment)
                }
            }
        }
        binding.actionView.setOnClickListener(NavigateClickListener)
        binding.header.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Only image and video fragments receive results. A document fragment or null falls through,
     * and a null listener or removeQueue skips the call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (val fragment = currentFragment) {
            is ImgCleanFragment -> fragment.listener?.onResult(requestCode, resultCode)
            is VideoCleanFragment -> fragment.removeQueue?.onResult(requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy keeps the selection singleton from carrying items from
        // this screen into the next one.
        SelectionManager.instance.clearSelection()
    }

    /**
     * A single stateless object serves every instance. Each click builds a fixed route through
     * RouterCore and navigates to it.
     */
    private object NavigateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterCore.getInstance().build(TextCipher.decode(byteArrayOf(), 83)).navigation()
        }
    }
}
