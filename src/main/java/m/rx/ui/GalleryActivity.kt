package m.rx.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GalleryActivity {
    // Writes each new value of the observed property into the bound text view.
    inner class TextViewDelegate(val captured: String, initialValue: String) :
        ObservableProperty<String>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: String,
            newValue: String
        ) {
            mDb.textView.text = newValue
        }
    }
}
