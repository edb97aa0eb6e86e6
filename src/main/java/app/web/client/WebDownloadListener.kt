/*
 * Receives WebView download requests and hands each URL to a downloader that is looked up through
 * ARouter the first time it is needed. A request is dropped, and a warning is logged, when the URL
 * is null or empty, when the reported length is zero or negative, or when no downloader was found.
 */
package app.web.client

import android.webkit.DownloadListener
import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.xor.StringDecoder
import com.tz.gg.pipe.web.IDownloader

/**
 * Web下载监听器
 * 拦截WebView中的下载请求，交由下载框架处理
 */
class WebDownloadListener : DownloadListener {

    /**
     * 延迟初始化下载器实例
     */
    private val downloader: IDownloader? by lazy {
        // The lookup runs only once and its result is kept, even when it is null. If navigation
        // returns nothing, or something that is not an IDownloader, the as? cast gives null. Every
        // later request then only logs a warning.
        ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 176)).navigation() as? IDownloader
    }

    /**
     * 下载开始回调
     * @param url 下载链接
     * @param userAgent 用户代理
     * @param contentDisposition Content-Disposition头
     * @param mimetype MIME类型
     * @param contentLength 文件大小
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // URL为空或长度为0时忽略
        if (url.isNullOrEmpty()) {
            Logger.warn(ByteStringDecoder.decode(byteArrayOf(), 93))
            return
        }
        // A length of 0 or below stops the download here. For example, a length of -1 for an
        // unknown size also ends the request.
        if (contentLength <= 0) {
            Logger.warn(ByteStringDecoder.decode(byteArrayOf(), 254))
            return
        }
        
        if (downloader != null) {
            Logger.info(StringDecoder.get(byteArrayOf(), 166) + url + "]")
            downloader?.download(url)
        } else {
            Logger.warn(StringDecoder.get(byteArrayOf(), 17))
        }
    }
}
