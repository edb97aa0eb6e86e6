/*
 * Runtime exception with a settable detail message that getLocalizedMessage returns after a
 * generated prefix.
 */
package com.mc.cpyr.guide.config

/*
自定义编译异常 继承 RuntimeException 类
*/
class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID = 6208777692136933357L

    override fun getLocalizedMessage(): String = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 149) + mDetailMessage
}
