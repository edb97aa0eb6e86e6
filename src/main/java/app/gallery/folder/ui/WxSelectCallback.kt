/*
 * For each string it receives, builds a three-entry map holding that string, the stored index as
 * text, and a fixed value. It then passes the same index and the map to WXManager.share2.
 */
package app.gallery.folder.ui

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap

class WxSelectCallback(private val index: Int, private val manager: WXManager) : Consumer<String> {
    override fun accept(obj: String) {
        val msgExt = HashMap<String, String>()
        msgExt.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 58), obj)
        msgExt.put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 147), index.toString())
        msgExt.put(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 99),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 217)
        )
        manager.share2(index, msgExt)
    }
}
