/*
 * Builds the list of tool tags on the IO dispatcher. One tag is added when ServiceForwarder
 * reports that it is disabled, and another when the app lacks the permission named by a decoded
 * string. The result therefore holds zero, one or two tags.
 */
package app.data.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.bridge.delegate.ServiceForwarder
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.data.tool.ToolDataSource
import app.media.config.TypeTag
import support.text.StringPool
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ToolImpl : ToolDataSource {
    override suspend fun getTools(): List<TypeTag> {
        return withContext(Dispatchers.IO) {
            val tools = ArrayList<TypeTag>()
            if (!ServiceForwarder.isEnabled()) {
                tools.add(TypeTag(StringPool.decode(byteArrayOf(), 21)))
            }
            // Any result other than PERMISSION_GRANTED adds the second tag. The check runs against
            // the context from the app component.
            if (ContextCompat.checkSelfPermission(
                    AppComponentHolder.baseAppComponent.getContext(),
                    StringPool.decode(byteArrayOf(), 149)
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                tools.add(TypeTag(StringDecoder.decode(byteArrayOf(), 231)))
            }
            tools
        }
    }
}
