/*
 * Room entity for the am_notifications table: a notification number with its status text, keyed by
 * an id that Room generates when it is left null.
 */
package com.peltatro.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "am_notifications")
data class AmNotifications(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "id_notification") val idNotification: Int,
    @ColumnInfo(name = "status_notification") val statusNotification: String
)
