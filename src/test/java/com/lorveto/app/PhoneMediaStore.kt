package com.lorveto.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

/**
 * The phone's media store for the start command (AppShell), standing in for the device's own (Robolectric has none):
 * the provider of the `media` authority over an SQLite table of the gallery's files with MediaStore's columns.
 * `external/file` names every file, `external/images/media` the images, a trailing id one of them, and
 * `external/images/thumbnails` their thumbnails; queries run with the caller's projection, selection, order and limit,
 * and a row's content is its file.
 */
class PhoneMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, mime_type TEXT," +
            " media_type INTEGER, width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0, duration INTEGER," +
            " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)")
        execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER," +
            " width INTEGER, height INTEGER)")
    }

    override fun onCreate() = true

    /** The table [uri] names: the images' thumbnails (the phone has made none yet), or else the files. */
    private fun table(uri: Uri) = if (uri.pathSegments.getOrNull(2) == "thumbnails") "thumbnails" else "files"

    /** The rows [uri] names, narrowed by [selection], with its arguments; images only for an app allowed to read them (it owns none). */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String, Array<String>> {
        val id = uri.lastPathSegment?.toLongOrNull()
        return listOfNotNull(
            "media_type=1".takeIf { uri.pathSegments.getOrNull(1) == "images" && table(uri) == "files" },
            "media_type<>1".takeIf { table(uri) == "files" &&
                context!!.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED },
            "_id=?".takeIf { id != null },
            selection?.takeIf { it.isNotBlank() }?.let { "($it)" }).joinToString(" AND ").ifEmpty { "1" } to
            (listOfNotNull(id?.toString()) + args.orEmpty()).toTypedArray()
    }

    private fun select(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?,
                       limit: String?): Cursor = where(uri, selection, args).let { (clause, values) ->
        db.rawQuery("SELECT ${projection?.joinToString() ?: "*"} FROM ${table(uri)} WHERE $clause" +
            (order?.let { " ORDER BY $it" } ?: "") + (limit?.let { " LIMIT $it" } ?: ""), values)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        select(uri, projection, selection, args, order, null)

    override fun query(uri: Uri, projection: Array<String>?, query: Bundle?, signal: CancellationSignal?): Cursor {
        val q = query ?: Bundle.EMPTY
        val limit = q.getString("android:query-arg-sql-limit") // ContentResolver.QUERY_ARG_SQL_LIMIT, hidden
            ?: q.getInt(ContentResolver.QUERY_ARG_LIMIT, -1).takeIf { it >= 0 }
                ?.let { "$it OFFSET ${q.getInt(ContentResolver.QUERY_ARG_OFFSET)}" }
        return select(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toLongOrNull()?.takeIf { table(uri) == "files" }?.let {
        select(uri, arrayOf("mime_type"), null, null, null, null).use { c -> if (c.moveToFirst()) c.getString(0) else null }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        where(uri, selection, args).let { (clause, whereArgs) -> db.update(table(uri), values, clause, whereArgs) }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
        where(uri, selection, args).let { (clause, whereArgs) -> db.delete(table(uri), clause, whereArgs) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = uri.lastPathSegment?.toLongOrNull()?.let {
        select(uri, arrayOf("_data"), null, null, null, null).use { c -> if (c.moveToFirst()) c.getString(0) else null }
    }?.let { ParcelFileDescriptor.open(File(it), ParcelFileDescriptor.parseMode(mode)) } ?: throw FileNotFoundException("$uri")
}
