package app.scan.pipeline.task

import app.func.MediaSection
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

abstract class ScanTask {
    abstract fun execute(ctx: oOOooO0o<MediaSection>): Boolean
    abstract fun acceptSection(input: MediaSection): Boolean
}
