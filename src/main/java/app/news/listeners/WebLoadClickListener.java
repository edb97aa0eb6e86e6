/*
 * Click handler that loads a page into the detail screen's WebView through the BrowserViewModel.
 * It prefers the view model's currentUrl and falls back to the activity's url field when
 * currentUrl is null.
 */
package app.news.listeners;

import android.view.View;
import android.webkit.WebView;

import app.crypto.text.TextDecoder;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;

import runtime.jvm.internal.NullChecks;

public final class WebLoadClickListener implements View.OnClickListener {
    public final NewsDetailActivity activity;

    public WebLoadClickListener(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsDetailActivity host = this.activity;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, TextDecoder.decode(new byte[0], 95));
        BrowserViewModel viewModel = (BrowserViewModel) host.getViewModel();
        WebView webView = ((NewsBinding) host.getBinding()).webView;
        NullChecks.checkValue(webView, TextDecoder.decode(new byte[0], 52));
        String t = ((BrowserViewModel) host.getViewModel()).currentUrl;
        // Example: while currentUrl is null, the activity's url is loaded. Once currentUrl holds
        // an address, each click loads that address instead.
        viewModel.loadUrl(webView, t == null ? host.url : t);
    }
}
