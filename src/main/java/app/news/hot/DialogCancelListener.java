/*
 * When the cancel callback fires, the HotNewsFragment's view model is asked to load the hot news
 * list again, with false passed to loadHotNews.
 */
package app.news.hot;

import text.cipher.StringCipher;
import StringPool.widget.text.callback.CancelCallback;

import app.ui.base.binding.BaseBindingFragment;

import runtime.jvm.internal.NullChecks;

public final class DialogCancelListener implements CancelCallback {
    public final HotNewsFragment fragment;

    public DialogCancelListener(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onCancel() {
        BaseBindingFragment newsFragment = this.fragment;
        HotNewsFragment.Companion companion = HotNewsFragment.companion;
        // The cast below assumes the fragment's view model is a HotNewsViewModel; any other type
        // throws ClassCastException.
        NullChecks.checkNotNull(newsFragment, StringCipher.decrypt(new byte[]{}, 226));
        ((HotNewsViewModel) newsFragment.getViewModel()).loadHotNews(false);
    }
}
