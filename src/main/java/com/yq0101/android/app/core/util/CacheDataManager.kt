/*
 * File helpers for cache handling: deleteDir removes a file or a whole directory tree,
 * getFolderSize adds up the file lengths under a directory, and getFormatSize turns a byte count
 * into a readable string.
 */
package com.yq0101.android.app.core.util

import java.io.File
import java.math.BigDecimal

/**
 * 删除目录
 */
internal fun deleteDir(dir: File): Boolean {
    if (dir.isDirectory) {
        val children = dir.list()
        // Children are deleted depth-first, and the first failure stops the walk and returns
        // false, leaving the remaining entries in place.
        for (i in children.indices) {
            val success = deleteDir(File(dir, children[i]))
            if (!success) {
                return false
            }
        }
    }
    // A directory can only be removed once it is empty, so this runs after its children are gone.
    return dir.delete()
}

/**
 * 获取文件夹大小
 *
 * @param file File实例
 * @return long
 */
fun getFolderSize(file: File?): Long {
    var size: Long = 0
    if (file != null) {
        // Any exception, such as a failed listing, is printed, and the size summed so far is
        // returned.
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                size = size +
                    if (fileList[i].isDirectory) getFolderSize(fileList[i]) else fileList[i].length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return size
}

/**
 * 格式化单位
 */
@Suppress("DEPRECATION")
fun getFormatSize(size: Double): String {
    // Each step divides by 1024, and the first unit whose value is below 1 in the next unit is
    // used; e.g. 1536 bytes gives 1.5, which prints as 1.50KB.
    val kiloByte = size / 1024
    if (kiloByte < 1) {
        return size.toString() + "Byte"
    }

    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        val result1 = BigDecimal(kiloByte.toString())
        return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "KB"
    }

    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "MB"
    }

    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        val result3 = BigDecimal(gigaByte.toString())
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
    }
    val result4 = BigDecimal(teraBytes)
    return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
}
