package db

/**
 * AppDatabase's data-access object; the app reads and writes nothing through it yet.
 */
@androidx.room.Dao
interface Dao
