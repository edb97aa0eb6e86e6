/*
 * Handles a load-more result. A null or empty list sets the refresh layout's footer state to
 * NO_MORE. Otherwise, the footer returns to NORMAL and the page, passed through createSpacing with
 * false, goes to the adapter's setData.
 */
package app.feed.ui.refresh;

import androidx.lifecycle.Observer;
import text.cipher.StringCipher;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.func.ApiResult;
import app.nav.fragment.TagKey;
import app.news.base.sdk.log.LogUtils;
import app.news.ui.feed.databinding.AdContainer;
import app.crypto.xor.StringDecoder;

/**
 * 加载更多结果回调：
 *  - 无数据时将尾部状态切换为“没有更多”；
 *  - 有数据时恢复尾部状态并把转换后的列表交给 Adapter。
 */
public final class LoadStateObserver implements Observer {
    public final NewsSingleFragment owner;

    public LoadStateObserver(NewsSingleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        NewsSingleFragment owner = this.owner;
        ApiResult result = (ApiResult) value;
        NewsSingleFragment.Factory companion = NewsSingleFragment.Companion;
        List newsList = (List) result.value;
        LogUtils.log(TagKey.INSTANCE, StringCipher.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 123), null, 4, null);
        // Only the value is checked, not isSuccess, so a failed result carrying no value also ends
        // paging as NO_MORE.
        if (newsList == null || newsList.isEmpty()) {
            ((AdContainer) owner.getBinding()).swipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((AdContainer) owner.getBinding()).swipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // Unlike the first-load path, which uses replaceData, this uses setData.
            owner.getAdapter().setData(((NewsSingleViewModel) owner.getViewModel()).createSpacing(false, newsList));
        }
    }
}
