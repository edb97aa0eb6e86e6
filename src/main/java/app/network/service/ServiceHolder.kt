/*
 * Each holder creates its own ToolImpl on the first read of value and reuses it afterwards.
 */
package app.network.service

import app.data.impl.ToolImpl

class ServiceHolder {
    val lazyInstance = lazy { ToolImpl() }
}
