/*
 * Hosts a HotNewsFragment in the activity's content view. The intent's text extra and a fixed tag
 * string are passed to it as arguments, and the text is also logged. onNewIntent stores the new
 * intent and reruns initView, so each delivery builds a fresh fragment from the latest text. The
 * binding, observer and data hooks do nothing.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import app.storage.prefs.FragmentHelper
import app.sdk.base.log.logger.info
import app.core.log.Loggers
import app.ui.base3.BaseActivity
import app.news.hot.HotNewsFragment

class HotNewsActivity : BaseActivity() {

    override fun initView(bundle: Bundle?) {
        val text = intent?.getStringExtra(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 142)) ?: ""
        Loggers.DEFAULT.info(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 1),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 2) + text
        )

        val fragmentManager = supportFragmentManager
        val tagString = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 89)

        // This Bundle shadows the activity's intent property from here on; it becomes the
        // fragment's arguments, not an Intent.
        val intent = Bundle().apply {
            putString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 226), tagString)
            putString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 211), text)
        }
        val introFragment = HotNewsFragment().apply { arguments = intent }
        // A new fragment instance is built on every call, including each rerun from onNewIntent.
        FragmentHelper.showOrAddFragment(
            fragmentManager,
            introFragment,
            android.R.id.content,
            "",
        )
    }

    override fun initBinding() {
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, initView would still read the text extra from the intent that first
        // launched the activity.
        setIntent(intent)
        initView(null)
    }

    companion object {

        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 139)
        }
    }
}
