/*
 * Declares the Room queries over both tables: notification rows by generated id, and channel rows
 * by generated id or by their channel identifier string. Inserts use REPLACE, so writing a row
 * whose primary key already exists overwrites that row instead of failing.
 */
package com.peltatro.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltatro.data.database.entities.AmChannel
import com.peltatro.data.database.entities.AmNotifications

@Dao
interface AmNotificationsDao {
    @Query("SELECT * FROM am_notifications")
    fun getAll(): List<AmNotifications>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM am_notifications WHERE id = :id")
    fun getById(id: Int): AmNotifications?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertById(amNotifications: AmNotifications)

    /**
     * A row whose id is null gets a newly generated key; a row whose id already exists replaces
     * the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(amNotifications: List<AmNotifications>)

    /**
     * Matches by primary key; a row with no stored match changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(amNotifications: AmNotifications)

    @Delete
    fun delete(amNotifications: AmNotifications)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannel(channel: AmChannel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateChannel(channel: AmChannel)

    /**
     * Returns the channel with the largest generated id, or null when the table is empty.
     */
    @Query("SELECT * FROM notifications_channel WHERE id = (SELECT MAX(id) FROM notifications_channel)")
    fun getChannelByOrder(): AmChannel?

    @Query("SELECT * FROM notifications_channel WHERE id_channel LIKE :idChannel LIMIT 1")
    fun getIdChannel(idChannel: String): AmChannel?

    @Query("SELECT * FROM notifications_channel")
    fun getAllChannel(): List<AmChannel>
}
