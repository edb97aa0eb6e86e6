package app.strings.concat.helper;

import app.crypto.xor.StringDecoder;

/** String building beside the hidden strings: the decoded part comes from the one decoder stand-in. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The values one after the other. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    /** The builder's text with the decoded string after it. */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(bytes, key)).toString();
    }

    /** The text with the decoded string after it, built in the given builder. */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return appendDecoded(bytes, key, builder.append(text));
    }

    /** The decoded string with the text after it, built in the given builder. */
    public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return builder.append(StringDecoder.decode(bytes, key)).append(text).toString();
    }

    /** As {@link #concatDecoded}, under the name the log lines call it by. */
    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return concatDecoded(bytes, key, builder, text);
    }
}
