package db

import androidx.room.PrimaryKey

/**
 * AppDatabase's one table; it holds only its key.
 */
@androidx.room.Entity
data class Entity(@PrimaryKey(autoGenerate = true) val id: Long = 0)
