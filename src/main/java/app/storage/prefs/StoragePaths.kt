/*
 * Builds two directory paths under the app's package name on the path from
 * EcLayoutEmptyScreenBinding.getSdPath, creates each directory if missing, and returns it with
 * more text appended through StringBuilderDecoder.
 */
package app.storage.prefs

import app.common.message.format.StringBuilderDecoder
import app.crypto.text.TextDecoder
import app.lifecycle2.AppProxy
import java.io.File

private val initValue = TextDecoder.decode(byteArrayOf(), 54)
fun getAppRootPath(): String {
    val packName = AppProxy.getPackageName()
    val sdPath = EcLayoutEmptyScreenBinding.getSdPath()
    // With sdPath "/sd" and package "p" the builder starts as "/sd/p". With an empty sdPath it
    // starts empty and the package name is left out.
    val ssb = StringBuilderDecoder.newBuilder(
        if (sdPath.isNotEmpty()) StringBuilderDecoder.newBuilder(sdPath)
            .append(File.separatorChar).append(packName).toString() else ""
    )
    val path = StringBuilderDecoder.appendAndBuild(byteArrayOf(), 238, ssb)
    val file = File(path)
    // mkdirs also creates missing parents. Its result is not checked.
    if (!file.exists()) {
        file.mkdirs()
    }
    val sb = StringBuilderDecoder.newBuilder(path)
    // The text added here comes after the directory check, so only the earlier path is created.
    return StringBuilderDecoder.appendDecoded(byteArrayOf(), 64, sb)
}

fun getAppSubPath(): String {
    val packName = AppProxy.getPackageName()
    val sdPath = EcLayoutEmptyScreenBinding.getSdPath()
    // An empty sdPath skips the decoded segment and leaves path as "".
    val path = if (sdPath.isNotEmpty()) {
        StringBuilderDecoder.appendDecoded(
            byteArrayOf(),
            241,
            StringBuilderDecoder.newBuilder(sdPath).append(File.separatorChar).append(packName)
                .append(File.separatorChar)
        )
    } else {
        ""
    }
    val file = File(path)
    if (!file.exists()) {
        file.mkdirs()
    }
    val sb = StringBuilderDecoder.newBuilder(path)
    return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 30, sb)
}
