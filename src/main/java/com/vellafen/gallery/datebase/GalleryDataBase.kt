/*
 * Provides one Room database with a single table of recycled-item entities as a process-wide
 * singleton. The companion's getInstance function and instance property both read the same lazy
 * value, and its factory builds the database from the application context on first access. That
 * build allows queries on the main thread and recreates tables when the schema version changes.
 */
package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.crypto.text.TextDecoder
import app.base.di.AppComponentHolder
import app.cache.dao2.RecycledItemDao
import app.recycle.db.entity.RecycledItem as RecycledData

@Database(entities = [RecycledData::class], version = 1, exportSchema = true)
abstract class GalleryDataBase : RoomDatabase() {
    abstract fun getGalleryDao(): RecycledItemDao

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls build the database only
         * once.
         */
        val lazyInstance = lazy(DatabaseFactory)
        @JvmStatic fun getInstance(): GalleryDataBase = lazyInstance.value
        /**
         * Without this name, the property getter would compile to getInstance() and clash with the
         * function above on the JVM.
         */
        @get:JvmName("instance")
        val instance: GalleryDataBase get() = getInstance()

        init {
            TextDecoder.decode(byteArrayOf(), 145)
        }

        private object DatabaseFactory : () -> GalleryDataBase {
            override fun invoke(): GalleryDataBase {
                val builder = Room.databaseBuilder(
                        AppComponentHolder.baseAppComponent.application().applicationContext,
                        GalleryDataBase::class.java,
                        TextDecoder.decode(byteArrayOf(), 55)
                )
                        .allowMainThreadQueries()
                // When the stored version differs and no migration exists, Room drops and
                // recreates the tables, so stored rows are lost.
                builder.fallbackToDestructiveMigration()
                return builder.build()
            }
        }
    }
}
