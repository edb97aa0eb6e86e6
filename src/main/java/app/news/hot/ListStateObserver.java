/*
 * Observes the result of a full hot-news list load and redraws HotNewsFragment's list from it.
 * Every result first stops the pull-to-refresh spinner. A successful non-empty list replaces all
 * rows, after the old ConfigItem rows close their callbacks and the view model adds ads. An empty
 * or failed result shows the empty view only when no rows are on screen, so older content is kept.
 * Last, the view model's NavHost, when present, is told whether the load succeeded.
 */
package app.news.hot;

import text.cipher.StringCipher;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.crypto.xor.StringDecoder;
import app.ui.banner.dialog.DialogCallback;
import app.log.tree.TagLogger;
import app.nav.fragment.TagKey;
import app.model.pair.NavEntry;
import app.model.pair.NavHost;
import app.func.ApiResult;
import app.news.ui.binding.RefreshListBinding;
import ads.cpu.listener.AdapterSetup;
import app.config.model.ConfigItem;

import runtime.jvm.internal.NullChecks;

public final class ListStateObserver implements Observer {
    public final HotNewsFragment fragment;

    public ListStateObserver(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HotNewsFragment newsFragment = this.fragment;
        ApiResult result = (ApiResult) obj;
        HotNewsFragment.Companion companion = HotNewsFragment.companion;
        NullChecks.checkNotNull(newsFragment, StringCipher.decrypt(new byte[]{}, 219));
        NullChecks.checkNotNullParam(result, StringCipher.decrypt(new byte[]{}, 96));
        ((RefreshListBinding) newsFragment.getBinding()).swipeRefresh.setRefreshing(false);
        if (result.isSuccess()) {
            List pair = (List) result.value;
            // A null value and an empty list both count as empty, so a success with no items
            // follows the empty path.
            boolean isEmpty = true;
            if (pair != null && !pair.isEmpty()) {
                isEmpty = false;
            }
            if (!isEmpty) {
                AdapterSetup helper = AdapterSetup.INSTANCE;
                // The list returned by moveVideoToFront is what gets displayed, not the raw value.
                List<NavEntry> items = AdapterSetup.moveVideoToFront(pair);
                TagLogger.info(TagKey.INSTANCE, StringCipher.decrypt(new byte[]{}, 12), StringCipher.decrypt(new byte[]{}, 220));
                // The adapter from getDialog() is attached on the first non-empty result; later
                // results reuse it.
                if (((RefreshListBinding) newsFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((RefreshListBinding) newsFragment.getBinding()).recyclerView.setAdapter(newsFragment.getDialog());
                }
                // Each ConfigItem row still in the adapter closes its non-null metadata callback
                // before replaceItems drops the row.
                Iterator<?> iterator = newsFragment.getDialog().rows.iterator();
                while (iterator.hasNext()) {
                    Object local = iterator.next();
                    if (local instanceof ConfigItem) {
                        DialogCallback metadata = ((ConfigItem) local).metadata;
                        if (metadata != null) {
                            metadata.close();
                        }
                    }
                }
                // appendAds gets true here, where the whole list is replaced; LoadMoreObserver
                // passes false when appending.
                newsFragment.getDialog().replaceItems(((HotNewsViewModel) newsFragment.getViewModel()).appendAds(true, items));
            } else if (newsFragment.getDialog().rows.isEmpty()) {
                ((RefreshListBinding) newsFragment.getBinding()).toolbar.emptyView.setVisibility(0);
            }
        } else {
            // A failure logs the result's code and message; existing rows stay as they are.
            TagLogger.info(TagKey.INSTANCE, StringCipher.decrypt(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 5) + result.code + StringCipher.decrypt(new byte[]{}, 8) + result.message);
            if (newsFragment.getDialog().rows.isEmpty()) {
                ((RefreshListBinding) newsFragment.getBinding()).toolbar.emptyView.setVisibility(0);
            }
        }
        // This runs on every path, success or failure, so the NavHost state always reflects the
        // latest result.
        NavHost navHost = ((HotNewsViewModel) newsFragment.getViewModel()).handler;
        if (navHost != null) {
            navHost.setActive(result.isSuccess());
        }
    }
}
