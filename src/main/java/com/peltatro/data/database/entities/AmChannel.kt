/*
 * Room entity for one row of the notifications_channel table, also mapped by Gson through the
 * SerializedName keys; id stays null until Room generates it on insert.
 */
package com.peltatro.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "notifications_channel")
data class AmChannel(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "id_channel") @SerializedName("idChannel") var idChannel: String,
    @ColumnInfo(name = "name_channel") @SerializedName("nameChannel") var nameChannel: String,
    @ColumnInfo(name = "description_channel") @SerializedName("descriptionChannel") var descriptionChannel: String,
)
