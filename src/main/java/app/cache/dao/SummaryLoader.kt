/*
 * Loads a nullable Summary for a nullable account string.
 */
package app.cache.dao

import app.cache.entity.Summary

interface SummaryLoader {

    fun load(account: String?) : Summary?
}
