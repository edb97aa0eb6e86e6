/*
 * Copies an Integer emitted for the news detail screen into the top-level progress bar of its
 * binding.
 */
package app.news.listeners;

import app.crypto.text.TextDecoder;
import androidx.lifecycle.Observer;

import android.widget.ProgressBar;

import app.crypto.xor.StringDecoder;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;
import app.ui.base.binding.BaseBindingActivity;

import runtime.jvm.internal.NullChecks;

public final class ProgressObserver implements Observer {
    public final NewsDetailActivity activity;

    public ProgressObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseBindingActivity host = this.activity;
        Integer fetchResult = (Integer) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, TextDecoder.decode(new byte[0], 240));
        ProgressBar progressBar = ((NewsBinding) host.getBinding()).progressBar;
        // The emitted Integer is checked before it is unboxed, because intValue on a null value
        // would throw. A value such as 45 sets the bar to 45 on the bar's own scale.
        NullChecks.checkValue(fetchResult, StringDecoder.decode(new byte[0], 223));
        progressBar.setProgress(fetchResult.intValue());
    }
}
