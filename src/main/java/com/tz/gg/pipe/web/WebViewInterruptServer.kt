/*
 * Declares an ARouter provider service that looks up a WebPageListener, used here as
 * WebViewInterruptor, by name.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import com.alibaba.android.arouter.facade.template.IProvider
import app.web.client.WebPageListener as WebViewInterruptor

interface WebViewInterruptServer : IProvider {

    @Throws(Resources.NotFoundException::class)
    fun getInterruptor(name: String): WebViewInterruptor
}
