/*
 * An ARouter provider whose only operation takes no arguments and returns nothing.
 */
package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

interface DoIProvider : IProvider {
    fun execute()
}
