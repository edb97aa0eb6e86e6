package app.func

/** Hands back a result with the object it belongs to, e.g. a fragment and whether a request was granted. */
interface ResultCallback<A, B> {
    fun onResult(a: A, b: B)
}
