/*
 * Observes a Boolean for the news detail screen and toggles the spinner inside the loading layout.
 * A passing FlagCheck hides it (GONE), and any other outcome shows it (VISIBLE).
 */
package app.news.listeners;

import app.crypto.text.TextDecoder;
import androidx.lifecycle.Observer;

import app.crypto.EarningsSnapshot.flags.FlagCheck;
import app.news.detail.NewsDetailActivity;
import app.news.ui.binding.NewsBinding;
import app.ui.base.binding.BaseBindingActivity;

import runtime.jvm.internal.NullChecks;

public final class ErrorViewObserver implements Observer {
    public final NewsDetailActivity activity;

    public ErrorViewObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseBindingActivity host = this.activity;
        Boolean fetchResult = (Boolean) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        // The host captured at construction is checked before the binding is touched, because both
        // branches dereference it.
        NullChecks.checkParameter(host, TextDecoder.decode(new byte[0], 28));
        if (FlagCheck.isEnabled(new byte[0], 33, fetchResult)) {
            ((NewsBinding) host.getBinding()).loading.progressBar.setVisibility(8);
        } else {
            ((NewsBinding) host.getBinding()).loading.progressBar.setVisibility(0);
        }
    }
}
