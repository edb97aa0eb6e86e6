package feed.draw.live;

import android.content.Context;
import android.view.View;

/** A view of the draw feed that fades out; when its fade animation ends (FadeEndListener) it is hidden. */
public class FadingView extends View {
    public FadingView(Context context) {
        super(context);
    }

    public static void handleFadeEnd(FadingView view) {
        view.setVisibility(View.GONE);
    }
}
