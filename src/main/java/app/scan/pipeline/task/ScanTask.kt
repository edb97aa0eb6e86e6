package app.scan.pipeline.task

import app.func.MediaSection
import io.reactivex.rxjava3.functions.Consumer as oOOooO0o

abstract class ScanTask {
    abstract fun execute(ctx: oOOooO0o<MediaSection>): Boolean
    abstract fun acceptSection(input: MediaSection): Boolean
}
