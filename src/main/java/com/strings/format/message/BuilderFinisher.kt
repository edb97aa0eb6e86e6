/*
 * Each builder-shaped call turns a byte array and key into text through StringDecoder and writes
 * that text into the caller's StringBuilder, ahead of an optional value. start makes the builder,
 * the append family grows it, and the finish family returns the final String. Many names share one
 * body: every append variant runs append, while the finish variants run either the three-argument
 * finish or finishWithEncodedAndTail. resolve uses the same text as the name of a no-argument
 * method, which it looks up by reflection.
 */
package com.strings.format.message

import android.view.View
import app.crypto.xor.StringDecoder
import java.nio.charset.Charset

/**
 * A hidden-string decoder name in its builder shapes: each call hands the bytes on to [StringDecoder] (which does not
 * decode) and puts the result into the builder the caller gives, before or after the caller's value.
 */
object BuilderFinisher {
    /**
     * This is the one place where bytes and key become text, so any change to how the text is
     * produced goes here.
     */
    private fun text(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic fun start(key: Int): StringBuilder = StringBuilder()
    /**
     * Starts a builder that already holds prefix, so later appends follow it: start("id=") and
     * then append with text T and value 5 give "id=T5".
     */
    @JvmStatic fun start(prefix: String): StringBuilder = StringBuilder(prefix)

    /**
     * Puts the decoded text first, then the value. StringBuilder.append(Any?) writes null as
     * "null", so text T with a null value gives "Tnull". The builder is returned so that calls can
     * chain.
     */
    @JvmStatic fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(text(bytes, key)).append(value)
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    @JvmStatic fun appendDecodedValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    @JvmStatic fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    @JvmStatic fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    @JvmStatic fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    /**
     * The Int is boxed and written in decimal, so 42 is appended as "42".
     */
    @JvmStatic fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) = append(bytes, key, builder, value)
    @JvmStatic fun appendKeyAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)
    @JvmStatic fun appendLabelAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = append(bytes, key, builder, value)

    /**
     * Ends a build with the decoded text as its last piece and returns the builder's whole
     * content. The builder keeps everything appended, so reusing it extends the earlier text.
     */
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(text(bytes, key)).toString()
    @JvmStatic fun finish(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = finishWithEncodedAndTail(bytes, key, builder, value)
    @JvmStatic fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    @JvmStatic fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    /** The two texts one after the other. */
    @JvmStatic fun concat(first: String, second: String): String = first + second
    @JvmStatic fun finishDecodedValue(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    @JvmStatic fun finishWithEncoded(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    @JvmStatic fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    @JvmStatic fun complete(bytes: ByteArray, key: Int, builder: StringBuilder) = finish(bytes, key, builder)
    /**
     * Does append and toString in one step, text before tail: with builder "a", text T and tail 1,
     * the result is "aT1".
     */
    @JvmStatic fun finishWithEncodedAndTail(bytes: ByteArray, key: Int, builder: StringBuilder, tail: Any?): String =
        builder.append(text(bytes, key)).append(tail).toString()
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = finishWithEncodedAndTail(bytes, key, builder, value)
    @JvmStatic fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = finishWithEncodedAndTail(bytes, key, builder, value)
    /**
     * Needs no bytes: it appends the value, then the single char tail, so with "(" already in the
     * builder, value 3 and ')' give "(3)".
     */
    @JvmStatic fun finishWith(builder: StringBuilder, value: Any?, tail: Char): String = builder.append(value).append(tail).toString()

    /** Reads the property whose getter name is hidden from [target]; null when the target has no such getter. */
    @JvmStatic fun resolve(bytes: ByteArray, key: Int, target: View): Any? =
        target.javaClass.methods.firstOrNull { it.name == text(bytes, key) && it.parameterTypes.isEmpty() }?.invoke(target)
}
