package app.fenriza.fragment.listener

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.camera.cartoon.request.ResultListViewModel
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.common.viewmodel.FaceViewModel
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment

// These listeners name the magic camera home's binding, its views and its model by other names than the page does.
fun FenriZaFragment.getBinding(): MagicFragmentMainBinding = dataBinding
/** The back-to-top button. */
val MagicFragmentMainBinding.button get() = btnAction
val MagicFragmentMainBinding.appBarContainer get() = appBar
/** The header above the tabs, which scrolls away with the list once the templates are in. */
val MagicFragmentMainBinding.headerLayout get() = llHeader
fun FenriZaFragment.getViewModel2(): FaceViewModel = provideViewModel() as FaceViewModel

/** The tab page's list model (`viewModel`). */
fun MagicTabFragment.getViewModel7(): ResultListViewModel = viewModel as ResultListViewModel

@get:JvmName("pageBinding")
val FenriZaFragment.binding: MagicFragmentMainBinding get() = dataBinding
/** The pager of the template tabs' pages ([FenriZaFragment.pendingFaces]). */
val MagicFragmentMainBinding.viewPager: ViewPager2 get() = root.findViewById<View>(R.id.magic_camera_home_view_pager) as ViewPager2
fun FenriZaFragment.getPendingFaces() = pendingFaces
fun FenriZaFragment.updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) = setTabSelected(tab, selected)
fun MagicTabFragment.getBinding() = binding
