/*
 * Click listener that calls the owning fragment's loadNews on every click, taking the same reload
 * path as pull-to-refresh.
 */
package app.feed.ui.refresh;

/**
 * 点击后重新加载数据。
 */
public final class RetryClickListener implements android.view.View.OnClickListener {
    public final NewsSingleFragment owner;

    public RetryClickListener(NewsSingleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        NewsSingleFragment owner = this.owner;
        NewsSingleFragment.Factory companion = NewsSingleFragment.Companion;
        owner.loadNews();
    }
}
