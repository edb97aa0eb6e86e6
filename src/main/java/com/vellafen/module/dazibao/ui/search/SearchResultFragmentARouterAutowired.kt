/*
 * Implements ARouter's ISyringe to copy a string from the fragment's arguments into
 * SearchResultFragment.searchKey when the fragment calls inject.
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val target = `object` as SearchResultFragment
        // Throws if the fragment has no arguments; a missing key gives null.
        target.searchKey = target.arguments!!.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 60))
    }
}
