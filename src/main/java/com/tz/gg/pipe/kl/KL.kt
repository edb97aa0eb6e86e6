/*
 * An ARouter provider with a mutable enabled flag and a read-only CompletionListener config.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.navigation.CompletionListener as AdConfig

interface KL : IProvider {

    var isEnabled: Boolean

    val config : AdConfig
}
