/*
 * Keeps a single Room database that is built lazily and seeded from a bundled asset when it is
 * first created; callers reach the DAO through databaseLazy.value.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import app.database.dao.impl.DataSource2

abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): DataSource2

    companion object {
        @JvmField
        val databaseLazy = lazy {
            val context = AppComponentHolder.baseAppComponent.context
            Room.databaseBuilder(
                context.applicationContext,
                PhraseDatabase::class.java,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 205)
            )
                .createFromAsset(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 208))
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        init {
            // decoded value is not used
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 3)
        }
    }
}
