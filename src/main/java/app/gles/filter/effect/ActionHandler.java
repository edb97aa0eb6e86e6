package app.gles.filter.effect;

import android.content.Context;

/** {@link ZoomView}'s first stage: the two-texture (lookup and curve) colour filter, under the name ZoomView uses. */
public class ActionHandler extends MultiTextureFilter {
    public ActionHandler(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
