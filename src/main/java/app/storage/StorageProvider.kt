/*
 * Holds two lazily created singletons: private SharedPreferences from SafeSDK's context and one
 * Gson.
 */
package app.storage

import android.content.Context
import app.Keys
import com.dn.dg.SafeSDK
import com.google.gson.Gson

object StorageProvider {
    val prefs by lazy {
        SafeSDK.context
            .getSharedPreferences(Keys.xor.decrypt(byteArrayOf()), Context.MODE_PRIVATE)
    }

    val gson by lazy { Gson() }
}
