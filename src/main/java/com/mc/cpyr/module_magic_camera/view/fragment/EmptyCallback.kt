/*
 * Holds a no-argument lambda of type () -> Unit whose body does nothing.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

val EmptyCallback= {
}
