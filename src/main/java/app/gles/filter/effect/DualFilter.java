/*
 * CompositeFilter whose own program and both passes use one vertex and one fragment shader text,
 * each read from an asset at a decoded path.
 */
package app.gles.filter.effect;

import android.content.Context;

import app.gl.util.GlUtils;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class DualFilter extends CompositeFilter {
    public DualFilter(Context context) {
        super(context, GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 224)), GlUtils.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 89)));
    }
}
