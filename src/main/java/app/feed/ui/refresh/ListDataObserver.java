/*
 * Handles the result of a list load for the fragment. It always stops the pull-to-refresh spinner
 * first. On success with items, it reorders the list with moveVideoToFront, closes metadata held
 * by config items already in the adapter, and replaces the adapter data. On an empty success or a
 * failure, it shows the empty view only when the adapter has no items. Finally, it sets the
 * player's active flag to match the result's success.
 */
package app.feed.ui.refresh;

import androidx.lifecycle.Observer;
import text.cipher.StringCipher;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.func.ApiResult;
import app.nav.fragment.TagKey;
import app.model.pair.NavHost;
import app.news.base.sdk.log.LogUtils;
import app.ui.banner.dialog.DialogCallback;
import ads.cpu.listener.AdapterSetup;
import app.news.ui.feed.databinding.AdContainer;
import app.config.model.ConfigItem;
import app.crypto.xor.StringDecoder;

/**
 * 列表首屏数据加载结果回调：
 *  - 成功且有数据：关闭旧条目持有的资源并用新数据替换 Adapter 内容；
 *  - 成功但无数据或失败：Adapter 为空时显示空视图。
 */
public final class ListDataObserver implements Observer {
    public final NewsSingleFragment owner;

    public ListDataObserver(NewsSingleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        NewsSingleFragment owner = this.owner;
        ApiResult result = (ApiResult) value;
        NewsSingleFragment.Factory companion = NewsSingleFragment.Companion;
        ((AdContainer) owner.getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (result.isSuccess()) {
            List newsList = (List) result.value;
            // A null value counts as empty; items already shown stay in place, and the empty view
            // appears only when nothing is displayed.
            if (newsList == null || newsList.isEmpty()) {
                if (owner.getAdapter().items.isEmpty()) {
                    ((AdContainer) owner.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                AdapterSetup adapterSetup = AdapterSetup.INSTANCE;
                List _newsList = AdapterSetup.moveVideoToFront(newsList);
                LogUtils.log(TagKey.INSTANCE, StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 3), null, 4, null);
                // The fragment's adapter is attached only if the RecyclerView has none yet.
                if (((AdContainer) owner.getBinding()).recyclerView.getAdapter() == null) {
                    ((AdContainer) owner.getBinding()).recyclerView.setAdapter(owner.getAdapter());
                }
                // Before the old items are replaced, each ConfigItem with non-null metadata has
                // close() called on it; other item types and null metadata are skipped.
                Iterator iterator = owner.getAdapter().items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ConfigItem) {
                        DialogCallback config = ((ConfigItem) next).metadata;
                        if (config == null) {
                            continue;
                        }
                        config.close();
                    }
                }
                // createSpacing gets true here, whereas load-more passes false, and replaceData
                // swaps out everything currently shown.
                owner.getAdapter().replaceData(((NewsSingleViewModel) owner.getViewModel()).createSpacing(true, _newsList));
            }
        } else {
            LogUtils.log(TagKey.INSTANCE, StringCipher.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 16) + result.message + StringDecoder.decode(new byte[]{}, 245) + result.code, null, 4, null);
            if (owner.getAdapter().items.isEmpty()) {
                ((AdContainer) owner.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // The player may be null; when present, its active flag follows this result, so it becomes
        // false after a failed request.
        NavHost viewModel = owner.getNewsViewModel().getPlayer();
        if (viewModel != null) {
            viewModel.setActive(result.isSuccess());
        }
    }
}
