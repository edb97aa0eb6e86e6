package app.web.embed

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.webkit.WebView
import app.base.common.core.util.log.VLog
import app.js.bridge.core.CsLayoutCardScreenBinding
import app.js.bridge.core.call.args.JsArg
import app.web.client.WebPageListener
import com.vig.ads.embed.EmbedAdDisplayAdapter

internal class EmbedPageListener(val enabled: Boolean = false) : WebPageListener {

    var injector: CsLayoutCardScreenBinding? = null

    override fun onWebEvent(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
        val callback = EmbedDisplayCallback()
        val adapter = EmbedAdDisplayAdapter()
        adapter.displayCallback = callback
        adapter.innerBox?.get()?.let { box ->
            adapter.display(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        adapter.bottomBox?.get()?.let { box ->
            adapter.display(box, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }
        val injector = CsLayoutCardScreenBinding(webView, adapter)
        // The script puts an ad container before the page's article and reports its position
        injector.jsCode = """ function(containerHeight) {
    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };

    var eleId = "adph-ads";
    var container = document.getElementById(eleId);
    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };

    var articleElem = document.getElementsByTagName('article')[0];
    if (articleElem == null) {return;};
    var containerEle = document.createElement('div');
    containerEle.id = eleId;
    containerEle.style = "display: block; width: 100%; height:" + containerHeight +"px; position: relative;";
    var p = document.createElement('br');
    containerEle.appendChild(p);

    articleElem.parentElement.insertBefore(containerEle, articleElem);
    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));
}
    """
        this.injector = injector
        adapter.injector = injector
    }

    override fun onUrlLoaded(webView: WebView, url: String) {
        if (!enabled) {
            return
        }
        injector?.run {
            VLog.scoped("embed").debug("on embed page finished. wall call js")
            VLog.scoped("embed").debug("call js on: $url")
            jsBridge.callJs(jsCode, JsArg(containerHeight.toString()))
        }
    }
}
