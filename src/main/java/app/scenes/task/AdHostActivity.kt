package app.scenes.task

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.scenes.task.databinding.AdHostBinding

/** A screen that holds an ad in its ad view (layout `scenes_task_ad_host`). */
class AdHostActivity : FragmentActivity() {
    private lateinit var binding: AdHostBinding

    fun getBinding(): AdHostBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
