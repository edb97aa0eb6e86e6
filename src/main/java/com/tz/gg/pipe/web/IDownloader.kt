/*
 * Router-provided service taking a url to download; Key pairs a code with a message.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {

    fun download(url: String)

    data class Key(val code: Int, val message: String)
}
