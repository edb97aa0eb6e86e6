/*
 * There is one PageStack, which get() returns, and every caller shares its one LinkedList of
 * nodes.
 */
package app.nav.page.stack

import java.util.LinkedList

/** The app's pages, last shown last. */
class PageStack private constructor() {
    class Node(val value: Any?)

    val stack = LinkedList<Node>()

    companion object {
        private val instance = PageStack()

        @JvmStatic
        fun get(): PageStack = instance
    }
}
