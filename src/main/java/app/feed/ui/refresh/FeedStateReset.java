/*
 * Implements a state callback whose release step asks the fragment's view model to call loadData
 * with false and the second value of the fragment's news pair, or null when news is unset.
 */
package app.feed.ui.refresh;

import StringPool.base.widget.state.StateCallback;

/**
 * 回调时按当前 news 的 url 重新请求列表数据。
 */
public final class FeedStateReset implements StateCallback {
    public final NewsSingleFragment owner;

    public FeedStateReset(NewsSingleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void release() {
        NewsSingleFragment owner = this.owner;
        NewsSingleFragment.Factory companion = NewsSingleFragment.Companion;
        ((NewsSingleViewModel) owner.getViewModel()).loadData(false, owner.news != null ? owner.news.getSecond() : null);
    }
}
