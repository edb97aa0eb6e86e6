package app.ads.loader2

import app.ads.loader2.AdLoadController
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for the Disposable result.
 * It stores the subscription handle in the handler's 'disposable' property.
 */
class ResultStoreConsumer<T>(
    val handler: AdLoadController
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        handler.disposable = value as Disposable
    }
}
