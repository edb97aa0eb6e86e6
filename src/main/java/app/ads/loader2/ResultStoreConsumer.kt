package app.ads.loader2

import app.ads.loader2.AdLoadController
import io.reactivex.rxjava3.disposables.Disposable as o00Oo
import io.reactivex.rxjava3.functions.Consumer as oOOooO0o

/**
 * Consumer for the Disposable result.
 * It stores the subscription handle in the handler's 'disposable' property.
 */
class ResultStoreConsumer<T>(
    val handler: AdLoadController
) : oOOooO0o<Any?> {

    override fun accept(value: Any?) {
        handler.disposable = value as o00Oo
    }
}
