/*
 * Click handler that closes the news detail activity it was built with by calling finish on it.
 * The view passed to onClick is ignored, so the listener can be attached to any view.
 */
package app.news.listeners;

import android.app.Activity;
import android.view.View;

import app.crypto.text.TextDecoder;
import app.news.detail.NewsDetailActivity;

import runtime.jvm.internal.NullChecks;

public final class FinishClickListener implements View.OnClickListener {
    public final NewsDetailActivity activity;

    public FinishClickListener(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity host = this.activity;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, TextDecoder.decode(new byte[0], 13));
        host.finish();
    }
}
