/*
 * Lets code in this package refer to app.crypto.xor.StringDecoder as StringDecoder without
 * importing it.
 */
package app.ads.loader2

typealias StringDecoder = app.crypto.xor.StringDecoder
