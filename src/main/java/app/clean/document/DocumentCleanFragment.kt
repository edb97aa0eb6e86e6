/*
 * Hosts a three-page document view: a ViewPager of DocumentSortFragment pages linked to a tab
 * layout, where each tab gets a custom CleanTabView built by DialogHelper. initView builds the
 * pages first, links the tab layout, then gives each tab its view by index, so the page list and
 * the tabs list must stay in the same order. The share and delete buttons get their listeners
 * there. initData passes each change in the global selection from SelectionManager to
 * ActionButtonsObserver. delete removes one MediaItem through the document provider when it has a
 * URI, and through FileUtils otherwise.
 */
package app.clean.document

import android.provider.DocumentsContract
import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.base.BaseBindingFragment
import app.cleanup.resources.CleanupLayoutIds
import app.clean.cleanup.databinding.FragmentDocumentCleanBinding
import app.func.MediaItem
import app.storage.prefs.FileUtils
import app.util2.DialogHelper
import app.model3.TabItem
import app.selection.SelectionManager
import app.clean.ui.tab.CleanTabView
import app.clean.ui.tab.PopupFragmentAdapter
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.base.di.AppComponentHolder as ComponentHolder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class DocumentCleanFragment : BaseBindingFragment() {
    private val dialogHelper = DialogHelper()
    private val tabs = mutableListOf<CleanTabView>()

    override fun getLayoutId()= CleanupLayoutIds.cleanup_fragment_document_clean
    /**
     * The ViewModel comes from the activity's ViewModelProvider, so every fragment of the same
     * activity that asks for CleanSelectionViewModel this way gets the same instance.
     */
    override fun getViewModel() = ViewModelProvider(
        requireActivity(),
        CleanSelectionViewModel.Factory()
    ).get(CleanSelectionViewModel::class.java)
    override fun initView() {
        // The order of this list fixes the tab order. Only the first page is created with true,
        // and the third page gets an explicit list of values instead of a DialogHelper list.
        val docSortFragments = mutableListOf<androidx.fragment.app.Fragment>(
            DocumentSortFragment.newInstance(dialogHelper.getDefaultModes(), true),
            DocumentSortFragment.newInstance(dialogHelper.getDisplayModes(), false),
            DocumentSortFragment.newInstance(
                arrayListOf(0, 16, 32, 128, 256, 64, 512),
                false
            )
        )

        binding.viewPager.apply {
            setAdapter(
                PopupFragmentAdapter(
                    docSortFragments,
                    childFragmentManager
                )
            )
            addOnPageChangeListener(AdDialogFragment(this@DocumentCleanFragment))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // This is read after setupWithViewPager so the count matches the tabs just created.
        // Without an adapter it is 0 and the loop below assigns nothing.
        val tabCount = binding.viewPager.adapter?.count ?: 0

        tabs.add(
            dialogHelper.createTabPager(
                StringDecoder.decode(
                    byteArrayOf(),
                    124
                ), dialogHelper.createDefaultTabItems(
                    StatusFlagOneLambda(this),
                    CleanTaskStateAction(this)
                )
            )
        )
        tabs.add(
            dialogHelper.createTabPager(
                StringDecoder.decode(
                    byteArrayOf(),
                    223
                ), dialogHelper.createTabItems(RemoveResultAction(this), ShowToastLambda(this))
            )
        )
        tabs.add(
            dialogHelper.createTabPager(
                StringDecoder.decode(
                    byteArrayOf(),
                    81
                ), arrayListOf(
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 237), false, SecondaryStateAction(this)),
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 43), false, CleanResultAction(this)),
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 65), false, StatusFlag64Lambda(this)),
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 251), false, PrimaryStateAction(this)),
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 9), false, StatusFlag256Lambda(this)),
                    TabItem(ByteStringDecoder.decode(byteArrayOf(), 234), false, ClearCacheLambda(this))
                )
            )
        )
        // Tab i receives tabs[i], so the three tabs.add calls above must keep the same order as
        // the pages.
        for (i in 0 until tabCount) {
            val customView = binding.tabLayout.getTabAt(i)
            customView?.setCustomView(tabs[i])
        }
        // Listened to only once the tabs have their views: setupWithViewPager already selects the first tab.
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        // With three pages, a limit of 3 keeps every page's fragment in memory instead of
        // rebuilding it when the user swipes away and back.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this))
    }

    override fun initData() {
        // This fragment is the lifecycle owner, so updates arrive only while it is active, and the
        // observer is removed when the fragment is destroyed.
        SelectionManager.getInstance().liveSelection.observe(this, ActionButtonsObserver(this))
    }

    val binding get() = mBinding as FragmentDocumentCleanBinding
    override fun getMModel(): CleanSelectionViewModel = super.getMModel() as CleanSelectionViewModel
    private val model get() = mModel as CleanSelectionViewModel

    companion object {
        const val ZERO = 0
    }

    // Items with a content URI are removed through the document provider, others from the file system.
    fun delete(item: MediaItem): Boolean {
        val uri = item.uri
        if (uri != null) {
            // Any exception from the provider yields false. When the call returns normally, true
            // is returned without looking at the call's own result.
            return try {
                DocumentsContract.deleteDocument(
                    ComponentHolder.baseAppComponent.context().contentResolver,
                    uri
                )
                true
            } catch (exception: Exception) {
                false
            }
        }
        // Items without a URI fall back to a path-based delete on item.url, and its result is
        // returned unchanged.
        return FileUtils.delete(item.url)
    }
}
