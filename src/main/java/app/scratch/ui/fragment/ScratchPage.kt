package app.scratch.ui.fragment

import android.view.ViewGroup
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.mc.cpyr.module_mirorio.databinding.GameScratchLayoutGameBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** The scratch page as the balance observer holds it. */
class BalanceOwner(@JvmField val fragment: MirorioFragment)

/** The scratch page as the card-image loader holds it. */
class FragmentHolder(@JvmField val fragment: MirorioFragment)

// The callbacks name the page's binding and its views by other names than the page does.
val MirorioFragment.binding: GameScratchFragmentMirorioBinding get() = viewBinding
val GameScratchFragmentMirorioBinding.content: GameScratchLayoutGameBinding get() = gsfsGame
val GameScratchLayoutGameBinding.image get() = ivGold
val GameScratchLayoutGameBinding.button get() = btnScratch
val GameScratchLayoutGameBinding.scratchButton get() = btnScratch
val GameScratchLayoutGameBinding.lottie get() = lottieScratch
val GameScratchLayoutGameBinding.scratchLayout get() = root as ViewGroup
