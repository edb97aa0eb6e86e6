/*
 * Shows the background models passed in through the fragment arguments as a horizontal carousel,
 * opening on the page given by the saved position and titled with that model's token. The
 * ViewPager2 gets side padding and page margins so the pages on either side show at the edges. A
 * page-change callback keeps currentPosition in sync and shows or hides the use controls depending
 * on whether the page holds a ModelBean or an ExtraItem. The use button asks for permission, then
 * routes to a screen with modelId, currentPosition and the chosen model's secretKey and token, and
 * fades the returned Fragment in over the activity content.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import ui.base.BaseBindingFragment
import StringPool.DensityUtils
import com.app.core.changebg.databinding.ChangeBgFragmentModelShowBinding
import com.app.core.changebg.ui.viewmodel.ModelShowViewModel
import com.app.core.shared.adapter.ExtraItem
import app.feed.ad2.BackgroundModelAdapter as ModelItemBinder
import app.camera.cartoon.model.CartoonPicParams as ModelBean
import app.base.util.Logger
import app.camera.image.PermissionRequester as PermissionHelper
import com.base.frame.core.app.ui.ItemTypeAdapter as ModelPagerAdapter
import app.base.di.baseAppComponent
import app.lifecycle2.EventDispatcher

/**
 * 模型详情
 */
@Route(path = "/change/background/model/show")
class ModelShowFragment : BaseBindingFragment<ChangeBgFragmentModelShowBinding>() {
    /**
     * Created on first access through viewModel, using NewInstanceFactory and this fragment's own
     * ViewModelStore.
     */
    private val modelShowViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ModelShowViewModel::class.java)
    }
    /**
     * Stays 0 when the arguments bundle is null, because the let blocks below are then skipped.
     */
    private var modelId = 0
    private val pagerAdapter = ModelPagerAdapter()
    /**
     * Mixes ModelBean and ExtraItem entries, so each index has to be type-checked before it is
     * cast.
     */
    private var models: List<Any> = ArrayList<Any>()
    /**
     * Set from the arguments, then changed by onPageSelected; the use button reads it to pick the
     * model it sends on.
     */
    private var currentPosition = 0

    /**
     * Passes false so the binding is not attached to the container here; the fragment machinery
     * adds the root view.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChangeBgFragmentModelShowBinding {
        return ChangeBgFragmentModelShowBinding.inflate(inflater, container, false)
    }

    override val viewModel get() = modelShowViewModel

    override fun initLayout() {
        // Finishes the whole host activity instead of popping this fragment.
        binding.back.setOnClickListener {
            EventDispatcher.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 76))
            requireActivity().finish()
        }
        // Bundle.getInt returns 0 for a missing key, so this let runs whenever arguments exist.
        arguments?.getInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 101))?.let {
            modelId = it
        }
        arguments?.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 216))?.let {
            currentPosition = it
        }
        arguments?.let {
            // The !! throws if arguments exist but hold no list under this key.
            models = it.getParcelableArrayList<Parcelable>(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 141))!!
        }
        Logger.getInstance().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 178) + models.size)
        Logger.getInstance().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 186) + currentPosition)
        Logger.getInstance().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 36) + modelId)
        // Sets the title for the first page directly, because the page callback is registered only
        // after the first jump.
        binding.tvTitle.text = (models[currentPosition] as ModelBean).token
        // The ModelBean binder is registered before setData so that the adapter can map those
        // items when it binds them.
        pagerAdapter.register(ModelBean::class, ModelItemBinder())
        pagerAdapter.setData(models)
        binding.viewPager.adapter = pagerAdapter
        // Keeps one page laid out on each side, so the neighbours that show in the padded gutters
        // are already drawn.
        binding.viewPager.offscreenPageLimit = 1
        // The first child of ViewPager2 is its internal RecyclerView. 40dp padding on it with
        // clipToPadding off lets the adjacent pages show at both edges.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val padding = DensityUtils.dpToPx(40)
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false
        // Adds a 14dp gap between pages. The composite wrapper allows more transformers to be
        // stacked later.
        binding.viewPager.setPageTransformer(
            CompositePageTransformer().apply { addTransformer(MarginPageTransformer(DensityUtils.dpToPx(14))) }
        )
        // Posted so the jump runs after layout. smoothScroll false jumps with no animation, and
        // requestTransform applies the margin transformer to that first position.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentPosition, false)
            binding.viewPager.requestTransform()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Logger.getInstance().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 225) + position)
                    currentPosition = position
                    // For example, swiping onto an ExtraItem hides the tip and the button.
                    // INVISIBLE keeps their space, so the layout does not shift.
                    if (models[position] is ModelBean) {
                        binding.tvTitle.text = (models[position] as ModelBean).token
                        binding.tvUseTip.visibility = View.VISIBLE
                        binding.btnUse.visibility = View.VISIBLE
                        binding.ivUseTip.visibility = View.VISIBLE
                    } else if (models[position] is ExtraItem) {
                        Logger.getInstance().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 230) + currentPosition)
                        binding.tvUseTip.visibility = View.INVISIBLE
                        binding.btnUse.visibility = View.INVISIBLE
                        binding.ivUseTip.visibility = View.INVISIBLE
                    }
                }
            })
        }
        // Logs the click, then continues only through the permission callback.
        binding.btnUse.setOnClickListener {
            EventDispatcher.logEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 59))
            PermissionHelper.request(this, arrayOf<String>(), callback = { granted: Boolean ->
                if (granted) {
                    // navigation() returns the route's target object, which is only used if it
                    // turns out to be a Fragment.
                    val navigated = ARouter.getInstance()
                        .build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 16))
                        .withInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 226), modelId)
                        .withInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63), currentPosition)
                        .withString(
                            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 162),
                            (models[currentPosition] as ModelBean).secretKey
                        )
                        .withString(
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 94),
                            (models[currentPosition] as ModelBean).token
                        )
                        .navigation()
                    // The safe cast means that a non-Fragment result leaves the screen unchanged.
                    val previewFragment = navigated as? Fragment
                    if (previewFragment != null) {
                        val transaction = requireActivity().supportFragmentManager.beginTransaction()
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        transaction.addToBackStack(null)
                        // Added on top of android.R.id.content and tagged with its class name. The
                        // back-stack entry lets Back remove it and return to this carousel.
                        transaction.add(android.R.id.content, previewFragment, previewFragment.javaClass.simpleName)
                        transaction.commit()
                    }
                } else {
                    // On denial, shows a toast through the application context and starts an
                    // Intent built from an action string.
                    Toast.makeText(
                        baseAppComponent.context(),
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 85),
                        Toast.LENGTH_SHORT
                    ).show()
                    startActivity(Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 60)))
                }
            })
        }
    }

    companion object {
        const val currentPosition0 = 0
    }
}
