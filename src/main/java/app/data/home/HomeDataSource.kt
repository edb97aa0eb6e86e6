package app.data.home

import app.media.config.DefaultRecord
import app.media.config.ParcelRecord
import app.media.config.Setting

/** Where the cleanup home's tool items and saved choices come from (HomeDataImpl keeps them in the key-value store). */
interface HomeDataSource {
    suspend fun loadToolItems(): List<Setting>
    suspend fun loadSettings(): List<Setting>?
    suspend fun saveItems(items: List<Setting>): Boolean
    suspend fun loadItems(): List<ParcelRecord>
    suspend fun loadSavedItems(): List<DefaultRecord>
    suspend fun loadDefaultToolItems(): List<DefaultRecord>
    suspend fun saveItemsLogged(items: List<Setting>): Boolean
    fun iconRes(id: Int): Int
}
