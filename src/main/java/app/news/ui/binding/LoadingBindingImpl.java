/*
 * Binds layout news_fragment_tt by hand. The constructor finds the decor layout, the progress bar
 * and the content layout by id and passes them to LoadingBinding, and bind(View) only wraps the
 * constructor. setVariable accepts no variable and the other binding callbacks do nothing, so the
 * views are fixed once the constructor returns.
 */
package app.news.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.feature.news.R;

/**
 * The binding of layout/news_fragment_tt on LoadingBinding: its views found by id. DataBindingUtil reaches it
 * through bind(View), as the layout names it.
 */
public class LoadingBindingImpl extends LoadingBinding {

    public LoadingBindingImpl(View root) {
        super(null, root, 0,
                (FrameLayout) root.findViewById(R.id.decor_layout),
                (ProgressBar) root.findViewById(R.id.progress_bar),
                (ConstraintLayout) root.findViewById(R.id.content_layout));
        // Tags the root with this binding, so that a later DataBindingUtil lookup on the same view
        // returns this binding and does not bind the view again.
        setRootTag(root);
    }

    public static LoadingBindingImpl bind(View view) {
        return new LoadingBindingImpl(view);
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
