/*
 * Property delegate that caches a value: valueProvider is asked first, defaultValueProvider only
 * when that returns null, and assignments overwrite the cache.
 */
package app.util.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class ProvidedValueDelegate<T>(@JvmField val defaultValueProvider: Callable<T>, @JvmField val valueProvider: Callable<out T?>) : ReadWriteProperty<Any?, T> {

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    if (value == null) {
      value = valueProvider.call()
    }
    if (value == null) {
      value = defaultValueProvider.call()
    }
    return value!!
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
  }

  /**
   * Shared cache; setting it back to null makes the next read call the providers again.
   */
  @JvmField
  var value: T? = null

}
