package com.app.module.cleanup.data.source

import app.media.config.DefaultRecord
import app.media.config.ParcelRecord
import app.media.config.Setting

/**
 * Where the cleanup home's menus come from ([com.app.module.cleanup.data.HomeRepository]): the main and extra menu
 * items, the grouped lists, and the icon of each item type. The lists are typed as the home's [app.model2.ItemListHolder]
 * keeps them.
 */
interface HomeMenuDataSource {
    suspend fun loadPrimaryItems(): List<Setting>?
    suspend fun loadSecondaryItems(): List<DefaultRecord>?
    suspend fun loadGroups(): List<ParcelRecord>?
    suspend fun loadTertiaryItems(): List<DefaultRecord>?
    suspend fun loadItems(): List<Setting>?

    /** The icon of the items of [type]. */
    fun getActionForType(type: Int): Int
}
