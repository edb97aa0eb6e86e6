/*
 * Click handler that closes the screen hosting a HotNewsFragment by finishing the fragment's
 * activity.
 */
package app.news.hot;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import runtime.jvm.internal.NullChecks;

import app.crypto.xor.StringDecoder;

public final class CloseClickListener implements View.OnClickListener {
    public final HotNewsFragment fragment;

    public CloseClickListener(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment newsFragment = this.fragment;
        HotNewsFragment.Companion companion = HotNewsFragment.companion;
        NullChecks.checkNotNull(newsFragment, StringDecoder.decode(new byte[]{}, 85));
        // getActivity() returns null once the fragment is detached, so a late click does nothing
        // instead of failing.
        Activity requireActivity = newsFragment.getActivity();
        if (requireActivity != null) {
            requireActivity.finish();
        }
    }
}
