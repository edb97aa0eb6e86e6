/*
 * Binds layout news_fragment_hot_news by hand. The constructor looks up each view by id, binds the
 * included empty view through ConfigRepository.bind, and passes everything to RefreshListBinding
 * in the order its constructor takes them. bind(View) only wraps the constructor, and because
 * setVariable accepts nothing, the binding callbacks do nothing.
 */
package app.news.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.R;

/**
 * The binding of layout/news_fragment_hot_news on RefreshListBinding: its views found by id, the included empty
 * view (layout/news_layout_hot_empty, whose root is the empty view) bound as ConfigRepository. DataBindingUtil reaches it through bind(View), as the layout names it.
 */
public class RefreshListBindingImpl extends RefreshListBinding {

    public RefreshListBindingImpl(View root) {
        // The arguments must follow the order of RefreshListBinding's constructor. If two views of
        // the same type are swapped, such as the two ConstraintLayouts, the code still compiles
        // but binds the wrong view.
        super(null, root, 0,
                ConfigRepository.bind(root.findViewById(R.id.empty_view)),
                (ImageView) root.findViewById(R.id.cover_image),
                (ConstraintLayout) root.findViewById(R.id.image_container),
                (TextView) root.findViewById(R.id.title_text),
                (XSwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                (XRecyclerView) root.findViewById(R.id.recycler_view),
                (ConstraintLayout) root.findViewById(R.id.root_layout),
                (EmptyStatusBarView) root.findViewById(R.id.status_bar_view));
        // Marks the root as bound, so DataBindingUtil returns this binding for it.
        setRootTag(root);
    }

    public static RefreshListBindingImpl bind(View view) {
        return new RefreshListBindingImpl(view);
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
