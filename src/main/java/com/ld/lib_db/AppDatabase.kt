/*
 * Room database with one entity table at schema version 1, read and written through dao().
 */
package com.ld.lib_db

import androidx.room.Database
import androidx.room.RoomDatabase
import db.Dao
import db.Entity

@Database(entities = [Entity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): Dao
}
