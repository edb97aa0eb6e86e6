/*
 * Whenever an ApiResult is emitted, it reapplies the user's font size from FontSettings to the
 * detail screen's WebView as a text zoom percentage. The emitted value itself is never read, so
 * any emission acts only as a trigger.
 */
package app.news.listeners;

import app.crypto.text.TextDecoder;
import androidx.lifecycle.Observer;
import base.config.ui.font.FontSettings;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.crypto.xor.StringDecoder;
import app.func.ApiResult;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;
import app.ui.base.binding.BaseBindingActivity;

import runtime.jvm.internal.NullChecks;

public final class TextZoomObserver implements Observer {
    public final NewsDetailActivity activity;

    public TextZoomObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseBindingActivity host = this.activity;
        ApiResult result = (ApiResult) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, StringDecoder.decode(new byte[0], 185));
        FontSettings settingsStore = FontSettings.getInstance();
        // The size is read again at each change, so a setting altered elsewhere takes effect at
        // the next emission.
        int textZoom = settingsStore.getFontSize();
        BrowserViewModel viewModel = (BrowserViewModel) host.getViewModel();
        WebView webView = ((NewsBinding) host.getBinding()).webView;
        NullChecks.checkValue(webView, StringDecoder.decode(new byte[0], 88));
        Objects.requireNonNull(viewModel);
        NullChecks.checkParameter(webView, TextDecoder.decode(new byte[0], 113));
        WebSettings settings = webView.getSettings();
        NullChecks.checkValue(settings, StringDecoder.decode(new byte[0], 101));
        // Maps the size code to a percentage: 1 gives 120 and 2 gives 140. Any other code, for
        // example 0 or 5, falls back to the default of 100.
        settings.setTextZoom(textZoom != 1 ? textZoom != 2 ? 100 : 140 : 120);
    }
}
