/*
 * Builds a screen with a toolbar, an inline search field, a two-tab TabLayout tied to a ViewPager
 * of two fragments, and radio-button popups that drop down under the tabs. onCreate finds the
 * views, creates the AppManagerModel and attaches listener objects, most of which take this
 * activity as a constructor argument. showPopup and setTabView sit in the companion, take the
 * activity explicitly and have instance wrappers; both read the tabs that onCreate builds, so they
 * work only after it has run. Popup radio choices are restored from the model's
 * recordSelectedRadioButton value, and dispatchTouchEvent hides the soft keyboard when a press
 * lands outside a focused text field.
 */
package app.manager

import O000O00O.o0oO0Ooo.oOo00Oo
import android.app.AppOpsManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.base.context.AppContext
import core.feature.cleanup.R
import core.feature.cleanup.appmanager.data.model.AppManagerModel
import app.logging.LogUtil
import app.ui.click.CleanupFragmentHolder
import app.cleanup.ui.listener.AppInstallTimeFragment
import app.cleanup.ui.listener.SearchHintObserver as AppSearchObserver
import app.cleanup.main.manager.ui.size.AdLoader as AppSizeFragment
import app.cleanup.ui.listener.FinishClickListener
import app.cleanup.ui.listener.FocusVisibilityListener
import app.cleanup.ui.listener.IgnoreBooleanObserver
import app.cleanup.ui.listener.PopupDismissListener
import app.cleanup.ui.listener.RadioCheckListener
import app.cleanup.ui.listener.IgnoreBooleanObserver as RequestFocusObserver
import app.cleanup.ui.listener.SearchExpandListener
import core.feature.cleanup.appmanager.ui.listener.SearchTextWatcher
import app.cleanup.ui.listener.TabClickListener
import app.cleanup.ui.listener.TabSelectionHandler
import app.crypto.xor.StringDecoder
import app.util.WindowUtils as DisplayHelper

