package app.news.ui.feed.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.news.R;

/**
 * The binding of layout/news_fragment_news_single (a channel's news list), written by hand as the layout names it:
 * the page reads its refresh layout and error view under two names each (refreshLayout/swipeRefreshLayout,
 * errorLayout/emptyLayout), which are the same views. DataBindingUtil reaches it through bind(View).
 */
public class AdContainer extends ViewDataBinding {

    /** The included error view (layout/news_layout_error): one view, read as the empty, error and retry view. */
    public static final class ErrorLayout {
        public final View emptyView;
        public final View errorView;
        public final View retryView;

        public ErrorLayout(View view) {
            this.emptyView = view;
            this.errorView = view;
            this.retryView = view;
        }
    }

    public final XSwipeRefreshLayout refreshLayout;
    public final XSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final ErrorLayout errorLayout;
    public final ErrorLayout emptyLayout;

    public AdContainer(View root) {
        super(null, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        swipeRefreshLayout = refreshLayout;
        recyclerView = root.findViewById(R.id.recycler_view);
        errorLayout = new ErrorLayout(root.findViewById(R.id.news_error_view));
        emptyLayout = errorLayout;
        setRootTag(root);
    }

    public static AdContainer bind(View view) {
        return new AdContainer(view);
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
