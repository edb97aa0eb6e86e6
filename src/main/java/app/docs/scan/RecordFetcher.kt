package app.docs.scan

import app.func.MediaSection
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import io.reactivex.rxjava3.functions.Consumer

/** A cleanup pipeline's step (ChainFactory): the images on external storage, as a section of type 2. */
class RecordFetcher : ScanTask() {
    override fun execute(ctx: Consumer<MediaSection>): Boolean = scanKind(2, ctx, FileUtils::isImageFile)

    override fun acceptSection(input: MediaSection): Boolean = true
}
