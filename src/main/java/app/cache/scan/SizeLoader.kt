package app.cache.scan

import app.cache.entity.Detail
import app.func.MediaSection
import support.stream.core.function.ItemSink

interface SizeLoader {
    /**
     * Loads size information for the given detail map.
     *
     * @param map       package name -> list of Detail
     * @param sortOrder value handed on to every created entry and section
     * @param cas       callback sink that receives one MediaSection per package
     */
    fun loadSizes(
        map: Map<String, List<Detail>>,
        sortOrder: Int = -1,
        cas: ItemSink<MediaSection>
    )
}
