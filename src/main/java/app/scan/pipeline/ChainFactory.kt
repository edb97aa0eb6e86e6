/*
 * Builds JunkCleaner instances from ordered lists of ScanTask, in a full variant and a light
 * variant. The two differ in their four tasks and in the limit passed to the builder. Each build
 * method takes a ChainFactory and uses it to create its PackageQueryTask rule. Each rule method
 * creates a new task from two decoded arguments on every call.
 */
package app.scan.pipeline

import app.apk.scan.PackageQueryTask
import app.docs.scan.DirectoryScanTask
import app.docs.scan.DocumentScanner
import app.docs.scan.FileScanner
import app.docs.scan.RecordFetcher
import app.docs.scan.RecordScanTask
import app.docs.scan.StorageFileLister
import app.junk.scan.JunkCleaner
import app.scan.pipeline.task.ScanTask
import support.text.StringPool

object ChainFactory {

    fun buildPipeline(pipelineContextFactory: ChainFactory, listener: JunkCleaner.ScanListener? = null, useSecondary: Boolean = false): JunkCleaner {
        val prefixTasks = ArrayList<ScanTask>()
        // The limit is 64 when useSecondary is true and 4 otherwise.
        val concurrency = if (useSecondary) 64 else 4
        val sequentialSubTasks = ArrayList<ScanTask>()
        pipelineContextFactory.createSecondaryRules()

        // The order of the adds sets the task order: the primary package rule first, then
        // RecordScanTask, FileScanner and StorageFileLister.
        sequentialSubTasks.add(pipelineContextFactory.createPrimaryRules())
        sequentialSubTasks.add(RecordScanTask())
        sequentialSubTasks.add(FileScanner())
        sequentialSubTasks.add(StorageFileLister())

        prefixTasks.addAll(sequentialSubTasks)

        // The builder gets its limit, tasks and listener before JunkCleaner is built from it, and
        // the listener may stay null.
        val cleaner = JunkCleaner.Builder()
        cleaner.setLimit(concurrency)
        cleaner.setItems(prefixTasks)
        cleaner.listener = listener
        return JunkCleaner(cleaner)
    }

    fun buildLightPipeline(pipelineContextFactory: ChainFactory, listener: JunkCleaner.ScanListener? = null, useSecondary: Boolean = false): JunkCleaner {
        val prefixTasks = ArrayList<ScanTask>()
        // The light variant halves the limits to 32 or 2.
        val concurrency = if (useSecondary) 32 else 2
        val sequentialSubTasks = ArrayList<ScanTask>()
        pipelineContextFactory.createSecondaryRules()

        // The light list starts with the secondary rule and includes DirectoryScanTask.
        sequentialSubTasks.add(pipelineContextFactory.createSecondaryRules())
        sequentialSubTasks.add(RecordFetcher())
        sequentialSubTasks.add(DirectoryScanTask())
        sequentialSubTasks.add(DocumentScanner())

        prefixTasks.addAll(sequentialSubTasks)

        val cleaner = JunkCleaner.Builder()
        cleaner.setLimit(concurrency)
        cleaner.setItems(prefixTasks)
        cleaner.listener = listener
        return JunkCleaner(cleaner)
    }

    fun createPrimaryRules(): ScanTask {
        val primary = PackageQueryTask(
            StringPool.decode(byteArrayOf(), 200),
            StringPool.decode(byteArrayOf(), 185)
        )
        return primary
    }

    fun createSecondaryRules(): ScanTask {
        val secondary = PackageQueryTask(
            StringPool.decode(byteArrayOf(), 155),
            StringPool.decode(byteArrayOf(), 184)
        )
        return secondary
    }
}
