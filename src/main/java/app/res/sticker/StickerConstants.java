/*
 * Sets DEFAULT_MODE to 0 in a static block that also calls ByteStringDecoder.
 */
package app.res.sticker;

import app.crypto.xor.ByteStringDecoder;

public class StickerConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ByteStringDecoder.decode(new byte[]{}, 39);
    }
}
