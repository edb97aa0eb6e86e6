/*
 * Pull-to-refresh handler that passes each swipe-refresh gesture on to HotNewsFragment.reload();
 * it changes no spinner or list state itself.
 */
package app.news.hot;

import text.cipher.StringCipher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import runtime.jvm.internal.NullChecks;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotNewsFragment fragment;

    public RefreshListener(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onRefresh() {
        HotNewsFragment newsFragment = this.fragment;
        HotNewsFragment.Companion companion = HotNewsFragment.companion;
        NullChecks.checkNotNull(newsFragment, StringCipher.decrypt(new byte[]{}, 22));
        newsFragment.reload();
    }
}
