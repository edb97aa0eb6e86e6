package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that set themselves up once created: [onPrepare] with the intent's extras, then
 * [setupViews], then [onInit]; [applyFullscreen] sets the window up before them.
 */
abstract class CountdownDialogFragment : AppCompatActivity() {

    open fun applyFullscreen() {}

    open fun onInit() {}

    open fun onPrepare(arg: Bundle?) {}

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFullscreen()
        onPrepare(intent?.extras)
        setupViews()
        onInit()
    }
}
