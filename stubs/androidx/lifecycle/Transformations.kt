// Stand-in for the `map` extension of androidx lifecycle-livedata-ktx 2.3.1, which is not served: hands on to the
// served lifecycle-livedata's Transformations.map.
package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
