/*
 * Holds a LAYOUT_NONE constant of 0 and runs four string decoder calls once, when the class is
 * first initialized.
 */
package app.launch;

import app.crypto.xor.ByteStringDecoder;

public final class BindingInitializer {

    public static final int LAYOUT_NONE;

    static {
        LAYOUT_NONE = 0;
        StringPool.decoder.StringDecoder.decode(new byte[]{}, 72);
        StringPool.decoder.StringDecoder.decode(new byte[]{}, 213);
        StringPool.decoder.StringDecoder.decode(new byte[]{}, 150);
        ByteStringDecoder.decode(new byte[]{}, 211);
    }
}
