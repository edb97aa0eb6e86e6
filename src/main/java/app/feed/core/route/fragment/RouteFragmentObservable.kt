package app.feed.core.route.fragment

import androidx.fragment.app.Fragment
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.o0O0o0OO_2
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oooO00Oo_2
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00Oo.o00Oo
import app.crypto.xor.StringDecoder

/**
 * An Observable that uses the router to create a fragment object.
 */
class RouteFragmentObservable(val path: String) : oooO00Oo_2<Fragment>() {
    override fun O000O00O(observer: o0O0o0OO_2<in Fragment>) {
        val e = RouteFragmentEmitter(observer)
        observer.onSubscribe(e)
        e.run()
    }
    
    inner class RouteFragmentEmitter(val observer: o0O0o0OO_2<in Fragment>) : o00Oo(), Runnable {
        override fun oOo00Oo() {
            // disposable not support.
        }
        
        override fun run() {
            val router = o00o00O0.oO0O000o.oOo00Oo.oOo00Oo.o00Oo.oOo00Oo.o00Oo()
            val fragment = router
                .oOo00Oo(path)
                .navigation() as? Fragment
            if (fragment == null) {
                if (!isDisposed)
                    observer.onError(NullPointerException(
                        StringDecoder.decode(byteArrayOf(), 45) + path + ")"
                    ))
                return
            }
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
