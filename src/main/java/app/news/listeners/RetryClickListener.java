/*
 * Click handler that only calls goBackOrFinish on the detail activity it was built with. The
 * clicked view is ignored, and no page load is issued here.
 */
package app.news.listeners;

import android.view.View;

import app.crypto.text.TextDecoder;
import app.news.detail.NewsDetailActivity;

import runtime.jvm.internal.NullChecks;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsDetailActivity activity;

    public RetryClickListener(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsDetailActivity host = this.activity;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, TextDecoder.decode(new byte[0], 125));
        host.goBackOrFinish();
    }
}
