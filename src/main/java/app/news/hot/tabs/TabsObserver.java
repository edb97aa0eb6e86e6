/*
 * Observes the result of loading the news tab list and builds NewsFragment's tab strip from it.
 * The loading placeholder is hidden first. On a non-empty success the pager adapter takes the new
 * items and is notified, then each tab is labelled with its pair's first value and given a styled
 * ScalableTextView as its custom view. On an empty list or a failure the empty view is shown only
 * when the adapter has no items yet; a failure also shows a short toast.
 */
package app.news.hot.tabs;

import text.cipher.StringCipher;
import androidx.lifecycle.Observer;
import support.ui.text.scale.ActionHandler;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import app.crypto.xor.StringDecoder;
import app.model.pair.StringPair;
import app.func.ApiResult;
import app.news.feature.main.NewsColors;
import app.news.feature.main.databinding.AdLoader;
import ads.cpu.listener.AdapterSetup;
import app.ui.text.ScalableTextView;

import runtime.jvm.internal.NullChecks;

public final class TabsObserver implements Observer {
    public final NewsFragment fragment;

    public TabsObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        ApiResult result = (ApiResult) obj;
        NewsFragment.Companion companion = NewsFragment.Companion;
        NullChecks.checkNotNull(newsFragment, StringCipher.decrypt(new byte[]{}, 8));
        NullChecks.checkNotNullParam(result, StringDecoder.decode(new byte[]{}, 92));
        ((AdLoader) newsFragment.getBinding()).placeholder.setVisibility(8);
        // useVideo first holds the success flag and is then reused as an is-empty flag;
        // initialOffset becomes 0 when the adapter already holds items.
        boolean useVideo = result.isSuccess();
        int initialOffset = 1;
        if (useVideo) {
            List<StringPair> containers = (List) result.value;
            useVideo = (containers != null && !containers.isEmpty()) ? false : true;
            if (useVideo) {
                Collection<StringPair> configItems = newsFragment.getPagerAdapter().items;
                // Example: an empty success while the adapter holds 5 items sets initialOffset to
                // 0 and returns with the old tabs left in place; with no items the empty view is
                // shown. Both paths return early.
                if (configItems != null && !configItems.isEmpty()) {
                    initialOffset = 0;
                }
                if (initialOffset != 0) {
                    ((AdLoader) newsFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                    return;
                }
                return;
            }
            // The adapter is attached on the first non-empty result only; later results reuse it.
            if (((AdLoader) newsFragment.getBinding()).recyclerView.getAdapter() == null) {
                ((AdLoader) newsFragment.getBinding()).recyclerView.setAdapter(newsFragment.getPagerAdapter());
            }
            NewsFragment.NewsPagerAdapter pagerAdapter = newsFragment.getPagerAdapter();
            // The item list is replaced as a whole, and notifyDataSetChanged redraws every page.
            pagerAdapter.items = containers;
            pagerAdapter.notifyDataSetChanged();
            // The loop covers the TabLayout's current tab count; a count of 0 returns at once.
            int count = ((AdLoader) newsFragment.getBinding()).tabLayout.getTabCount();
            if (count <= 0) {
                return;
            }
            int data = 0;
            while (true) {
                // key is the next index and the loop ends when it reaches count, so with 3 tabs
                // indices 0, 1 and 2 are each styled once.
                int key = data + 1;
                TabLayout.Tab value = ((AdLoader) newsFragment.getBinding()).tabLayout.getTabAt(data);
                if (value != null) {
                    List<StringPair> configItems = newsFragment.getPagerAdapter().items;
                    // get(data) needs the adapter list to have at least as many entries as there
                    // are tabs; a shorter list throws IndexOutOfBoundsException.
                    StringPair containerValue = configItems == null ? null : configItems.get(data);
                    if (containerValue != null) {
                        value.setText(containerValue.getFirst());
                        AdapterSetup moduleBase = AdapterSetup.INSTANCE;
                        Context moduleClass = newsFragment.requireContext();
                        NullChecks.checkNotNullParam(moduleClass, StringDecoder.decode(new byte[]{}, 211));
                        NullChecks.checkNotNull(moduleClass, StringCipher.decrypt(new byte[]{}, 185));
                        NullChecks.checkNotNull(containerValue, StringCipher.decrypt(new byte[]{}, 94));
                        ScalableTextView handler = new ScalableTextView(moduleClass, null, 0);
                        handler.setText(containerValue.getFirst());
                        ActionHandler newFragment = handler.getHelper();
                        // Size 18 in unit 1 (TypedValue.COMPLEX_UNIT_DIP) is stored on the helper,
                        // and the applied size is multiplied by the helper's scale: a scale of 1.2
                        // gives 21.6 dp.
                        newFragment.textSize = 18.0f;
                        newFragment.textSizeUnit = 1;
                        newFragment.textView.setTextSize(1, newFragment.scale * 18.0f);
                        // A ColorStateList lets the label colour change with the view's state,
                        // such as selection.
                        handler.setTextColor(ContextCompat.getColorStateList(moduleClass, NewsColors.news_color_tab));
                        // The custom view replaces the tab's default label, though the tab's own
                        // text was also set above.
                        value.setCustomView(handler);
                    }
                }
                if (key >= count) {
                    return;
                } else {
                    data = key;
                }
            }
        } else {
            // The failure path shows the empty view only if no tabs were loaded before.
            Collection<StringPair> configItems = newsFragment.getPagerAdapter().items;
            useVideo = configItems == null || configItems.isEmpty();
            if (useVideo) {
                ((AdLoader) newsFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // Duration 0 is Toast.LENGTH_SHORT; the toast appears on every failure, even when tabs
            // are already on screen.
            Toast.makeText(newsFragment.requireContext(), StringCipher.decrypt(new byte[]{}, 5), 0).show();
        }
    }
}
