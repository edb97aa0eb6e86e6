/*
 * Observes a Boolean and sets the visibility of the detail screen's top progress bar. A passing
 * FlagCheck makes the bar VISIBLE and any other outcome makes it GONE. This is the opposite order
 * to ErrorViewObserver, which hides its spinner on a passing check.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import app.crypto.EarningsSnapshot.flags.FlagCheck;
import app.crypto.xor.StringDecoder;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;
import app.ui.base.binding.BaseBindingActivity;

import runtime.jvm.internal.NullChecks;

public final class VisibilityObserver implements Observer {
    public final NewsDetailActivity activity;

    public VisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseBindingActivity host = this.activity;
        Boolean fetchResult = (Boolean) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        NullChecks.checkParameter(host, StringDecoder.decode(new byte[0], 30));
        // Both branches write a visibility, so after any emission the bar reflects that emission
        // and not an earlier state.
        if (FlagCheck.isEnabled(new byte[]{-106, -30}, 255, fetchResult)) {
            ((NewsBinding) host.getBinding()).progressBar.setVisibility(0);
        } else {
            ((NewsBinding) host.getBinding()).progressBar.setVisibility(8);
        }
    }
}
