/*
 * Implements the router's injector for EmbedWebFragment: inject reads title, webUrl and extJs from
 * the fragment's argument Bundle by key and stores them in its public fields.
 */
package com.tz.gg.pipe.web

import app.router.facade.core.launcher.RouterCore
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    // Copies the @Autowired values from the fragment arguments into its fields
    override fun inject(target: Any?) {
        serializationService = RouterCore.getInstance().getService(SerializationService::class.java)
        val substitute = target as EmbedWebFragment
        // arguments!! throws when the fragment has no Bundle; a missing key sets the field to
        // null, replacing its empty default.
        substitute.title = substitute.arguments!!.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 212))
        substitute.webUrl = substitute.arguments!!.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 222))
        substitute.extJs = substitute.arguments!!.getString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 249))
    }
}
