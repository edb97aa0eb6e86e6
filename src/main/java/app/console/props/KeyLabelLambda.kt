/*
 * Casts the argument to Section and builds the text sectionName:sectionId. The three shared
 * instances differ only in caseIndex and all give the same text. Any other index throws
 * NullPointerException.
 */
package app.console.props

import app.ads.config.CachedConfig.Section

class KeyLabelLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (caseIndex) {
        0 -> {
            val s = it as Section
            s.sectionName + ":" + s.sectionId
        }
        1 -> {
            val s = it as Section
            s.sectionName + ":" + s.sectionId
        }
        2 -> {
            val s = it as Section
            "${s.sectionName}:${s.sectionId}"
        }
        else -> throw NullPointerException()
    }
    companion object {
        val FIRST_CASE = KeyLabelLambda(0)
        val SECOND_CASE = KeyLabelLambda(1)
        val THIRD_CASE = KeyLabelLambda(2)
    }
}
