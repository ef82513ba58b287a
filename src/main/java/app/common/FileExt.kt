/*
 * Copies a finished video into the shared camera folder. Before Android Q it uses a direct file
 * copy followed by a media scan; from Q onward it uses a MediaStore insert. On both paths the
 * source file is deleted only after a successful copy, and success is reported as a Boolean.
 */
package app.common

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files

// 构建保存视频到相册所需的 ContentValues
fun toVideoContentValues(file: File): ContentValues {
    // The Images.Media column names used here are the shared MediaColumns keys, so they apply
    // equally to a video row; RELATIVE_PATH exists only from Android Q and places the file in a
    // subfolder of DCIM.
    val values = ContentValues()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ObroTo")
    }
    val timeMillis = System.currentTimeMillis()

    values.put(MediaStore.Images.Media.TITLE, file.name)
    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
    values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
    // All three dates use the same timestamp: DATE_TAKEN in milliseconds, the other two in seconds.
    values.put(MediaStore.Images.Media.DATE_TAKEN, timeMillis)
    values.put(MediaStore.Images.Media.DATE_MODIFIED, timeMillis / 1000)
    values.put(MediaStore.Images.Media.DATE_ADDED, timeMillis / 1000)
    // Size is read from the source file when the values are built, so the file must already be
    // complete.
    values.put(MediaStore.Images.Media.SIZE, file.length())

    return values
}

fun saveVideoToGallery(videoFile: String) :Boolean{
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        saveVideoToAlbumLegacy(videoFile)
    } else {
        saveVideoViaMediaStore(videoFile)
    }
}

/**
 * java.nio Files.copy needs API 26; saveVideoToGallery calls this function only from Android Q.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun saveVideoViaMediaStore(
    videoFile: String
): Boolean {
    val contentResolver = Utils.getApp().contentResolver
    val file = File(videoFile)
    val insertFile = toVideoContentValues(file)

    val uri: Uri = insertFile.run {
        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val internal = MediaStore.Video.Media.INTERNAL_CONTENT_URI
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            external
        } else {
            internal
        }
    }
    // Setting IS_PENDING to 1 keeps the new row hidden from other apps until the bytes are written
    // and the flag is cleared below.
    insertFile.put(MediaStore.Video.Media.IS_PENDING, 1)
    val imageUri = Utils.getApp().contentResolver.insert(uri, insertFile) ?: return false
    var outputStream: OutputStream? = null
    try {
        outputStream = contentResolver.openOutputStream(imageUri)
        Files.copy(file.toPath(), outputStream)

        // Clearing the values first makes the update change only IS_PENDING and leaves the other
        // columns as inserted.
        insertFile.clear()
        insertFile.put(MediaStore.Video.Media.IS_PENDING, 0)
        Utils.getApp().contentResolver.update(
            imageUri,
            insertFile,
            null,
            null
        )

        // 删除临时的视频
        file.delete()
        return true
    } catch (e: Exception) {
        // On any copy failure, the inserted row is removed so no empty entry stays in the gallery,
        // and false is returned after the stream is closed.
        Utils.getApp().contentResolver.delete(imageUri, null, null)
    } finally {
        try {
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

fun saveVideoToAlbumLegacy(
    videoFile: String
):Boolean{

        // Before Android Q, writing to the public DCIM folder needs this runtime permission, so
        // the function gives up with false when the permission is missing.
        if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.e("FileExt", "save to album need storage permission")
            return false
        }

        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val file = File(videoFile)

        // The copy keeps the source file name inside a subfolder of DCIM; FileOutputStream
        // truncates an existing file of that name.
        val outFile = File(path, "ObroTo/${file.name}")
        FileUtils.createOrExistsFile(outFile)

        var inputStream: FileInputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            inputStream = FileInputStream(file)
            outputStream = BufferedOutputStream(FileOutputStream(outFile))
            val b = ByteArray(1024)
            var n = 0
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (inputStream.read(b).also {
                    n = it
                } > 0) {
                outputStream.write(b, 0, n)
            }
            outputStream.flush()

            file.delete()
            // The media scan makes the new file visible to gallery apps, because this path does
            // not go through MediaStore.
            FileUtils.notifySystemToScan(outFile)
            Log.d("FileExt", "saveVideoToAlbum: ${outFile.absoluteFile}")

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    return  false
}
