package app.docs.scan

import app.func.MediaSection
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import io.reactivex.rxjava3.functions.Consumer

/** A cleanup pipeline's step (ChainFactory): the documents on external storage, as a section of type 4. */
class StorageFileLister : ScanTask() {
    override fun execute(ctx: Consumer<MediaSection>): Boolean = scanKind(4, ctx, FileUtils::isDocumentFile)

    override fun acceptSection(input: MediaSection): Boolean = true
}
