/*
 * Resolves file paths for the app: fixed storage roots under external storage, conversion of
 * picker and content Uris into filesystem paths, timestamped file names, and registration of saved
 * images with the media store. getNewPath dispatches on the Uri's provider authority or scheme,
 * and it hands every database lookup to getDataColumn, which reads only the _data column.
 * getMyFormatPath builds on getNewPath to keep the original file's extension. The storage roots
 * live in the companion object and are computed once, when it is first used. Lookup failures end
 * as null or a fallback string rather than an exception.
 */
package com.bellelin.arch.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.bellelin.arch.BaseApp

import java.io.File

/** The app's label, used as the folder name under DCIM. */
fun Context.getAppName(): String? = applicationInfo.loadLabel(packageManager).toString()

/**
 * @description:文件工具
 */
class MyFileUtils {

    companion object {

        /**
         * This is the shared prefix for the roots below. Both public roots are var, so callers can
         * repoint them, and later getRootFolder calls follow the new STORAGE_ROOT.
         */
        private val EXTERNAL_STORAGE_ROOT = Environment.getExternalStorageDirectory().absolutePath
        //拍照保存跟路径
        var STORAGE_ROOT = EXTERNAL_STORAGE_ROOT + "/DCIM/" + BaseApp.mContext.getAppName()
        //下载保存跟路径
        var STORAGE_ROOT_APK = EXTERNAL_STORAGE_ROOT + "/Download"

        fun getApkRootFolder(): String? {
            // Returns the external storage root itself with a trailing slash, not
            // STORAGE_ROOT_APK.
            return EXTERNAL_STORAGE_ROOT + "/"
        }

        /**
         * 获取根文件夹
         *
         * @return
         */
        fun getRootFolder(): String? {
            // The folder is created on demand, but the result of mkdirs is not checked, so the
            // returned path may still not exist.
            val file = File(STORAGE_ROOT)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The trailing separator lets callers append a file name directly.
            return STORAGE_ROOT + File.separator
        }

        /**
         * 生成以当前时间戳命名的文件名，优先沿用原文件的后缀
         *
         * @return
         */
        fun getMyFormatPath(context: Context, uri: Uri, suffix: String): String {
            // Only the extension of the resolved path is kept; the name itself is always the
            // current time in milliseconds.
            var path = getNewPath(context, uri)
            // A path that failed to resolve may arrive as null, as empty or as the literal text
            // "null", and all three fall back to the caller's suffix.
            return if (path.isNullOrEmpty() || path == "null") {
                loge(path.toString(), "LogUtil")
                "${System.currentTimeMillis()}$suffix"
            } else {
                loge(path, "LogUtil")
                // Example: /sdcard/DCIM/a.b.png has its last dot before png, so path becomes .png
                // and the result is the current millis followed by .png; a path with no dot uses
                // suffix instead.
                var position = path.lastIndexOf(".")
                if (position != -1) {
                    path = path.substring(position)
                } else {
                    path = suffix
                }
                System.currentTimeMillis().toString() + path
            }

        }

        /**
         * 根据不同返回类型获取文件真实的Uri路径
         *
         * @param context 上下文对象
         * @param uri     资源文件
         * @return 真实路径
         */
        fun getNewPath(context: Context, uri: Uri): String? {

            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) { // ExternalStorageProvider
                // Document ids here have the form volume:relativePath; for example
                // primary:DCIM/x.jpg splits into primary and DCIM/x.jpg, giving the external
                // storage directory plus /DCIM/x.jpg.
                if (isExternalStorageDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(":").toTypedArray()
                    val type = split[0]
                    // The volume name is matched case-insensitively, and any volume other than
                    // primary gives null.
                    return if ("primary".equals(type, ignoreCase = true)) {
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    } else {
                        // TODO handle non-primary volumes
                        null
                    }
                } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // The downloads document id is read as a numeric row id, and a non-numeric id
                    // makes the method return null before any query runs.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) { // MediaProvider
                    // Media ids have the form type:rowId; for example image:42 selects the images
                    // table and queries _id=? with 42.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(":").toTypedArray()
                    val fileType = split[0]
                    // Types other than image, video and audio leave contentUri null, and
                    // getDataColumn then returns null because the resulting failure inside its try
                    // block is caught.
                    var contentUri: Uri? = null
                    if ("image" == fileType) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == fileType) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == fileType) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) { // MediaStore (and general)
                // Content Uris that are not documents are queried directly for their _data column.
                return getDataColumn(
                    context,
                    uri,
                    null,
                    null
                )
            } else if ("file".equals(uri.scheme, ignoreCase = true)) { // File
                // A file Uri already carries the path.
                return uri.path
            }
            // Document Uris from any other authority also end here with null.
            return null
        }

        /**
         * Get the value of the "_data" column in the media the database
         *
         * @param context       上下文对象
         * @param uri           资源文件
         * @param selection     过滤条件
         * @param selectionArgs 过滤条件参数
         * @return 路径
         */
        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // The cursor is declared outside the try so that finally can close it on every path,
            // including after an exception.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(
                column
            )
            // Any exception from the query or the column lookup, including a missing _data column,
            // is swallowed and yields null.
            try {
                // No sort order is given, so when several rows match, the first row the provider
                // returns wins.
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            // Reached when the cursor is null or empty, or after an exception.
            return null
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is ExternalStorageProvider.
         */
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is DownloadsProvider.
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority

        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is MediaProvider.
         */
        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Get the value of the _data column for this Uri, or the Uri's path
         * when it cannot be queried.
         *
         * @param context    The context.
         * @param contentURI The Uri to query.
         * @return The value of the _data column, which is typically a file path.
         */
        fun getRealPathFromURI(context: Context, contentURI: Uri): String {
            // A query that throws is logged and then treated like a null cursor.
            val cursor: Cursor? = try {
                context.contentResolver.query(contentURI, null, null, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return if (cursor == null) {
                // Without a cursor the Uri's own path is returned, and a Uri with no path gives
                // the text "null" from toString.
                contentURI.path.toString()
            } else {
                // An empty cursor, or one without the data column, gives "".
                val hasRow = cursor.moveToFirst()
                val filePathColumn = MediaStore.Images.ImageColumns.DATA
                val columnIndex = cursor.getColumnIndex(filePathColumn)
                val path = if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else ""
                // The cursor is closed only after the value has been read.
                cursor.close()
                path
            }
        }

        /**
         * 构建写入媒体库的图片信息
         */
        private fun getImageContentValues(file: File, time: Long): ContentValues {
            // All three date columns get the same time. The MIME type is always image/jpeg,
            // whatever the file holds, and orientation is set to 0.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, file.name)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_TAKEN, time)
            values.put(MediaStore.Images.Media.DATE_MODIFIED, time)
            values.put(MediaStore.Images.Media.DATE_ADDED, time)
            values.put(MediaStore.Images.Media.ORIENTATION, 0)
            // DATA records the absolute path, and SIZE is read from the file at this moment, so
            // the file should be fully written before saveImage runs.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.SIZE, file.length())
            return values
        }



        /**
         * @param context 上下文
         */
        fun saveImage(context: Context, file: File) {

            // The row is inserted first and a scan broadcast for the same file is sent after it;
            // the Uri returned by insert is not used.
            val contentValues = getImageContentValues(file, System.currentTimeMillis())

            context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            context.sendBroadcast(intent)
        }


    }


}
