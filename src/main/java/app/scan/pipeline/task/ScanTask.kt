/*
 * Base type for pipeline tasks: execute sends sections to a consumer, and acceptSection judges a
 * single section.
 */
package app.scan.pipeline.task

import app.func.MediaSection
import io.reactivex.rxjava3.functions.Consumer

abstract class ScanTask {
    abstract fun execute(ctx: Consumer<MediaSection>): Boolean
    abstract fun acceptSection(input: MediaSection): Boolean
}
