/*
 * Writes through one shared Logger created once per process.
 */
package app.log

import app.base.util.Logger

object Log2 {

    val logger = Logger.create(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 34))

    fun log(tag: String, msg: String) {
        // The tag and message are joined by one space.
        logger.write("$tag $msg")
    }

}
