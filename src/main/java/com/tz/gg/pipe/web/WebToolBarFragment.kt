/*
 * Shows a toolbar whose title comes from page parameters that AnimUtils.getValue reads from the
 * shared WebViewInterruptHolder instance. The navigation button closes the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.store.RouterRegistry as WebViewInterruptHolder
import base.frame.ui.kit.page.fragment.BaseFragment
import base.tools.anim.core.helper.utils.AnimUtils
import com.tz.gg.pipe.databinding.PiLayoutWebToolbarBinding
import app.web.client.WebRouter.Params as WebPageParams

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment<PiLayoutWebToolbarBinding>() {
    /**
     * Stays empty when no page parameters are found, because onActivityCreated returns early.
     */
    var title: String = ""
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PiLayoutWebToolbarBinding {
        return PiLayoutWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the holder with a null argument when none exists, so the non-null assertion
        // below cannot fail.
        if (WebViewInterruptHolder.instance == null) {
            WebViewInterruptHolder.instance = WebViewInterruptHolder(null)
        }
        val webViewInterruptHolder = WebViewInterruptHolder.instance!!
        // If the value is null, the method returns before the toolbar is set up, which leaves the
        // default title.
        val pageParams = AnimUtils.getValue(
            webViewInterruptHolder, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 75)) as WebPageParams?
        pageParams ?: return

        title = pageParams.title

        binding.toolbar.apply {
            setTitle(this@WebToolBarFragment.title)
            // Finishes the whole host activity; does nothing once the fragment is detached and
            // activity is null.
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
    }

}
