/*
 * Reacts to each ApiResult emitted for a NewsFragment by picking the child page to show. A
 * successful result carrying a NavTarget yields a NewsSingleFragment whose arguments depend on the
 * target's kind and the fragment's tabIndex. A failed result or a missing target yields no page,
 * so the empty view is shown.
 */
package app.news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.util.Logger;
import app.model.pair.NavTarget;
import app.storage.prefs.FragmentHelper;
import app.func.ApiResult;
import app.main.feature.module.ViewIds;
import app.feed.ui.refresh.NewsSingleFragment;
import app.main.feature.module.databinding.FragmentChannelBinding;
import app.crypto.xor.ByteStringDecoder;

import runtime.jvm.internal.NullChecks;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.crypto.xor.StringDecoder;

public final class PageObserver implements Observer {
    public final NewsFragment owner;

    public PageObserver(NewsFragment newsFragment) {
        this.owner = newsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.owner;
        Bundle args;
        ApiResult it = (ApiResult) obj;
        NewsFragment.Companion companion = NewsFragment.companion;
        NullChecks.checkNotNull(newsFragment, StringDecoder.decode(new byte[]{}, 15));
        NullChecks.checkNotNullValue(it, ByteStringDecoder.decode(new byte[]{}, 33));
        Fragment fragment = null;
        // Only a success can produce a page; on failure fragment stays null and falls through to
        // the empty view.
        if (it.isSuccess()) {
            NavTarget value = (NavTarget) it.value;
            // A success with no NavTarget is logged and also ends at the empty view.
            if (value == null) {
                Logger.INSTANCE.log(StringDecoder.decode(new byte[]{}, 124), ByteStringDecoder.decode(new byte[]{}, 148));
            } else if (value.resolveKind() == 2) {
                NewsSingleFragment.Factory companion2 = NewsSingleFragment.Companion;
                int tabIndex = newsFragment.tabIndex;
                String channelId = newsFragment.channelId;
                NullChecks.checkNotNull(channelId, StringDecoder.decode(new byte[]{}, 34));
                args = new Bundle();
                // The page gets this fragment's tabIndex and channelId as arguments, and channelId
                // must be non-null here.
                args.putInt(StringDecoder.decode(new byte[]{}, 145), tabIndex);
                args.putString(ByteStringDecoder.decode(new byte[]{}, 7), channelId);
                NewsSingleFragment fragment2 = new NewsSingleFragment();
                fragment2.setArguments(args);
                fragment = fragment2;
            } else if (newsFragment.tabIndex == 1) {
                // Tab 1 with a kind other than 2 builds its page through newInstance with null,
                // not with a bundle of tabIndex and channelId.
                fragment = NewsSingleFragment.Companion.newInstance(null);
            } else {
                NewsSingleFragment.Factory companion3 = NewsSingleFragment.Companion;
                int tabIndex = newsFragment.tabIndex;
                String categoryId = newsFragment.channelId;
                NullChecks.checkNotNull(categoryId, StringDecoder.decode(new byte[]{}, 251));
                Bundle args2 = new Bundle();
                args2.putInt(ByteStringDecoder.decode(new byte[]{}, 176), tabIndex);
                args2.putString(StringDecoder.decode(new byte[]{}, 71), categoryId);
                NewsSingleFragment fragment3 = new NewsSingleFragment();
                fragment3.setArguments(args2);
                fragment = fragment3;
            }
        }
        // Show the chosen page fragment, or the empty view when there is none
        if (fragment != null) {
            // The previous child is cleared before the new page is recorded in childFragment.
            newsFragment.clearChildFragment();
            newsFragment.childFragment = fragment;
            ((FragmentChannelBinding) newsFragment.getBinding()).emptyView.setVisibility(8);
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            NullChecks.checkNotNullValue(childFragmentManager, StringDecoder.decode(new byte[]{}, 51));
            // The page goes into container_layout through the child fragment manager with an empty
            // tag, and the return keeps the empty view hidden.
            helper.showOrAddFragment(childFragmentManager, fragment, ViewIds.container_layout, "");
            return;
        }
        ((FragmentChannelBinding) newsFragment.getBinding()).emptyView.setVisibility(0);
    }
}
