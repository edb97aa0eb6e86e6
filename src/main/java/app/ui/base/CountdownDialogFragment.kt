package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the activities that set themselves up in [onInit], once created. */
abstract class CountdownDialogFragment : AppCompatActivity() {

    open fun onInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit()
    }
}
