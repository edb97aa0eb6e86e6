package app.settings

import O000O00O.o0oO0Ooo.oOo00Oo
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

class ErrorConsumer<T>(val viewModel: SettingsViewModel) : oOOooO0o<T> {

    override fun accept(o: T) {
        val throwable = o as Throwable
        viewModel.messenger.error(oOo00Oo.o0OoOO(byteArrayOf(), 52) + throwable.message)
        viewModel.config.oOO0oo0(viewModel.createDefaultConfig())
    }
}
