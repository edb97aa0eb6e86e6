/*
 * Defines a Room database that exposes a RecordDao. getInstance builds it lazily as one shared
 * instance. MIGRATION_1_2 runs three SQL statements to move schema version 1 to 2.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.page.dao.RecordDao

abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun getScenesDao(): RecordDao

    companion object Companion {

        /**
         * getInstance checks this once outside the lock and once inside, so concurrent first
         * callers build only one database.
         */
        @JvmField
        var instance: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Room calls this when it opens a version-1 database, and the statements run in the
            // order listed.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 120))
                database.execSQL(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 250))
                database.execSQL(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 4))
            }
        }

        init {
            // Runs when the companion object is first loaded, and its return value is discarded.
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 74)
        }

        /**
         * Once the instance is built, later calls return it and ignore the context they pass.
         */
        fun getInstance(context: Context): ScenesBatteryDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                    context,
                    ScenesBatteryDatabase::class.java,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 103)
                )
                    .addMigrations(MIGRATION_1_2)
                    .build().also { instance = it }
        }
    }
}
