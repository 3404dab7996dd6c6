package com.zalrerio.zalrerio.amwidgets.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.zalrerio.zalrerio.amwidgets.R

class StringContentProvider : ContentProvider() {
    private lateinit var sharedPreferences: SharedPreferences
    private var authorityBuild: String? = null
    private var authority =
        "${authorityBuild}com.zalrerio.zalrerio.amwidgets.stringcontentprovider"
    private var path = "strings"
    private var contentUri = Uri.parse("content://$authority/$path")


    private var uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(authority, "$path/*", STRINGS)
    }

    companion object {
        const val STRINGS = 1
    }

    override fun onCreate(): Boolean {
        // sharedPreferences is lateinit, so a query or insert arriving before this line would
        // throw. The file name comes from SharedPreferencesManager, so this provider reads the
        // same file that manager names.
        sharedPreferences = context!!.getSharedPreferences(SharedPreferencesManager.FILE_NAME, Context.MODE_PRIVATE)
        authorityBuild = context?.getString(R.string.authorityBuild)
        // The authority is rebuilt now that the resource prefix is available. It must match what
        // clients build: getUriProvider in BoardingPassAppWidget uses the same resource and
        // suffix.
        authority = "${authorityBuild}com.zalrerio.zalrerio.amwidgets.stringcontentprovider"
        contentUri = Uri.parse("content://$authority/$path")

        // The matcher is re-registered because the one built at field initialisation used the
        // earlier authority. "*" matches exactly one segment, so strings/KEY matches, while
        // strings alone or strings/a/b fall to NO_MATCH and throw.
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "$path/*", STRINGS)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return when (uriMatcher.match(uri)) {
            STRINGS -> {
                // Obtener la clave del URI
                val key = uri.lastPathSegment
                // A missing path segment or an absent preference makes query return null instead
                // of an empty cursor, so callers must check for null.
                key?.let {
                    // Recuperar el valor de SharedPreferences
                    val value = sharedPreferences.getString(it, null)
                    value?.let {
                        // For example, strings/BOARDING_PASS_DATA yields the single row
                        // ("BOARDING_PASS_DATA", <stored JSON>).
                        val cursor = MatrixCursor(arrayOf("key", "value"))
                        cursor.addRow(arrayOf(key, value))
                        cursor
                    }
                }
            }

            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return when (uriMatcher.match(uri)) {
            STRINGS -> {
                values?.let {
                    val key = it.getAsString("key")
                    val value = it.getAsString("value")

                    // Without a "key" entry nothing is written and null is returned. A null
                    // "value" is passed to putString, which SharedPreferences treats as removing
                    // the key.
                    key?.let {
                        // apply writes to disk asynchronously, but the in-memory value is visible
                        // to the next query at once.
                        sharedPreferences.edit().putString(it, value).apply()
                        Uri.withAppendedPath(contentUri, it)
                    }
                }
            }

            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }


}
