/*
 * Persists a Stamp model and a Revision state as Gson JSON in the shared MMKV store under decoded
 * keys. Reads fall back to fresh default objects when nothing usable is stored. Reset replaces the
 * model with a default one when the formatted date of its saved millis no longer matches the
 * formatted current date.
 */
package app.phrase.repository2

import android.util.Log
import app.anim.overlay.DateUtils
import app.cache.store4.MmkvCache
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.ByteStringDecoder
import app.core.content.document.layout.Revision
import app.core.content.document.layout.Stamp
import app.phrase.repository.PhraseController
import app.crypto.text.TextDecoder
import com.google.gson.Gson
import java.util.Date

class PhraseStore : PhraseController {

    override fun getModel(): Stamp {
        val stringValue = MmkvCache.instance.mmkv.decodeString(ByteStringDecoder.decode(byteArrayOf(), 111), "")
        // An empty or malformed stored string makes fromJson return null or throw. Both cases end
        // in a new Stamp(), so callers never receive null.
        return try {
            if (stringValue != null) Gson().fromJson(stringValue, Stamp::class.java) else null
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        } ?: Stamp()
    }

    override fun setModel(model: Stamp) {
        MmkvCache.instance.mmkv.encode(
            TextDecoder.decode(byteArrayOf(), 104), Gson().toJson(model)
        )
        // Also stores scale minus offset as a separate value, so a model with scale 10 and offset
        // 3 writes 7.
        MmkvCache.instance.mmkv.encode(TextDecoder.decode(byteArrayOf(), 111), model.scale - model.offset)
    }

    override fun getState(): Revision {
        val stringValue = MmkvCache.instance.mmkv.decodeString(ByteStringDecoder.decode(byteArrayOf(), 106), "")
        return try {
            if (stringValue != null) Gson().fromJson(stringValue, Revision::class.java) else null
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        } ?: Revision()
    }

    override fun setState(state: Revision) {
        MmkvCache.instance.mmkv.encode(
            TextDecoder.decode(byteArrayOf(), 250), Gson().toJson(state)
        )
    }

    override fun reset() {
        val model = getModel()
        val oldDay: String = DateUtils.formatDate(Date(model.millis), TextDecoder.decode(byteArrayOf(), 127))
        val today: String = DateUtils.formatDate(Date(), TextDecoder.decode(byteArrayOf(), 94))
        val tag = TextDecoder.decode(byteArrayOf(), 132)
        val builder = StringBuilder()
        BuilderFinisher.appendString(byteArrayOf(), 36, builder, oldDay)
        Log.i(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 224)).append(today).toString())
        // Whenever the two formatted strings differ, the model is overwritten with a default
        // Stamp, while the stored state is left untouched.
        if (oldDay != today) {
            Log.i(ByteStringDecoder.decode(byteArrayOf(), 161), ByteStringDecoder.decode(byteArrayOf(), 49))
            setModel(Stamp())
        }
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 219)
        }
    }
}
