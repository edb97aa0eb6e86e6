package app.console.proxy.device

import android.util.Xml
import app.base.di.AppComponentHolder
import org.xmlpull.v1.XmlPullParser

/** Named text entries that the debug console shows. */
interface EntrySource {
    /** The entries by name, or null when they can't be read. */
    val entries: Map<String, String>?

    fun getEntryText(key: String): CharSequence? = entries?.get(key)

    /** Entries of an XML file in the app's assets: each element named [tag] gives its `name` attribute and its text. */
    class AssetXmlLoader(private val fileName: String, private val tag: String) : EntrySource {
        override val entries: Map<String, String>? by lazy {
            try {
                AppComponentHolder.baseAppComponent.context().assets.open(fileName).use { input ->
                    val parser = Xml.newPullParser()
                    parser.setInput(input, null)
                    val found = LinkedHashMap<String, String>()
                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                        if (parser.eventType == XmlPullParser.START_TAG && parser.name == tag) {
                            val name = parser.getAttributeValue(null, "name") ?: continue
                            found[name] = parser.nextText()
                        }
                    }
                    found
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
