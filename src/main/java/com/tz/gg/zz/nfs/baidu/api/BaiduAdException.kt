package com.tz.gg.zz.nfs.baidu.api

/** A failed Baidu content request, with the SDK's message. */
class BaiduAdException(message: String) : Exception(message)
