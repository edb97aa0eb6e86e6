/*
 * Loads five setting lists from HomeMenuDataSource, filters each with onlyEnabled, then fills each
 * remaining item's retries through resolveTypes, and bundles them with a day count into an
 * ItemListHolder. Filtering runs first, so removed items are never resolved, and both steps change
 * the Setting objects in place.
 */
package com.app.module.cleanup.data

import app.media.config.Setting
import com.app.module.cleanup.data.source.HomeMenuDataSource
import app.model2.ItemListHolder
import app.crash.DateUtils
import app.lifecycle2.AppProxy
import kotlinx.coroutines.rx3.await

class HomeRepository(
  val dataSource: HomeMenuDataSource,
) {

  suspend fun getHomeMenuData(): ItemListHolder {
    val primaryItemList = dataSource.loadPrimaryItems().onlyEnabled()
    val secondaryItemList = dataSource.loadSecondaryItems().onlyEnabled()
    val groupList = dataSource.loadGroups().onlyEnabled()
    val tertiaryItemList = dataSource.loadTertiaryItems().onlyEnabled()
    val items = dataSource.loadItems().onlyEnabled()

    primaryItemList.resolveTypes()
    secondaryItemList.resolveTypes()
    groupList.resolveTypes()
    tertiaryItemList.resolveTypes()
    items.resolveTypes()
    
    // Any failure while awaiting the stored timestamp or computing the gap is logged, and the
    // total falls back to 0.
    val days =
      try {
        val dayDiff =
          DateUtils.getDaysBetween(AppProxy.instance.storedTimestamp.await())
        
        dayDiff
      } catch (e: Exception) {
        e.printStackTrace()
        0
      }

    return ItemListHolder(
      primaryItems = primaryItemList,
      secondaryItems = secondaryItemList,
      groups = groupList,
      tertiaryItems = tertiaryItemList,
      items = items,
      total = days,
    )
  }
  
  fun <T : Setting> List<T>?.resolveTypes() {
    if (isNullOrEmpty()) return
    for (item in this) {
      item.retries = dataSource.getActionForType(item.type)
    }
  }

  // Drops items that need the in-app check while it is disabled; repeatable items
  // are enabled only once at least a day has passed since their last update.
  fun <T : Setting> List<T>?.onlyEnabled(): List<T>? {
    // Null stays null and an empty list is returned as is; otherwise a new list is built, but the
    // surviving elements are the same objects.
    if (isNullOrEmpty()) return this
    val mutable = toMutableList()
    val iterator = mutable.iterator()
    while (iterator.hasNext()) {
      val element = iterator.next()
      if (element.inAppCheck &&  AppProxy.instance.isCheckDisabled()) {
        iterator.remove()
        continue
      }

      if (element.repeatAllowed) {
        // Non-repeatable items keep whatever enabled value they already had.
        element.enabled = DateUtils.getDaysBetween(element.updateTime) >= 1
      } 
    }
    return mutable
  }
}
