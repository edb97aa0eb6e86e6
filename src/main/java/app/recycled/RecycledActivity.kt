/*
 * Shows a recycled-items screen with two tabs, each backed by a RecycledFragment, plus delete and
 * restore buttons. allItems is split by hasPath into recycledItems and normalItems. type chooses
 * which of the two lists selectItems returns and which one decides whether the buttons are
 * enabled. Assigning type runs refreshItems, and the companion refreshItems does the same. The
 * shared selection in SelectionStore is emptied when the activity is destroyed.
 */
package app.recycled

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.StringCodec
import app.strings.outline.helper.OutlinedCalls
import app.crypto.xor.StringDecoder
import app.gallery.job.SelectionStore
import app.gallery.ui.ConfigRepository
import app.gallery.ui.GalleryPageChangeListener
import app.gallery.ui.GalleryPagerAdapter
import app.gallery.ui.ListObserver
import app.gallery.ui.RecycledFragment
import app.gallery.ui.ShowPickerClickListener
import app.gallery.ui.databinding.CleanupxActivityRecycledBinding
import app.gallery.viewmodel.RecycledRepository
import app.gallery.viewmodel.RecycledViewModel
import app.recycle.db.entity.RecycledItem
import app.ui.base2.BaseBindingViewer
import app.ui.base2.BaseViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RecycledActivityRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseBindingViewer<CleanupxActivityRecycledBinding, BaseViewModel>() {
    /**
     * Source list for refreshItems. The two lists below are rebuilt from it, so they are only
     * current after a refresh.
     */
    val allItems = mutableListOf<RecycledItem>()
    val recycledItems = mutableListOf<RecycledItem>()
    val normalItems = mutableListOf<RecycledItem>()
    /**
     * Every assignment runs refreshItems through the observable delegate, even one that repeats
     * the old value. The initial value does not trigger it.
     */
    var type: String by Delegates.observable(StringDecoder.decode(byteArrayOf(), 174)) { property, oldValue, newValue ->
        refreshItems()
    }

    override fun getLayoutId(): Int {
        return ConfigRepository.cleanupx_activity_recycled
    }
    

    override fun onDestroy() {
        super.onDestroy()
        // Posts a fresh empty list so the shared selection does not outlive this screen. postValue
        // delivers it asynchronously on the main thread.
        SelectionStore.instance().items.postValue(mutableListOf())
    }

    override fun readArguments(bundle: Bundle?) {
        
    }

    /**
     * Disabled buttons stay visible at half opacity but ignore clicks. Enabled ones are fully
     * opaque and clickable.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.deleteButton.isClickable = true
            binding.restoreButton.isClickable = true
            binding.deleteButton.alpha = 1f
            binding.restoreButton.alpha = 1f
        } else {
            binding.deleteButton.isClickable = false
            binding.restoreButton.isClickable = false
            binding.deleteButton.alpha = 0.5f
            binding.restoreButton.alpha = 0.5f
        }
    }


    override fun initViews() {
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.title = StringCodec.decode(byteArrayOf(), 31)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Lay the content out behind the status bar and into the display cutout
        val window = window
        val decorView = OutlinedCalls.decorView(byteArrayOf(), 1, window, 0)
        OutlinedCalls.setSystemUiVisibility(byteArrayOf(), 145, decorView, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // The cutout mode field exists only from API 28. The attributes are assigned back to the
        // window so the change takes effect.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }


        val fragments = arrayListOf<RecycledFragment>()
        val titles = arrayListOf<String>()
        titles.add(StringDecoder.decode(byteArrayOf(), 71))
        titles.add(StringCodec.decode(byteArrayOf(), 104))
        binding.tabLayout.let { tabLayout ->
            for (title in titles) {
                val tab = tabLayout.newTab()
                tab.text = title
                // Only the first tab is selected, because tabCount is zero only before the first
                // addTab.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }

            // Fragments are added in the same order as titles, so tab i shows fragment i.
            fragments.add(RecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 171)))
            fragments.add(RecycledFragment.newInstance(StringCodec.decode(byteArrayOf(), 14)))
            binding.viewPager.let { viewPager ->
                viewPager.adapter = GalleryPagerAdapter(this@RecycledActivity, fragments, titles, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                viewPager.addOnPageChangeListener(GalleryPageChangeListener(this))
                // Links the tab strip to the pager, so tapping a tab switches pages and swiping
                // selects the tab.
                tabLayout.setupWithViewPager(viewPager)
            }
        }

        binding.deleteButton.setOnClickListener(RecycledActivityRegisterListener(this));
        binding.restoreButton.setOnClickListener(ShowPickerClickListener(this));
        // The observer is bound to this activity's lifecycle and stops receiving updates once it
        // is destroyed.
        SelectionStore.instance().items.observe(this, ListObserver(this))
    }

    override fun createViewModel(): BaseViewModel {
        // Keyed on this activity's viewModelStore, so the same RecycledViewModel is returned
        // across configuration changes. The factory supplies a repository built on the gallery
        // DAO.
        return ViewModelProvider(viewModelStore, RecycledViewModel.Factory(RecycledRepository(GalleryDataBase.instance.getGalleryDao()))).get(RecycledViewModel::class.java)
    }
    /**
     * Re-evaluated on each read and returns the live list for the current type, not a copy.
     */
    val selectedItems get() = selectItems()

    fun loadingDialog() = loadingDialog

    companion object {
        /**
         * These wrappers let code holding an activity reference reach the private selectItems and
         * refreshItems.
         */
        fun selectItems(activity: RecycledActivity) = activity.selectItems()

        fun refreshItems(activity: RecycledActivity) = activity.refreshItems()
    }

    private fun selectItems(): MutableList<RecycledItem> = if (type == StringDecoder.decode(byteArrayOf(), 212)) {
        recycledItems
    } else {
        normalItems
    }
    private fun refreshItems() {
        // With no items, both buttons are disabled and the split lists keep whatever they held
        // before.
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }
        recycledItems.clear()
        normalItems.clear()
        for (item in allItems) {
            // For example, three items where two have a path end up as two in recycledItems and
            // one in normalItems.
            if (item.hasPath()) {
                recycledItems.add(item)
            } else {
                normalItems.add(item)
            }
        }
        // Buttons are disabled only when the list belonging to the current type is empty. For
        // example, if every item has a path, normalItems is empty, so the second branch disables
        // the buttons.
        if (type == StringDecoder.decode(byteArrayOf(), 224) && recycledItems.isEmpty()) {
            setButtonsEnabled(false)
        } else if (type == StringDecoder.decode(byteArrayOf(), 191) && normalItems.isEmpty()) {
            setButtonsEnabled(false)
        } else {
            setButtonsEnabled(true)
        }
    }
}
