/*
 * Private function object whose invoke does nothing when called.
 */
package com.tz.gg.zz.utils

private object CheckAndroidVerNoOp1 : () -> Unit {
    override fun invoke() {

    }
}
