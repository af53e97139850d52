/*
 * Works with files on local storage: it deletes files and sums sizes recursively, copies in 1 KB
 * chunks, reads text from streams or app assets, and publishes a video into the shared media
 * store. The methods that return a value start from false, zero or an empty string, and change it
 * inside a tryCatchFinally block, so that starting value is what comes back when the block does
 * not finish. readAsset hands its opened stream to readTextFile, which closes it.
 */
package co.torvalix.lib.common.v2.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import co.torvalix.lib.common.v2.tryCatchFinally
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

object FileUtil {

    /**
     * 删除文件夹或者文件
     *
     * @param path path
     */
    fun deleteFile(path: String) {
        if (TextUtils.isEmpty(path)) return
        tryCatchFinally({
            val file = File(path)
            // Regular files are removed with File.delete, and its false result is ignored. For a
            // directory the loop recurses into each child, so every file below it is visited.
            if (!file.isDirectory) file.delete() else {
                val listFiles = file.listFiles()
                // listFiles returns null when the directory cannot be read, and that case is
                // treated as having no children.
                if (listFiles != null) {
                    for (temp in listFiles) {
                        deleteFile(temp.path)
                    }
                }
            }
        })
    }

    /**
     * 计算文件夹或者文件大小
     *
     * @param path path
     * @return result
     */
    fun getFilesSize(path: String): Long {
        var size = 0L
        if (TextUtils.isEmpty(path)) return 0L
        tryCatchFinally({

            val file = File(path)
            // Example: a folder holding files of 100 and 250 bytes, plus a subfolder with one file
            // of 50 bytes, sums to 400. A missing path gives File.length's 0.
            if (!file.isDirectory) size += file.length() else {
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    for (temp in listFiles) {
                        size += getFilesSize(temp.path)
                    }
                }
            }
        })
        return size
    }


    /**
     * 拷贝文件
     *
     * @param orgFile    orgFile
     * @param targetFile targetFile
     * @return result
     */
    fun copyFile(orgFile: String, targetFile: String): Boolean {
        var isOrgFileExist = false
        tryCatchFinally({
            val f = File(orgFile)
            // This is checked first, so a missing, unreadable or directory source returns false
            // before the target is created or truncated.
            isOrgFileExist = f.exists() && f.isFile && f.canRead()
        })
        if (!isOrgFileExist) return false
        var result = false
        tryCatchFinally({
            // FileOutputStream truncates an existing target. result turns true only after the
            // whole loop and the closes complete.
            FileInputStream(orgFile).use { fis ->
                FileOutputStream(targetFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (fis.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                    fis.close()
                    fos.flush()
                    fos.close()
                }
            }
            result = true
        })
        return result
    }

    /**
     * 读取asset 下的文件
     *
     * @param context  context
     * @param fileName fileName
     * @param charset  charset
     * @return result
     */
    fun readAsset(context: Context, fileName: String, charset: String = "UTF-8"): String {

        // The asset is opened outside tryCatchFinally, so a missing asset's IOException reaches
        // the caller; readTextFile closes the stream.
        val inputStream = context.assets.open(fileName)
        return readTextFile(inputStream, charset)
    }

    /**
     * 读取文件
     *
     * @param fileInputStream InputStream
     * @param charset         charset
     * @return result
     */
    fun readTextFile(fileInputStream: InputStream, charset: String = "UTF-8"): String {
        var res = ""
        tryCatchFinally({
            fileInputStream.use {
                val inputStreamReader = InputStreamReader(fileInputStream, charset)
                val bufferedReader: BufferedReader? = BufferedReader(inputStreamReader)
                var line: String? = ""
                val builder = StringBuilder()
                var first = true
                // readLine drops line endings, and the first flag puts a single '\n' only between
                // lines. So "a\r\nb\n" becomes "a\nb", and an empty stream gives an empty string.
                while (bufferedReader!!.readLine().also { line = it } != null) {
                    if (!first) builder.append('\n')
                    first = false
                    builder.append(line)
                }
                inputStreamReader.close()
                bufferedReader.close()
                res = builder.toString()
            }
        })

        return res
    }

    /**
     * 保存视频到相册  需要有sd卡权限
     *
     * @param context   context
     * @param videoFile the absolute path to video
     */
    fun saveVideo2SystemAlbum(context: Context, videoFile: String): Boolean {
        var recode = false
        tryCatchFinally({
            val resolver: ContentResolver = context.contentResolver
            //设置ContentValues
            val timeMillis = System.currentTimeMillis()
            val file = File(videoFile)
            val values = ContentValues()
            values.put(MediaStore.Video.Media.TITLE, file.name)
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            //对视频的MIME做一个详细的区分
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // DATE_ADDED is stored in seconds while DATE_TAKEN below gets milliseconds, e.g.
            // 1000000 ms is stored here as 1000.
            values.put(MediaStore.Video.Media.DATE_ADDED, timeMillis / 1000)
            val external: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //设置ContentValues
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Folder")
                //设置时间
                values.put(
                        MediaStore.MediaColumns.DATE_TAKEN,
                        timeMillis
                )
                // The row stays pending until the copy below finishes, and the update at the end
                // clears the flag.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                //获取external的Uri
                resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
            } else {
                //@Deprecated
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                //获取external的Uri
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
            // If insert returns null, this line throws before anything is copied or recode is set.
            val target: Uri = external!!
            // Before Q the row already points at the source file, so nothing is copied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Mode "w" opens the new media item for writing. The three nested use blocks close
                // the source, the stream and the descriptor even if a write fails.
                resolver.openFileDescriptor(target, "w")!!.use { descriptor: ParcelFileDescriptor ->
                    FileOutputStream(descriptor.fileDescriptor).use { outputStream ->
                        //输入流
                        FileInputStream(file).use { inputStream ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            //写入
                            while (inputStream.read(buffer).also { len = it } != -1) {
                                outputStream.write(buffer, 0, len)
                            }
                            outputStream.flush()
                        }
                    }
                }
            }
            //Android Q添加了IS_PENDING状态，为0时其他应用可见，如果为1时只有创建应用可见
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // values is cleared first, so the update changes only IS_PENDING and does not
                // rewrite the title and the other columns.
                values.clear()
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(external, values, null, null)
            }
            // This is reached only when insert, copy and update all returned without throwing; the
            // row count from update is not checked.
            recode = true
        })
        return recode
    }


}
