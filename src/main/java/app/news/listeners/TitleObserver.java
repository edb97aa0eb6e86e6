/*
 * Shows a String emitted for the news detail screen as the title text in its binding.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import app.crypto.xor.StringDecoder;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;
import app.ui.base.binding.BaseBindingActivity;

import runtime.jvm.internal.NullChecks;

public final class TitleObserver implements Observer {
    public final NewsDetailActivity activity;

    public TitleObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseBindingActivity host = this.activity;
        String fetchResult = (String) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, StringDecoder.decode(new byte[0], 45));
        // A null emission is skipped, so the previous title stays instead of being cleared. An
        // empty string does clear the title.
        if (fetchResult != null) {
            ((NewsBinding) host.getBinding()).title.setText(fetchResult);
        }
    }
}
