/*
 * An ARouter provider that reports whether it can play for a given Context.
 */
package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Play : IProvider {
    fun canPlay(context: Context): Boolean
}
