package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.model.holder.FragmentSource

/**
 * Description: 头条新闻
 */
interface ToutiaoNews : IProvider {

    /**
     * 获取新闻Fragment
     */
    fun getNewsFragment(fragment: Fragment): Fragment

    /**
     * 包装新闻数据
     * @param title 新闻标题
     * @param description 新闻摘要
     * @param link 新闻链接
     * @param channel 渠道/来源
     */
    fun getNewsFeed(title: String, description: String, link: String, channel: String, image: String
                    , date: String): FragmentSource

    /**
     * 阅读新闻
     * @param url 新闻链接H5
     */
    fun openNews(context: Context, title: String?, url: String?, channel: String?, debug: Boolean)
}
