/*
 * Reports a Throwable received through RxJava on the view model's messenger, with its message
 * appended, then resets config to the defaults.
 */
package app.settings

import O000O00O.o0oO0Ooo.oOo00Oo
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T>(val viewModel: SettingsViewModel) : Consumer<T> {

    override fun accept(o: T) {
        val throwable = o as Throwable
        viewModel.messenger.error(oOo00Oo.o0OoOO(byteArrayOf(), 52) + throwable.message)
        viewModel.config.setValue(viewModel.createDefaultConfig())
    }
}
