/*
 * Observes the result of loading a further page of hot news for HotNewsFragment. A non-empty page
 * resets the footer load state to NORMAL and is appended, with ads added by the view model, after
 * the current rows. An empty or null page sets NO_MORE if the call succeeded and NORMAL if it
 * failed.
 */
package app.news.hot;

import text.cipher.StringCipher;
import androidx.lifecycle.Observer;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.crypto.xor.StringDecoder;
import app.log.tree.TagLogger;
import app.nav.fragment.TagKey;
import app.func.ApiResult;
import app.news.ui.binding.RefreshListBinding;

import runtime.jvm.internal.NullChecks;

public final class LoadMoreObserver implements Observer {
    public final HotNewsFragment fragment;

    public LoadMoreObserver(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HotNewsFragment newsFragment = this.fragment;
        ApiResult result = (ApiResult) obj;
        HotNewsFragment.Companion companion = HotNewsFragment.companion;
        NullChecks.checkNotNull(newsFragment, StringDecoder.decode(new byte[]{}, 183));
        List initialOffset = (List) result.value;
        TagLogger.info(TagKey.INSTANCE, StringCipher.decrypt(new byte[]{}, 167), StringCipher.decrypt(new byte[]{}, 26));
        // For example, a success with an empty list gives NO_MORE and ends paging; a failure whose
        // value is null gives NORMAL, so load-more can be tried again.
        boolean useVideo = initialOffset == null || initialOffset.isEmpty();
        if (useVideo) {
            ((RefreshListBinding) newsFragment.getBinding()).swipeRefresh.setLoadState(result.isSuccess() ? XSwipeRefreshLayout.LoadState.NO_MORE : XSwipeRefreshLayout.LoadState.NORMAL);
        } else {
            ((RefreshListBinding) newsFragment.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // appendAds gets false here, unlike the true used when the whole list is replaced.
            newsFragment.getDialog().appendItems(((HotNewsViewModel) newsFragment.getViewModel()).appendAds(false, initialOffset));
        }
    }
}
