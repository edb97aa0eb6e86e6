package oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The name under which inline calls reach RxJava's Schedulers: oOOoooOo_3 is Schedulers.io(). */
object oOo00Oo {
    @JvmField
    val oOOoooOo_3: Scheduler = Schedulers.io()
}
