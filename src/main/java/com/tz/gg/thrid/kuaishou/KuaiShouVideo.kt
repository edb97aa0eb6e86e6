/*
 * Declares an ARouter provider service that builds a video FragmentProvider from a Context and a
 * KeyTriple source.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.model4.KeyTriple
import app.model.fragment.FragmentProvider

interface KuaiShouVideo : IProvider {
    /**
     * 构建视频
     */
    fun loadVideo(context: Context, source: KeyTriple): FragmentProvider
}
