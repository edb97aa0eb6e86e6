package app.fenriza.fragment.listener

import app.camera.cartoon.request.ResultListViewModel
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
