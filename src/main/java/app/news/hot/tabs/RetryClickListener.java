/*
 * Click handler for NewsFragment: each click on the attached view calls loadNews() again.
 */
package app.news.hot.tabs;

import text.cipher.StringCipher;

import android.view.View;

import runtime.jvm.internal.NullChecks;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public RetryClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment newsFragment = this.fragment;
        NewsFragment.Companion companion = NewsFragment.Companion;
        NullChecks.checkNotNull(newsFragment, StringCipher.decrypt(new byte[]{}, 115));
        newsFragment.loadNews();
    }
}
