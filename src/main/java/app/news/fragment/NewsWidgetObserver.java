/*
 * Reacts to a Boolean emitted for the news fragment. When FlagCheck passes, it hides the loading
 * spinner, builds a news widget from the view model's parameters through the SDK factory, and
 * shows that widget's fragment in the container through the child fragment manager. Otherwise it
 * starts SDK initialization with the view model's loaded content. The observer keeps only the
 * fragment it was built with and reads that fragment's binding, view model and selected index at
 * each change, so those must be ready before it is registered.
 */
package app.news.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import ads.cpu.listener.SdkInitializer;
import app.crypto.EarningsSnapshot.flags.FlagCheck;
import app.crypto.xor.StringDecoder;
import app.news.ViewIds;
import app.news.ui.binding.LoadingBinding;
import app.storage.prefs.FragmentHelper;

import runtime.jvm.internal.NullChecks;

public final class NewsWidgetObserver implements Observer {
    public final NewsTTFragment newsFragment;

    public NewsWidgetObserver(NewsTTFragment newsTTFragment) {
        this.newsFragment = newsTTFragment;
    }

    @Override // StringPool.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsTTFragment newsTTFragment = this.newsFragment;
        Boolean fetchResult = (Boolean) obj;
        NewsTTFragment.Companion action = NewsTTFragment.Companion;
        NullChecks.checkParameter(newsTTFragment, StringDecoder.decode(new byte[0], 106));
        // Any outcome other than a passing check falls through to the SDK initialization at the
        // end of the method.
        if (FlagCheck.isEnabled(new byte[0], 72, fetchResult)) {
            ((LoadingBinding) newsTTFragment.getBinding()).progressBar.setVisibility(8);
            NewsTTViewModel csLayoutCardScreenBinding = (NewsTTViewModel) newsTTFragment.getViewModel();
            int i2 = newsTTFragment.selectedIndex;
            Objects.requireNonNull(csLayoutCardScreenBinding);
            IDPWidget news;
            // Index 1 builds the single-tab news widget; every other index, such as 0 or 2, builds
            // the multi-tab widget.
            if (i2 == 1) {
                news = DPSdk.factory().createNewsOneTab(csLayoutCardScreenBinding.buildNewsParams());
                NullChecks.checkValue(news, StringDecoder.decode(new byte[0], 199));
            } else {
                news = DPSdk.factory().createNewsTabs(csLayoutCardScreenBinding.buildNewsParams());
                NullChecks.checkValue(news, StringDecoder.decode(new byte[0], 1));
            }
            Fragment fragment = news.getFragment();
            NullChecks.checkValue(fragment, StringDecoder.decode(new byte[0], 45));
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = newsTTFragment.getChildFragmentManager();
            NullChecks.checkValue(childFragmentManager, StringDecoder.decode(new byte[0], 75));
            // The widget fragment goes into the child manager under container_layout with an empty
            // tag, so it is hosted inside this fragment rather than by the activity.
            fragmentHelper.showOrAddFragment(childFragmentManager, fragment, ViewIds.container_layout, "");
            return;
        }
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        Context requireContext = newsTTFragment.requireContext();
        NullChecks.checkValue(requireContext, StringDecoder.decode(new byte[0], 133));
        SdkInitializer.initSdk(requireContext, ((NewsTTViewModel) newsTTFragment.getViewModel()).getLoadedContent());
    }
}
