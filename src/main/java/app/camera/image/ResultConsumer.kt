package app.camera.image

import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

class ResultConsumer<T>(@JvmField val callback: (Boolean) -> Unit) : oOOooO0o<T> {
    override fun accept(t: T) {
        callback(t as Boolean)
    }
}
