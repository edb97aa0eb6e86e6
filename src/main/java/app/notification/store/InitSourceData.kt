/*
 * Builds the app list shown for notification selection. On a background dispatcher it scans the
 * installed packages, skipping system apps and this app, and fills NotificationCache.listeners and
 * drawableCache. Back on the caller's dispatcher, a JSON map saved in MMKV (or, on first run, the
 * two default notificationKeys) decides which entries start deselected. Selected entries are
 * recorded in stringCache, and the list is sorted and posted to notifyAppList. Because listeners
 * is cleared first, calling this again replaces the list instead of appending to it.
 */
package app.notification.store

import android.content.pm.ApplicationInfo
import android.util.Log
import app.base.di.AppComponentHolder
import app.model.AppEntry
import app.lottie.ui.GsonHolder
import app.lottie.ui.Storage
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object InitSourceData {
    suspend fun initSourceData() {
        // Installed apps are scanned on a background dispatcher
        withContext(Dispatchers.Default) {
            NotificationCache.apply {
                listeners.clear()
                AppComponentHolder.baseAppComponent.apply {
                    // Entries are collected locally and added with one addAll after the scan, so
                    // listeners changes only once.
                    val apps = mutableListOf<AppEntry>()
                    context.packageManager.apply {
                        getInstalledPackages(0).forEach {
                            if (it == null) return@forEach
                            val applicationInfo = it.applicationInfo
                            // Skips packages without ApplicationInfo and this app's own package.
                            if (applicationInfo == null || it.packageName == context.packageName) return@forEach
                            // Any package whose flags include FLAG_SYSTEM is left out.
                            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) return@forEach
                            val name: String = applicationInfo.loadLabel(this).toString()
                            val packageName = applicationInfo.packageName
                            val icon = applicationInfo.loadIcon(this)
                            val app = AppEntry(packageName, name, icon)
                            apps.add(app)
                            val tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 146)
                            val builder = StringBuilder()
                            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOoo000O(byteArrayOf(), 49, builder, name)
                            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0OOo0Oo(byteArrayOf(), 150, builder, packageName)
                            Log.i(
                                tag,
                                builder.append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 193))
                                    .append(icon).toString()
                            )
                            // Icons are kept by package name, so a later scan overwrites the same
                            // key.
                            drawableCache[packageName] = icon
                        }
                    }
                    listeners.addAll(apps)
                }
            }
        }
        NotificationCache.apply {
            //mmkv
            val json = Storage.mmkv.decodeString(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 239)
            )
            if (json != null) {
                val type = object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type
                // A saved value that cannot be parsed leaves the selections untouched
                val saved = try {
                    // fromJson can return null (for example when the saved text is "null"), and
                    // the let below then skips as well.
                    GsonHolder.gson.fromJson<HashMap<String, String>>(json, type)
                } catch (e: Exception) {
                    null
                }
                saved?.let {
                    labelCache = it
                    listeners.forEach { item ->
                        val packageName = item.packageName
                        val defaultLabel = it[packageName]
                        // A missing or empty saved value means the package stays as it is; only
                        // entries still selected go into stringCache.
                        if (defaultLabel.isNullOrEmpty()) {
                            if (item.selected) stringCache[packageName] = packageName
                        } else {
                            item.selected = false
                        }
                    }
                }
            } else {
                // Nothing saved yet: the two default keys start deselected
                listeners.forEach {
                    val packageName = it.packageName
                    when (packageName) {
                        // On first run only these two keys are deselected and written into
                        // labelCache, which mirrors a saved map.
                        notificationKeys[0], notificationKeys[1] -> {
                            it.selected = false
                            labelCache[packageName] = packageName
                        }

                        else -> {
                            if (it.selected) stringCache[packageName] = packageName
                        }
                    }
                }
            }
            // Booleans compare false before true, so deselected entries come first and package
            // names break ties; (true, "a") and (false, "z") sort as "z" then "a".
            listeners.sortWith(
                compareBy(
                    AppEntry::selected,
                    AppEntry::packageName
                )
            )
            // postValue lets this run off the main thread; it posts the same list object.
            notifyAppList.postValue(listeners)
        }
    }
}
