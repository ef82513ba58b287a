/*
 * Adapts the picture library's bridge loader to MediaStore. Folder, cover, page and app-dir
 * queries go to a wrapped LocalMediaPageLoader, and results pass through to the caller's listener.
 * loadLocalMedia runs its own query instead. It first stores the requested ids in a field, and
 * getSelection and getSelectionArgs then read that field, so the field must be set before the
 * query builds its WHERE clause. parseLocalMedia turns each row of that query into a LocalMedia,
 * reading only the columns listed in COLUMNS.
 */
package repository

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryAlbumListener
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.thread.PictureThreadUtils

/**
 * The album's MediaStore loader: folders and pages come from the picture library's page loader,
 * and loadLocalMedia reads the recent picks back by their MediaStore ids. Every media it hands on
 * has num -1, the album's mark for "faces not counted yet".
 */
class LocalMediaLoader(context: Context, config: SelectorConfig) : IBridgeMediaLoader(context, config) {

    /**
     * Does the real MediaStore querying; this class only post-processes its results.
     */
    private val pageLoader = LocalMediaPageLoader(context, config)
    /**
     * Ids of the latest loadLocalMedia call; they set both the placeholder count in getSelection
     * and the leading selection args.
     */
    private var ids: List<String> = emptyList()

    override fun getAlbumFirstCover(bucketId: Long): String? = pageLoader.getAlbumFirstCover(bucketId)

    override fun loadAllAlbum(query: OnQueryAllAlbumListener<LocalMediaFolder>) {
        // A folder's data list may be null, hence the safe call before stamping its media.
        pageLoader.loadAllAlbum { folders ->
            folders.forEach { folder -> folder.data?.forEach { it.num = -1 } }
            query.onComplete(folders)
        }
    }

    override fun loadPageMediaData(bucketId: Long, page: Int, pageSize: Int, query: OnQueryDataResultListener<LocalMedia>) {
        // Wraps the caller's listener so each page is stamped before the caller sees it; isHasMore
        // passes through unchanged.
        pageLoader.loadPageMediaData(bucketId, page, pageSize, object : OnQueryDataResultListener<LocalMedia>() {
            override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                result.forEach { it.num = -1 }
                query.onComplete(result, isHasMore)
            }
        })
    }

    /**
     * Passed straight through, without the num stamping the other two queries apply.
     */
    override fun loadOnlyInAppDirAllMedia(query: OnQueryAlbumListener<LocalMediaFolder>) {
        pageLoader.loadOnlyInAppDirAllMedia(query)
    }

    /**
     * Queries the images with the given ids off the main thread and hands them on in the ids'
     * order; ids that MediaStore no longer holds are left out.
     */
    fun loadLocalMedia(ids: Set<String>, query: OnQueryDataResultListener<LocalMedia>) {
        // Fixes the Set's iteration order once, so the query args and the final reordering use the
        // same sequence.
        val order = ids.toList()
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<ArrayList<LocalMedia>>() {
            override fun doInBackground(): ArrayList<LocalMedia> {
                val found = HashMap<String, LocalMedia>()
                // With no ids, no query runs and an empty list is returned; the ids field keeps
                // its previous value.
                if (order.isNotEmpty()) {
                    // Must come before the query call, which reads selection and selectionArgs
                    // through the overridden getters.
                    this@LocalMediaLoader.ids = order
                    context.contentResolver.query(
                        MediaStore.Files.getContentUri("external"), COLUMNS, selection, selectionArgs, sortOrder
                    )?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val media = parseLocalMedia(cursor, false)
                            // Keyed by the id's string form, so the requested ids can look rows up
                            // below.
                            found[media.id.toString()] = media
                        }
                    }
                }
                // Rebuilds the caller's order whatever the cursor order was. For ids ["9","3"]
                // where only 3 is still an image, the result is [media 3].
                return ArrayList(order.mapNotNull { found[it] })
            }

            override fun onSuccess(result: ArrayList<LocalMedia>) {
                // The whole set comes in one pass, so isHasMore is always false.
                PictureThreadUtils.cancel(this)
                query.onComplete(result, false)
            }
        })
    }

    /**
     * For ids ["12","7"] this gives "_id IN (?,?) AND media_type=?", so only image rows among
     * those ids match.
     */
    override fun getSelection(): String =
        "${MediaStore.Files.FileColumns._ID} IN (${ids.joinToString(",") { "?" }}) AND " +
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?"

    /**
     * Args line up with the placeholders: each id in order, then the image media-type constant for
     * the last ?.
     */
    override fun getSelectionArgs(): Array<String> =
        (ids + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()).toTypedArray()

    /**
     * Only affects cursor order; loadLocalMedia re-sorts by the requested ids anyway.
     */
    override fun getSortOrder(): String = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

    override fun parseLocalMedia(cursor: Cursor, isUsePool: Boolean): LocalMedia {
        val media = LocalMedia.create()
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
        media.id = id
        // path is a content URI built from the row id under the images collection; realPath keeps
        // the DATA column's file path.
        media.path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()
        media.realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        media.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
        media.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH))
        media.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT))
        media.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
        media.fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
        media.parentFolderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
        media.bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
        media.dateAddedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED))
        media.chooseModel = config.chooseMode
        media.num = -1
        return media
    }

    private companion object {
        /**
         * The projection must hold every column parseLocalMedia reads, since getColumnIndexOrThrow
         * throws for a missing one.
         */
        val COLUMNS = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.DATE_ADDED
        )
    }
}
