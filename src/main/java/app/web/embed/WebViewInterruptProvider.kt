package app.web.embed

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import app.web.client.WebPageListener

@Route(path = "/pipeext/web/interrupt")
class WebViewInterruptProvider : WebViewInterruptServer {

    companion object {
        // Decoded once when the class is loaded
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 194)
        }
    }
    
    override fun init(context: Context) {
    }
    
    override fun getInterruptor(key: String): WebPageListener {
        return when (key) {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 161) -> EmbedPageListener()
            else -> EmptyPageListener()
        }
    }
    
    class EmptyPageListener : WebPageListener {
        override fun onWebEvent(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
        }
    
        override fun onUrlLoaded(webView: WebView, url: String) {
        }
    }
}
