/*
 * Shows a toolbar page that hosts a web fragment resolved through the router. In onActivityCreated
 * the router first fills title, webUrl and extJs from the arguments. The toolbar then shows the
 * title. Only on a fresh start is the child fragment built with webUrl and extJs and added to the
 * container under a tag.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.frame.ui.kit.page.fragment.BaseFragment
import com.app.base.lib.core.ui.FragmentActivity2 as CountdownDialogFragment
import app.common.ui.NfFragmentGamePushBinding
import app.pipe.ui.embed.databinding.EarningsSnapshot
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseFragment<EarningsSnapshot>() {

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""

    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""

    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EarningsSnapshot {
        return EarningsSnapshot.inflate(inflater, container, false)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before the fields are read below; until then they hold their
        // empty-string defaults.
        ARouter.getInstance().inject(this)

        binding.toolbar.setTitle(title)
        // Back only reacts when the host activity is a CountdownDialogFragment; with any other
        // host the click does nothing.
        binding.toolbar.setNavigationOnClickListener { (activity as? CountdownDialogFragment)?.onBack() }

        // Resolve the web page fragment through the router and place it into the container; a restored one stays
        if (savedInstanceState != null) return
        // The router resolves the path to a fragment and passes webUrl and extJs to it as string
        // extras.
        val fragment = ARouter.getInstance()
                .build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 89))
                .withString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 72), webUrl)
                .withString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 135), extJs)
                .navigation() as NfFragmentGamePushBinding
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(binding.webContainer.id, fragment, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 163))
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
