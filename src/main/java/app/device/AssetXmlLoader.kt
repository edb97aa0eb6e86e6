/*
 * Reads a flat list of named text elements from an XML stream that a subclass supplies, and caches
 * them both as an ordered list and as a lookup by element name. Callers go through getEntries,
 * which runs loadEntries on first use. loadEntries builds a pull parser, moves to the root
 * element, hands it to parseEntries, then swaps the results in under a lock. FileAssetLoader
 * supplies the stream from an app asset.
 */
package app.device

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class AssetXmlLoader {

    data class TextElement(
        var name: String,
        var text: String,
    )

    /**
     * Name of the element that encloses the entries; parsing requires the first start tag to match
     * it and stops at its end tag.
     */
    abstract val rootTag: String

    @Throws(IOException::class)
    abstract fun openStream(): InputStream
    val context: Context get() = AppComponentHolder.baseAppComponent.appContext()


    @JvmField
    var entries: List<TextElement> = ArrayList()

    /**
     * Keyed by element name; when names repeat, the later element wins here, while entries keeps
     * both.
     */
    @JvmField
    var entriesByName: HashMap<String, TextElement> = HashMap(16)

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseEntries(parser: XmlPullParser): List<TextElement> {
        // Throws if the parser is not on the root's start tag, so loadEntries must advance to it
        // first.
        parser.require(XmlPullParser.START_TAG, null, this.rootTag)
        val list = ArrayList<TextElement>()
        var current: TextElement? = null
        while (true) {
            if (parser.next() == XmlPullParser.END_TAG && parser.name == this.rootTag) return list
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Elements nested inside an entry are skipped by counting depth, and their
                    // text is dropped; text after them can still replace the entry's text.
                    if (current != null) {
                        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
                        // skip the nested element, including its children
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> depth++
                                XmlPullParser.END_TAG -> depth--
                            }
                        }
                    } else {
                        current = TextElement(name = parser.name, text = "")
                    }
                }

                // Text outside an entry, such as whitespace between entries, is ignored; inside an
                // entry, each text event replaces the previous one.
                XmlPullParser.TEXT -> current?.let { it.text = parser.text ?: "" }
                XmlPullParser.END_TAG -> {
                    if (current != null) {
                        list.add(current)
                    }
                    current = null
                }
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        // Turns off a parser feature whose name is decoded at runtime.
        parser.setFeature(ByteStringDecoder.decode(byteArrayOf(), 71), false)
        // The reader uses a charset name decoded at runtime; both stream and reader are closed
        // whether parsing ends or throws.
        openStream().use { stream ->
            InputStreamReader(stream, ByteStringDecoder.decode(byteArrayOf(), 13)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) { /* seek root */
                }
                val parsed = parseEntries(parser)
                // The list and map are replaced together under this object's lock, so a reader
                // holding the same lock sees both from one load.
                synchronized(this) {
                    entries = parsed
                    entriesByName.clear()
                    parsed.forEach { entriesByName[it.name] = it }
                }
            }
        }
    }

    fun getEntries(): List<TextElement> {
        // Loading runs only while the list is empty, so a source with no entries, or one whose
        // load failed, is read again on every call.
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (e: Exception) {
                // Errors are logged with the root tag and swallowed, and the previous list is
                // returned.
                Logger.error(
                    e,
                    StringBuilderDecoder.finishMessage(
                        byteArrayOf(),
                        114,
                        StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), 224))
                            .append(this.rootTag)
                    )
                )
            }
        }
        return entries
    }

    /**
     * Returns an empty string for unknown names, so a missing entry looks the same as an empty
     * one.
     */
    fun getEntryText(name: String): String =
        entriesByName[name]?.text ?: ""

    companion object

    class FileAssetLoader(
        val assetPath: String,
        override val rootTag: String,
    ) : AssetXmlLoader() {
        /**
         * Opens the asset at assetPath through the application context; whoever calls openStream
         * must close it.
         */
        @Throws(IOException::class)
        override fun openStream(): InputStream = context.assets.open(assetPath)
    }
}
