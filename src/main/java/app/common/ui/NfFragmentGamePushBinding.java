package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The app's base fragment (imported under this name from several packages). Worked out from its subclasses:
 * the root view is getLayoutRes() inflated, or, where that is 0, what onCreateRootView returns; initLayout()
 * runs once the view exists; onFirstVisible() runs once, the first time the fragment is resumed and not hidden
 * (getOnFirstVisibleRunner() is that check, which subclasses also run when their hidden state changes).
 */
public abstract class NfFragmentGamePushBinding extends Fragment {

    private boolean firstVisibleDone;

    private final Runnable onFirstVisibleRunner = new Runnable() {
        @Override
        public void run() {
            if (!firstVisibleDone && isResumed() && !isHidden()) {
                firstVisibleDone = true;
                onFirstVisible();
            }
        }
    };

    protected int getLayoutRes() {
        return 0;
    }

    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    protected void initLayout() {
    }

    protected void onFirstVisible() {
    }

    protected Runnable getOnFirstVisibleRunner() {
        return onFirstVisibleRunner;
    }

    /** The coroutine scope that lives as long as the fragment (read as {@code scope} by the pages). */
    public LifecycleCoroutineScope getScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateRootView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFirstVisibleRunner.run();
    }
}
