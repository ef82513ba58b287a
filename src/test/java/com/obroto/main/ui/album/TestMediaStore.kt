/*
 * Stands in for the device's MediaStore: a ContentProvider that `install()` registers under
 * `MediaStore.AUTHORITY`, backed by one in-memory SQLite table. `addImage` writes a real JPEG and
 * inserts its row. It also registers the file with the shadow content resolver, so reading the
 * item's URI returns the file's bytes. Every query, except one for thumbnails, reads that same
 * table whatever the URI's path, and the older query form is forwarded to the Bundle form. Deletes
 * and updates change nothing and report 0 rows.
 */
package com.obroto.main.ui.album

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's MediaStore for tests: one SQLite table of files answering the album's queries. */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so each provider, and so each `install()`,
        // starts with no rows.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, width INTEGER, " +
                "height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT, _display_name TEXT, " +
                "bucket_id INTEGER, date_added INTEGER, date_modified INTEGER, orientation INTEGER, media_type INTEGER)"
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        // No thumbnails are kept: a grid that asks for one reads the picture itself.
        if (uri.toString().startsWith(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI.toString())) return MatrixCursor(projection ?: arrayOf())
        // A URI ending in a number picks that row and ignores any selection. For example,
        // ".../images/media/3" gives 3, while ".../images/media" gives null, so the selection and
        // its arguments are used.
        val id = uri.lastPathSegment?.toLongOrNull()
        val selection = args?.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION)
        return db.query(
            "files", projection,
            if (id != null) "_id=$id" else selection,
            if (id != null) null else args?.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            null, null,
            args?.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
            args?.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT)
        )
    }

    /**
     * This form carries no limit, so queries made through it are not limited.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    /**
     * Always returns an images URI for the new row, whatever URI was given.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, values))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /**
         * Creates a new provider each time, so earlier rows do not carry over.
         */
        fun install(): TestMediaStore =
            Robolectric.buildContentProvider(TestMediaStore::class.java)
                .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
    }

    /** Writes a small picture into [dir] and records it in [folder]; [size] replaces the recorded size. */
    fun addImage(dir: File, name: String, folder: String, mimeType: String = "image/jpeg", size: Long? = null): Long {
        val file = File(dir, name)
        // Noise keeps the file above the 1 KB under which the picture library skips a file.
        val random = java.util.Random(name.hashCode().toLong())
        // Seeded by the name's hash, so the same name gives the same pixels; alpha is forced to
        // 0xFF so every pixel is opaque.
        val picture = Bitmap.createBitmap(IntArray(120 * 90) { random.nextInt() or (0xFF shl 24) }, 120, 90, Bitmap.Config.ARGB_8888)
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val values = ContentValues().apply {
            put("_data", file.absolutePath); put("mime_type", mimeType); put("width", 120); put("height", 90)
            // `size` replaces only the recorded size; the file on disk keeps its real length.
            put("duration", 0); put("_size", size ?: file.length()); put("bucket_display_name", folder)
            // The folder id is derived from the folder name, so images given the same folder name
            // share one id.
            put("_display_name", name); put("bucket_id", folder.hashCode().toLong()); put("date_added", 1)
            put("date_modified", System.currentTimeMillis() / 1000); put("orientation", 0)
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        }
        val id = db.insert("files", null, values)
        // Read back through the content resolver, as the album reads a picked photo.
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        ) { file.inputStream() }
        // The row id is also the last path segment of the item's content URI registered above.
        return id
    }
}
