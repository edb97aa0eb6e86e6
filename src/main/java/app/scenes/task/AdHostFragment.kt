package app.scenes.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.scenes.task.databinding.AdHostBinding

/** A page that holds an ad in its ad view (layout `scenes_task_ad_host`). */
class AdHostFragment : Fragment() {
    private lateinit var binding: AdHostBinding

    fun getBinding(): AdHostBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdHostBinding.inflate(inflater, container, false)
        return binding.root
    }
}
