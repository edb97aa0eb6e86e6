package app.news.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.textscale.TextScaleTextView;

/**
 * The binding of layout/news_item_news (written as {@link ArticleItemBinding}): the article's title, its
 * category (the author line) and its route (the description line), in the item's layout.
 */
public abstract class NewsItemViews extends ViewDataBinding {
    public final TextScaleTextView categoryView;
    public final TextScaleTextView routeView;
    public final TextScaleTextView titleView;
    public final ConstraintLayout itemLayout;

    public NewsItemViews(Object bindingComponent, View root, int localFieldCount, TextScaleTextView categoryView,
            TextScaleTextView routeView, TextScaleTextView titleView, ConstraintLayout itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryView = categoryView;
        this.routeView = routeView;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
