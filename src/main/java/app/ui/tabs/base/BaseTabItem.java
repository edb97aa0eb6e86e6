package app.ui.tabs.base;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One tab of the main tab shell: its type, icon, key and the fragment it shows. The fragment is made by
 * {@link #createFragment()} or, when that gives none, taken from {@link #getFragmentProvider()}; the tab
 * manager keeps it with {@link #setFragment(Fragment)}.
 */
public abstract class BaseTabItem {

    private Fragment fragment;

    public abstract int getType();

    /** The tab's icon (a drawable resource). */
    public abstract int getTabIndex();

    public abstract String getKey();

    public abstract Observable<Fragment> getFragmentProvider();

    public abstract Fragment createFragment();

    public boolean isSelectable() {
        return true;
    }

    /** Whether the tab is shown. */
    public boolean shouldCache() {
        return true;
    }

    public void register() {
    }

    /** The tab's name, shown under its icon. */
    public String getTag() {
        return getKey();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
