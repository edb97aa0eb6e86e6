/*
 * Declares a factory that builds a Fragment and may throw a runtime exception.
 */
package app.model.fragment

import androidx.fragment.app.Fragment

interface FragmentProvider {
    @Throws(RuntimeException::class)
    fun createFragment(): Fragment
}
