package app.fenriza.fragment.listener

import android.content.Intent
import android.view.View
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder

object EarningsSnapshot : (View) -> Unit {
    override fun invoke(view: View) {
        val baseAppComponent = AppComponentHolder.baseAppComponent
        O000O00O.o0O0o0OO.oOo00Oo.oOo00Oo.oOo00Oo(baseAppComponent.context())
            .o00Oo(Intent(StringDecoder.decode(byteArrayOf(), 36)))
    }
}
