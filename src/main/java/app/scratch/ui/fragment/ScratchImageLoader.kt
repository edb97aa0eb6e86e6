/*
 * Handles a loaded Lottie composition in three steps: it clears Lottie's composition cache and the
 * lottie_network_cache folder in the app's cache dir, may switch the image assets folder at
 * random, and then attaches the composition to the content Lottie view and starts playback. All
 * work goes through the holder's fragment, and requireContext() throws if that fragment is not
 * attached.
 */
package app.scratch.ui.fragment

import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import app.crash.DebugLog
import runtime.codec.ByteDecoder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.io.File
import kotlin.random.Random
import text.cipher.StringCipher

class ScratchImageLoader(val fragmentHolder: FragmentHolder) : (LottieComposition) -> Unit {
    override fun invoke(comp: LottieComposition) {
        DebugLog.log(ByteDecoder.decode(byteArrayOf(), 142))
        val requireContext = fragmentHolder.fragment.requireContext()
        LottieCompositionFactory.clearCache(requireContext)
        val file: File = File(requireContext.cacheDir, "lottie_network_cache")
        // Entries are deleted before the folder because File.delete() fails on a directory that is
        // not empty.
        if (file.exists()) {
            val files: Array<File?>? = file.listFiles()
            // listFiles() returns null when the path is not a readable directory, so the loop runs
            // only when there is at least one entry.
            if (files != null && files.size > 0) {
                for (listFile in file.listFiles()) {
                    listFile.delete()
                }
            }
            file.delete()
        }
        // Pick one of the image folders at random; 5 leaves the folder unchanged
        val ran = (0..5).random(Random.Default)
        // Each value from 0 to 5 has a 1/6 chance, so the folder changes in five of every six
        // calls; for example, 3 picks a folder decoded by StringCipher. The folder is set before
        // setComposition so the composition's images are looked up in it.
        when (ran) {
            0 -> {
                (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.imageAssetsFolder =
                    ByteDecoder.decode(byteArrayOf(), 158)
            }
            1 -> {
                (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.imageAssetsFolder =
                    ByteDecoder.decode(byteArrayOf(), 246)
            }
            2 -> {
                (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.imageAssetsFolder =
                    ByteDecoder.decode(byteArrayOf(), 195)
            }
            3 -> {
                (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.imageAssetsFolder =
                    StringCipher.decode(byteArrayOf(), 166)
            }
            4 -> {
                (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.imageAssetsFolder =
                    StringCipher.decode(byteArrayOf(), 178)
            }
        }
        (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.setComposition(comp)
        (fragmentHolder.fragment.binding as GameScratchFragmentMirorioBinding).content.lottie.playAnimation()
    }
}
