package app.docs.scan

import app.func.MediaSection
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import io.reactivex.rxjava3.functions.Consumer

/** A cleanup pipeline's step (ChainFactory): the videos on external storage, as a section of type 3. */
class FileScanner : ScanTask() {
    override fun execute(ctx: Consumer<MediaSection>): Boolean = scanKind(3, ctx, FileUtils::isVideoFile)

    override fun acceptSection(input: MediaSection): Boolean = true
}