@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {
    lateinit var pagerAdapter: CleanupFragmentHolder
    lateinit var viewModel: AppManagerModel
    /**
     * Holds the popup from the latest showPopup call; each call replaces it with a new
     * PopupWindow, and the dismiss listener is set on that new instance.
     */
    var popupWindow: PopupWindow? = null
    /**
     * View of tab 0, set in onCreate; showPopup sizes every popup from its width and can drop a
     * popup below it.
     */
    lateinit var anchorTab: TabLayout.TabView
    /**
     * View of tab 1, set in onCreate and used as a drop-down anchor in showPopup.
     */
    lateinit var secondTab: TabLayout.TabView
    lateinit var firstTab: TabLayout.TabView
    var fragments: ArrayList<Fragment>? = null
    lateinit var toolbar: Toolbar
    lateinit var searchButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var searchInput: EditText
    lateinit var middleTextLayout: LinearLayout
    var  viewPager: ViewPager? = null
    var  tabLayout: TabLayout? = null
    lateinit var uninstallButton: LinearLayout
    lateinit var sizeText: TextView
    lateinit var titleLayout: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)

        val window: Window = window
        val decorView = DisplayHelper.getRootView(byteArrayOf(), 1, window, 0)
        DisplayHelper.applyFlags(byteArrayOf(), 145, decorView, 1280)
        // The display cutout field exists only from API level 28, so older devices skip this step;
        // assigning the params back is what makes the window apply the change.
        if (Build.VERSION.SDK_INT >= 28) {
            val params: WindowManager.LayoutParams = window.attributes
            params.layoutInDisplayCutoutMode = 1
            window.attributes = params
        }
        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchInput = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        closeButton = findViewById(R.id.search_close_button)
        middleTextLayout = findViewById(R.id.middle_text)
        val uninstallLayout: LinearLayout = findViewById(R.id.unInstall_btn)
        sizeText = findViewById(R.id.unInstall_btn_size)
        uninstallButton = findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // The model is scoped to this activity, so it outlives configuration changes and is the
        // same instance the listeners read through getViewModel.
        viewModel = ViewModelProvider(this).get(AppManagerModel::class.java)
        viewModel.mAppSearchLiveData.observe(this, AppSearchObserver(this))
        viewModel.recordSelectedRadioButton.observe(this) {}
        viewModel.requestFocusLiveData.observe(this, RequestFocusObserver)
        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.run {
            setNavigationIcon(AppContext.getResources().getDrawable(R.drawable.app_manager_back, null))
            setNavigationOnClickListener(FinishClickListener(this@AppManagerActivity))
            setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 255)))
            setTitle(oOo00Oo.o0OoOO(byteArrayOf(), 239))
        }

        searchInput.onFocusChangeListener = FocusVisibilityListener(this@AppManagerActivity)
        closeButton.setOnClickListener(SearchExpandListener(this))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        uninstallButton.setOnClickListener(TabClickListener(this))

        // Three labels are added and then the first is removed, leaving two, so exactly two tabs
        // are created below; that count matches the two fragments added to the pager.
        val stringList = ArrayList<String>()
        stringList.add(StringDecoder.decode(byteArrayOf(), 48))
        stringList.add(oOo00Oo.o0OoOO(byteArrayOf(), 93))
        stringList.add(oOo00Oo.o0OoOO(byteArrayOf(), 231))
        stringList.removeAt(0)

        for (i in 0 until stringList.size) {
            tabLayout?.newTab()?.run {
                setText(stringList[i])
                // Passing tabCount == 0 selects only the first tab added, so tab 0 starts selected
                // without firing a selection for tab 1.
                tabLayout?.addTab(this, tabLayout?.tabCount == 0)
            }
        }
        // Custom view for each tab
        for (i in 0 until stringList.size) {
            // A second pass swaps each plain tab for an inflated custom view that shows the same
            // label next to an icon; setTabView later rebuilds these views one at a time.
            val tabItemView = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val textView = tabItemView.findViewById<View>(R.id.tv) as TextView
            val imageView = tabItemView.findViewById<View>(R.id.popup_item_checkbox) as ImageView
            textView.text = stringList[i]
            imageView.background = resources.getDrawable(R.drawable.app_manager_pop_up)
            tabLayout?.getTabAt(i)?.let {
                it.customView = tabItemView
            }
        }

        // Both lookups force non-null, so they depend on the two tabs created above; with fewer
        // labels this throws a NullPointerException.
        anchorTab = tabLayout?.getTabAt(0)?.view!!
        secondTab = tabLayout?.getTabAt(1)?.view!!

        fragments = ArrayList()
        fragments!!.add(AppSizeFragment())
        fragments!!.add(AppInstallTimeFragment())

        pagerAdapter = CleanupFragmentHolder(supportFragmentManager, fragments!!)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = 0
        // A limit of 3 is more than the two pages, so ViewPager keeps both fragments alive instead
        // of destroying the page that is off screen.
        viewPager?.offscreenPageLimit = 3
        // This listener moves the tab indicator when the pager is swiped; tab taps go the other
        // way through TabSelectionHandler.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout?.addOnTabSelectedListener(TabSelectionHandler(this))


    }

    override fun onResume() {
        super.onResume()
        // The tag and message prefix come from decoded strings, and the boolean appended below
        // completes the logged message.
        val tag = StringDecoder.decode(byteArrayOf(), 177)
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 186))
        // Logs whether the app op is allowed for this app
        val mode = (getSystemService(oOo00Oo.o0OoOO(byteArrayOf(), 223)) as AppOpsManager)
            .checkOpNoThrow(oOo00Oo.o0OoOO(byteArrayOf(), 133), Process.myUid(), packageName)
        // When the op mode is MODE_DEFAULT the result falls back to a permission check, where 0
        // means granted; any other mode counts as allowed only if it equals MODE_ALLOWED, so
        // MODE_IGNORED or MODE_ERRORED log false.
        LogUtil.log(
            tag,
            builder.append(
                if (mode == AppOpsManager.MODE_DEFAULT)
                    checkCallingOrSelfPermission(oOo00Oo.o0OoOO(byteArrayOf(), 133)) == 0
                else mode == AppOpsManager.MODE_ALLOWED
            ).toString()
        )
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0

        // The page's views and model, as its listeners read them.
        @JvmStatic fun getSearchInput(activity: AppManagerActivity) = activity.searchInput
        @JvmStatic fun getMiddleTextLayout(activity: AppManagerActivity) = activity.middleTextLayout
        @JvmStatic fun getSearchButton(activity: AppManagerActivity) = activity.searchButton
        @JvmStatic fun getCloseButton(activity: AppManagerActivity) = activity.closeButton
        @JvmStatic fun getViewModel(activity: AppManagerActivity) = activity.viewModel

        /**
         * Inflates one of three popup layouts chosen by viewID, restores its two radio buttons
         * from the model, shows it below a tab and then attaches check and dismiss listeners that
         * are also given viewID.
         */
        @JvmStatic
        fun showPopup(
            oeu: AppManagerActivity,
            viewID: String,
        ) {
            val layoutId: Int
            val inflater = LayoutInflater.from(oeu)

            // viewID is compared with decoded strings; any value that matches neither of the two
            // gets the install-time layout.
            if (viewID == oOo00Oo.o0OoOO(byteArrayOf(), 67))
                layoutId = R.layout.cleanup_app_manager_popup_window_use_frequency
            else if (viewID == StringDecoder.decode(byteArrayOf(), 36))
                layoutId = R.layout.cleanup_app_manager_popup_window_app_size
            else
                layoutId = R.layout.cleanup_app_manager_popup_window_install_time

            val view = inflater.inflate(layoutId, null)
            val fragnt = oeu

            // Every layout must contain btnOne, btnTwo and popupList, because the casts below fail
            // with an exception if an id is missing.
            val radioButton = view.findViewById<View>(R.id.btnOne) as RadioButton
            val secondRadioButton = view.findViewById<View>(R.id.btnTwo) as RadioButton
            val model = fragnt.viewModel
            // Restore the previously selected radio buttons of this popup
            when (viewID) {
                oOo00Oo.o0OoOO(byteArrayOf(), 101) -> {
                    // Each popup reads its own pair of entries in recordSelectedRadioButton: 1 and
                    // 2, 3 and 4, or 5 and 6. A null value or an entry that is not true leaves the
                    // button unchecked.
                    if (model.recordSelectedRadioButton.value?.get(1) == true) {
                        radioButton.isChecked = true
                    }
                    if (model.recordSelectedRadioButton.value?.get(2) == true) {
                        secondRadioButton.isChecked = true
                    }
                }
                StringDecoder.decode(byteArrayOf(), 240) -> {
                    if (model.recordSelectedRadioButton.value?.get(3) == true) {
                        radioButton.isChecked = true
                    }
                    if (model.recordSelectedRadioButton.value?.get(4) == true) {
                        secondRadioButton.isChecked = true
                    }
                }
                else -> {
                    if (model.recordSelectedRadioButton.value?.get(5) == true) {
                        radioButton.isChecked = true
                    }
                    if (model.recordSelectedRadioButton.value?.get(6) == true) {
                        secondRadioButton.isChecked = true
                    }
                }
            }

            val radioGroup = view.findViewById<View>(R.id.popupList) as RadioGroup
            // The width is in pixels, and every popup is sized from tab 0 whatever tab it appears
            // under; for example, an anchor 300 px wide gives a popup of 400 by 200 px.
            val width = fragnt.anchorTab.width + 100
            oeu.popupWindow = PopupWindow(view, width, 200)

            oeu.popupWindow!!.setBackgroundDrawable(fragnt.resources.getDrawable(
                R.drawable.bg_pop_window))
            fragnt.popupWindow!!.run {
                isOutsideTouchable = true
            }
            // If viewID matches none of these three branches, the popup is built and stored but
            // never shown, and the listeners below are still attached to it.
            when (viewID) {
                oOo00Oo.o0OoOO(byteArrayOf(), 129) -> {
                    fragnt.popupWindow!!.showAsDropDown(fragnt.anchorTab, 0, 0)
                }
                oOo00Oo.o0OoOO(byteArrayOf(), 2) -> {
                    fragnt.popupWindow!!.showAsDropDown(fragnt.firstTab, 0, 0)
                }
                oOo00Oo.o0OoOO(byteArrayOf(), 29) -> {
                    fragnt.popupWindow?.showAsDropDown(fragnt.secondTab, 0, 0)
                }
            }

            // Listeners are attached after the radio buttons are restored, so setting the saved
            // checks above does not reach RadioCheckListener.
            radioGroup.run {
                setOnCheckedChangeListener(RadioCheckListener(fragnt, viewID))
            }
            fragnt.popupWindow?.run {
                setOnDismissListener(PopupDismissListener(fragnt, viewID))
            }
        }

        /**
         * Sets Tab View
         *
         */
        @JvmStatic
        fun setTabView(oeu: AppManagerActivity, imageId: Int, position: Int) {
            // The label list is built the same way as in onCreate, three entries with the first
            // dropped, so position must be 0 or 1; any other value throws
            // IndexOutOfBoundsException.
            val stringList = ArrayList<String>()
            stringList.add(oOo00Oo.o0OoOO(byteArrayOf(), 65))
            stringList.add(StringDecoder.decode(byteArrayOf(), 165))
            stringList.add(StringDecoder.decode(byteArrayOf(), 39))
            stringList.removeAt(0)
            val flater = LayoutInflater.from(oeu)
            val tabLayout = flater.inflate(R.layout.cleanup_app_manager_tab_item, null)
            val textView = tabLayout.findViewById<View>(R.id.tv) as TextView
            val imageView = tabLayout.findViewById<View>(R.id.popup_item_checkbox) as ImageView
            // imageId is a drawable resource id supplied by the caller, which lets a tab show a
            // different icon in place of the default app_manager_pop_up.
            imageView.background = oeu.resources.getDrawable(imageId)
            textView.text = stringList[position]
            // The old custom view is cleared before the new one is set, and a missing tab at
            // position skips both steps without error.
            oeu.tabLayout?.run {
                getTabAt(position)?.let {
                    it.customView = null
                }
            }
            oeu.tabLayout?.run {
                getTabAt(position)?.let {
                    it.customView = tabLayout
                }
            }
        }
    }

    /**
     * Instance shortcut for callers that hold the activity; it forwards to the companion version
     * with this.
     */
    fun showPopup(viewID: String) = showPopup(this, viewID)

    fun setTabView(imageId: Int, position: Int) = setTabView(this, imageId, position)

    /**
     *  Used to hide a keyboard.
     **/
    fun hideKeyboard(dispatch: IBinder?) {
        // A null token means no window is focused, so the call is skipped; HIDE_NOT_ALWAYS leaves
        // a keyboard that the user opened explicitly on screen.
        if (dispatch != null) {
            (getSystemService(oOo00Oo.o0OoOO(byteArrayOf(), 2))
                    as InputMethodManager).hideSoftInputFromWindow(dispatch, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    /**
     *  Hides the keyboard when a touch starts outside the focused EditText.
     **/
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture rather than on
        // every move event.
        if (ev?.getAction() == MotionEvent.ACTION_DOWN) {
            val current = currentFocus
            if (current is EditText) {
                val location = IntArray(2)
                current.getLocationInWindow(location)
                val left = location[0]
                val upper = location[1]
                val bottom = upper + current.getHeight()
                val right = left + current.getWidth()
                // Bounds use window coordinates, which match the event's x and y here, and the
                // strict comparisons count a press exactly on the edge as outside. For example, a
                // field at (40, 100) sized 300 by 60 spans x 40 to 340 and y 100 to 160, so a
                // press at (350, 120) hides the keyboard.
                if (!(ev.getX() > left && ev.getX() < right && ev.getY() > upper && ev.getY() < bottom)) hideKeyboard(
                    current.windowToken
                )
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch that
        // other views receive.
        return super.dispatchTouchEvent(ev)
    }

}
