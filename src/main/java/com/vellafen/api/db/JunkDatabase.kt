package com.vellafen.api.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import app.cache.dao.DetailRepository
import app.cache.entity.Detail

/** The junk-rule store: one [Detail] row per cache folder of an app (its package in `code`, its encoded path in `status`). */
@Database(entities = [Detail::class], version = 1, exportSchema = false)
abstract class JunkDatabase : RoomDatabase() {
    abstract fun detailRepository(): DetailRepository

    companion object {
        private val db by lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.appContext(), JunkDatabase::class.java, "junk_rules.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = db
    }
}
