package com.feature.ad.function

import app.ad.slot.model.AdSlotInfo
import app.func.Transform

/** A filter of ad slots, as [ad.load.impl.AdCache] keeps them: true keeps the slot from loading. */
typealias Mapper = Transform<AdSlotInfo, Boolean>
