package com.mc.cpyr.core.app

import com.alibaba.android.arouter.core.LogisticsCenter
import java.io.File
import java.net.JarURLConnection

/**
 * ARouter.init() finds the generated route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$<module>,
 * ...$$Providers$$<module>, ...$$Interceptors$$<module>) by scanning the APK's dex files, or, with the
 * arouter-register Gradle plugin, through register(className) calls the plugin injects into
 * LogisticsCenter.loadRouterMap(). On the JVM (Robolectric) there is no dex and no plugin, so this does what
 * the plugin's calls do: it lists those classes on the class path and hands each to LogisticsCenter.register.
 * Call it before ARouter.init(). On a device the class path has no .class entries, so it finds nothing.
 */
object ArouterJvm {
    private const val PKG = "com/alibaba/android/arouter/routes"
    private val PREFIXES = listOf("ARouter\$\$Root\$\$", "ARouter\$\$Providers\$\$", "ARouter\$\$Interceptors\$\$")

    fun routeTables(loader: ClassLoader): List<String> {
        val files = sortedSetOf<String>()
        for (url in loader.getResources(PKG)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { files.addAll(it) }
                "jar" -> {
                    val conn = url.openConnection() as JarURLConnection
                    conn.useCaches = false
                    conn.jarFile.use { jar ->
                        for (e in jar.entries()) {
                            val rest = e.name.removePrefix("$PKG/")
                            if (rest != e.name && '/' !in rest) files.add(rest)
                        }
                    }
                }
            }
        }
        return files.filter { f -> f.endsWith(".class") && PREFIXES.any { f.startsWith(it) } }
            .map { "com.alibaba.android.arouter.routes." + it.removeSuffix(".class") }
    }

    /** Returns the registered class names (empty on a device). */
    fun registerRouteTables(loader: ClassLoader = ArouterJvm::class.java.classLoader!!): List<String> {
        val names = routeTables(loader)
        if (names.isNotEmpty()) {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            names.forEach { register.invoke(null, it) }
        }
        return names
    }
}
