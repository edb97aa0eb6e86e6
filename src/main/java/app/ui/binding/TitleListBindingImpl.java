package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

/**
 * The binding of layout/audio_fragment on TitleListBinding: its views found by id (the layout has no edit, click
 * item or second subtitle view). DataBindingUtil reaches it through bind(View), as the layout names it.
 */
public class TitleListBindingImpl extends TitleListBinding {

    public TitleListBindingImpl(View root) {
        super(null, root, 0,
                (RecyclerView) root.findViewById(app.R.id.item_list),
                (LottieAnimationView) root.findViewById(app.R.id.lottie_view),
                (NewTitleBar) root.findViewById(app.R.id.title_bar),
                (TextView) root.findViewById(app.R.id.title_text),
                (TextView) root.findViewById(app.R.id.subtitle_text),
                null, null, null);
        setRootTag(root);
    }

    public static TitleListBindingImpl bind(View view) {
        return new TitleListBindingImpl(view);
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
