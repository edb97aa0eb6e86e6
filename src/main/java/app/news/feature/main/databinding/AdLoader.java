package app.news.feature.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.news.R;
import app.news.ui.feed.databinding.AdContainer;

/**
 * The binding of layout/news_fragment_news_multi (the news channel tabs), written by hand as the layout names it:
 * the page reads its pager, loading view and error view under two names each (viewPager/recyclerView,
 * loadingView/placeholder, errorLayout/emptyLayout), which are the same views. DataBindingUtil reaches it through
 * bind(View).
 */
public class AdLoader extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ViewPager recyclerView;
    public final View loadingView;
    public final View placeholder;
    public final AdContainer.ErrorLayout errorLayout;
    public final AdContainer.ErrorLayout emptyLayout;

    public AdLoader(View root) {
        super(null, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        recyclerView = viewPager;
        loadingView = root.findViewById(R.id.loading_view);
        placeholder = loadingView;
        errorLayout = new AdContainer.ErrorLayout(root.findViewById(R.id.news_error_view));
        emptyLayout = errorLayout;
        setRootTag(root);
    }

    public static AdLoader bind(View view) {
        return new AdLoader(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
