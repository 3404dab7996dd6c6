/*
 * Room database with two tables, notification rows and channel rows, both reached through the one
 * DAO. Callers get it from getDatabase, which builds a single shared instance on first use and
 * hands back that same instance afterwards.
 */
package com.peltatro.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peltatro.data.database.dao.AmNotificationsDao
import com.peltatro.data.database.entities.AmChannel
import com.peltatro.data.database.entities.AmNotifications

@Database(entities = [AmNotifications::class, AmChannel::class],version = 1)
abstract class NotificationsDb:RoomDatabase() {

    abstract fun notificationsDao(): AmNotificationsDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to the unlocked read in getDatabase on
         * other threads.
         */
        @Volatile
        private var INSTANCE: NotificationsDb? = null

        fun getDatabase(context: Context): NotificationsDb {
            val tempInstance = INSTANCE
            return tempInstance ?: synchronized(this){
                // Checking again inside the lock stops a thread that waited on it from building a
                // second database.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NotificationsDb::class.java,
                    "data_base_notifications"
                // the module reads and writes on the thread that creates it and calls it, which may be the UI thread
                ).allowMainThreadQueries().build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
