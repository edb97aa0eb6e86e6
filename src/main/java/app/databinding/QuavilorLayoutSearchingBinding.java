/*
 * Keeps the search box and the view model's keyword in step in both directions. The constructor
 * looks up the views and adds a text watcher that copies each finished edit into the keyword
 * LiveData. setViewModel copies the current keyword into the box and, if a lifecycle owner is
 * already set, keeps copying later values. Each direction first compares the two texts, so an
 * update that came from the other side stops there instead of bouncing back.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.search.ui.SearchViewModel;

/**
 * The binding of layout/quavilor_layout_searching (the search page): its views by id, and the keyword input bound
 * both ways to the view model's keyword ({@code @={viewModel.keywordEvent}}, as Android's build makes it).
 */
public class QuavilorLayoutSearchingBinding extends ViewDataBinding {
    public final Button backButton;
    public final EditText searchInput;
    public final Button clearButton;
    public final Button searchButton;
    public final RecyclerView hotwordList;
    protected SearchViewModel mViewModel;

    public QuavilorLayoutSearchingBinding(View root) {
        super((Object) null, root, 0);
        backButton = root.findViewById(app.R.id.back_button);
        searchInput = root.findViewById(app.R.id.search_input);
        clearButton = root.findViewById(app.R.id.clear_button);
        searchButton = root.findViewById(app.R.id.search_button);
        hotwordList = root.findViewById(app.R.id.hotword_list);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a view model is set are dropped. When the text already equals
                // the keyword, nothing is written back, so a keyword just copied in by setKeyword
                // does not come back as a new LiveData value.
                if (mViewModel != null && !TextUtils.equals(s, mViewModel.getKeywordEvent().getValue())) {
                    mViewModel.getKeywordEvent().setValue(s.toString());
                }
            }
        });
        setRootTag(root);
    }

    public void setViewModel(SearchViewModel value) {
        mViewModel = value;
        if (value == null) return;
        MutableLiveData<CharSequence> keyword = value.getKeywordEvent();
        setKeyword(keyword.getValue());
        // Observation starts only if the lifecycle owner was set before this call. If it is set
        // later, the box gets the keyword once and never hears later changes.
        if (getLifecycleOwner() != null) keyword.observe(getLifecycleOwner(), this::setKeyword);
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    private void setKeyword(CharSequence text) {
        // Skipping equal text keeps an echoed keyword from rewriting what the user just typed and
        // firing the watcher again.
        if (!TextUtils.equals(text, searchInput.getText())) searchInput.setText(text);
    }

    public static QuavilorLayoutSearchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        // The root is inflated unattached, so attachToParent alone decides whether it is added to
        // the parent.
        View root = inflater.inflate(app.R.layout.quavilor_layout_searching, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static QuavilorLayoutSearchingBinding bind(View view) {
        return new QuavilorLayoutSearchingBinding(view);
    }

    /**
     * No bindings are generated here: the keyword link is wired by hand in the constructor and
     * setViewModel, so these report nothing pending and take no variables.
     */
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
