/*
 * Declares two shapes of call: listings that take a path and a depth and return strings, and
 * lookups by owner and selector that return a Record.
 */
package app.database.dao.impl

import app.database.model.Record

interface DataSource2 {

    fun listEntries(path: String, depth: Int): List<String>
    fun createRecord(owner: String, selector: String): Record

    fun getRecord(owner: String, selector: String): Record
    fun listValues(path: String, depth: Int): List<String>
    fun listItems(path: String, depth: Int): List<String>

    fun getDefaultRecord(): Record

    fun findKeys(path: String, depth: Int): List<String>
    fun loadRecord(owner: String, selector: String): Record
    fun updateRecord(owner: String, selector: String): Record
}
